package air.epaper.protec.Orbyt.smartphone.interfaz;

import android.view.View;

/**
 * Menu actions: show or hide sections, set the action bar title and user, close the drawer, and
 * count fragments.
 */
public interface IAccionesMenuSmartphone {

    void mostrarDescargas(boolean mostrar);

    void mostrarOpcionesDiarios(boolean mostrar);

    void cambiarTituloActionBar(String titulo);

    void ponerUsuario(String usuario);

    void closeDrawer();

    void aumentarNumeroFragments();

    void disminuirNumeroFragments();

    View getViewCalendario();

    View getViewEdiciones();

    /**
     * Muestra u oculta el indicador del menú en el ActionBar
     *
     * @param mostrar true para mostrar, false para ocultar
     */
    void showMenuIndicator(boolean mostrar);
}
