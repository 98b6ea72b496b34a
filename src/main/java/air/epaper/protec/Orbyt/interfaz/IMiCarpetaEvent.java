/*
 * Folder callbacks: open a viewer by publication id, or delete files chosen by id and
 * MiCarpetaDialogFragment.TipoPublicacion.
 */
package air.epaper.protec.Orbyt.interfaz;

import air.epaper.protec.Orbyt.fragment.dialog.MiCarpetaDialogFragment;

public interface IMiCarpetaEvent {

    public void abrirVisor(int idPublicacionPeriodico);

    public void borrarArchivos(int id, MiCarpetaDialogFragment.TipoPublicacion tipoPublicacion);

}
