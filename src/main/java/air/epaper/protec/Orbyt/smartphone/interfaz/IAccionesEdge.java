/*
 * Declares what an edge-panel host must provide: switch the folder icon between ModoIcono modes,
 * toggle MiCarpeta, register receivers, clear a publication's progress and attach an
 * IDescargasEvent.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;

public interface IAccionesEdge {

    void setIconMiCarpeta(ModoIcono modo);

    void showMiCarpetaEdge(boolean show);

    void registerReceivers();

    boolean isCocktailSupported();

    void quitarProgressPublicacion(DatosPDF datosPDF);

    void setIDescargasEvent(IDescargasEvent iDescargasEvent);

    public enum ModoIcono {
        MiCarpeta, Menu
    }

}
