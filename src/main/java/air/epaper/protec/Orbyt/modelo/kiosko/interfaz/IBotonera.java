package air.epaper.protec.Orbyt.modelo.kiosko.interfaz;

import air.epaper.protec.Orbyt.modelo.kiosko.Boton;

/**
 * Interfaz para la gestion de la pulsacion en los BOTONES de un KIOSKO.
 *
 * @see Boton
 */
public interface IBotonera {

    /**
     * Metodo que se ejecutará al hacer click en un boton de un pagina del KIOSKO determinada.
     *
     * @param boton
     *            - objeto que representa al boton del que se extraera la información sobre el evento.
     */
    void botonClick(Boton boton);

    /**
     * Metodo que se ejecutará al hacer click en el BOTON FOTOS.
     *
     * @param carpetaFotos
     *            - carpeta determinada por el KIOSKO.
     */
    void botonClickFotos(String carpetaFotos);

    /**
     * Metodo que se ejecutará al hacer click en el BOTON VIDEOS.
     *
     * @param carpetaVideos
     *            - carpeta determinada por el KIOSKO.
     */
    void botonClickVideos(String carpetaVideos);

    /**
     * Metodo que se ejecutará al hacer click en el BOTON DUTY FREE.
     *
     * @param url
     *            - dirección web determinada por el KIOSKO.
     */
    void botonClickOpenBrowser(String url);
}
