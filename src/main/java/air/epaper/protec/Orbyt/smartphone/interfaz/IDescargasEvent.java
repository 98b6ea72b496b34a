/*
 * Download-list callbacks for deleting, opening the viewer at a position, and deleting files at
 * selected indexes.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

import air.epaper.protec.Orbyt.smartphone.fragment.SDescargasFragment;

import java.util.List;

public interface IDescargasEvent {

    void performDelete();

    void abrirVisor(int position);

    void borrarArchivos(List<Integer> selectedItems1, SDescargasFragment.VistaSeleccionada vistaSeleccionada);
}
