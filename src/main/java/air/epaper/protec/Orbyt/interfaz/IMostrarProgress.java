/*
 * Single callback that gets true to show a progress indicator and false otherwise.
 */
package air.epaper.protec.Orbyt.interfaz;

public interface IMostrarProgress {

    public void mostrarProgress(boolean show);

}
