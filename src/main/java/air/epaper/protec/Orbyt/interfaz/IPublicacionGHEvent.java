/*
 * Tap callback carrying the Grupo, the PublicacionGrupoHome tapped within it and a Date, so the
 * handler knows which dated item was chosen.
 */
package air.epaper.protec.Orbyt.interfaz;

import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;

import java.util.Date;

public interface IPublicacionGHEvent {

    public void publicacionGHTap(Grupo grupo, PublicacionGrupoHome publicacionGrupoHome, Date fecha);

}
