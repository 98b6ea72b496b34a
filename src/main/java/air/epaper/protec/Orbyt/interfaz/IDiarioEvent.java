/*
 * Declares two callbacks that take the same publication, kiosk and group models: one also receives
 * a root View, a Date and an image string to fill in a view, and the other receives the chosen
 * Edicion when a cover is clicked.
 */
package air.epaper.protec.Orbyt.interfaz;

import air.epaper.protec.Orbyt.adapter.EdicionesKioskoPopupAdapter;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;

import android.app.Activity;
import android.view.View;

import java.util.Date;

public interface IDiarioEvent {

    /**
     * Besides the models and an EdicionesKioskoPopupAdapter, this also takes another IDiarioEvent,
     * so a caller can pass a separate handler along with the view data.
     */
    public void pintarUIPeriodico(Activity activity,
                                  View root,
                                  Date fecha,
                                  String imagen,
                                  PublicacionPeriodico publicacionPeriodico,
                                  Kiosko nombreKiosko,
                                  Grupo grupo,
                                  EdicionesKioskoPopupAdapter edicionesKioskoPopupAdapter,
                                  IDiarioEvent portadaFragmentAdapter, PublicacionGrupoHome publicacion);

    /**
     * Nothing is returned, so any result comes only from what the implementer does with the
     * Edicion and its models.
     */
    public void onPortadaClicked(Activity activity, PublicacionPeriodico publicacionPeriodico, Edicion edicion, Kiosko kioskoTMP, PublicacionGrupoHome publicacion);

}
