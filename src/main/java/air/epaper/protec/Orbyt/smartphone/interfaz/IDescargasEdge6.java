/*
 * Single-method callback that shows or hides the papelera view.
 */
package air.epaper.protec.Orbyt.smartphone.interfaz;

public interface IDescargasEdge6 {
    void mostrarPapelera(boolean mostrar);
}
