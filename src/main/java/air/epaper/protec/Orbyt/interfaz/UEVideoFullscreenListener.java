/*
 * Listener that is told whether video should enter or leave fullscreen.
 */
package air.epaper.protec.Orbyt.interfaz;

public interface UEVideoFullscreenListener {
    public void setVideoFullscreen(boolean isFullscreen);
}
