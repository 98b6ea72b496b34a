/*
 * Asks the host to show a kiosk for a publication, given grouped and ungrouped publication forms,
 * the full kiosk and a rotation delay.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.Publicacion;

public interface IFragmentsTransitionsEdge6 {

    void showKioskoPublicacion(PublicacionGrupoHome publicacion, Kiosko kioskoCompleto, long tiempoEsperaRotacion, Publicacion publicacionSinGrupo);

}
