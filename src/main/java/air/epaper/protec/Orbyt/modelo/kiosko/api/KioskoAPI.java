package air.epaper.protec.Orbyt.modelo.kiosko.api;

import air.epaper.protec.Orbyt.R;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Clase API genérica para la operacion con objetos KIOSKO
 *
 * @see Kiosko
 */
public class KioskoAPI {

    /**
     * Metodo encargado de realizar la animación de salida del contenido de la cabecera y que se vayan mostrando las miniaturas de las publicaciones que le siguen
     * en este mismo canal.
     *
     * @param activity                 activity desde donde se realiza la llamada.
     * @param modoViewPager            vista correspondiente al contenido del KIOSKO cuando se muestra a modo VIEWPAGER.
     * @param modoListas               vista correspondiente al contenido del KIOSKO cuando se muestra a modo LISTAS.
     * @param posicionAdaptadorAdjunta posicion en que se encuentra la publicación adjunta en la que se ha hecho click.
     */
    public static void expandirContenidoPublicacionesAdjuntas(Activity activity, View modoViewPager, View modoListas, int posicionAdaptadorAdjunta) {
        final View viewPager = modoViewPager;
        final View listas = modoListas;

        int anchoListView = activity.getResources().getDimensionPixelSize(R.dimen.kioskofragment_publicacion_adjunta_width);
        viewPager.setVisibility(View.GONE);
        listas.setVisibility(View.VISIBLE);
        // The list is made visible first, then slides from the attachment's offset back to 0 over
        // 250 ms. For example, with a width of 200 px and position 3, it starts 400 px to the
        // right; position 1 gives no movement.
        listas.startAnimation(generateAnimation(anchoListView * (posicionAdaptadorAdjunta - 1), 0.0f, null));
    }

    /**
     * Metodo encargado de realizar la animación de colapsado del contenido del KIOSKO y vuelta a la vista principal del mismo.
     *
     * @param activity                  activity desde donde se realiza la llamada.
     * @param modoViewPager             vista correspondiente al contenido del KIOSKO cuando se muestra a modo VIEWPAGER.
     * @param modoListas                vista correspondiente al contenido del KIOSKO cuando se muestra a modo LISTAS.
     * @param posicionAdaptadorAdjunta posicion en que se encuentra la publicación adjunta en la que se ha hecho click.
     */
    public static void colapsarContenidoPublicacionesAdjuntas(Activity activity, View modoViewPager, View modoListas, int posicionAdaptadorAdjunta) {
        final View viewPager = modoViewPager;
        final View listas = modoListas;

        int anchoListView = activity.getResources().getDimensionPixelSize(R.dimen.kioskofragment_publicacion_adjunta_width);
        // This is the reverse slide, from 0 out to the attachment's offset. The list stays visible
        // while it moves.
        listas.startAnimation(generateAnimation(0, anchoListView * (posicionAdaptadorAdjunta - 1), new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views are swapped only when the slide ends. Hiding the list here also hides
                // it snapping back, since a TranslateAnimation does not move the view's real
                // position.
                viewPager.setVisibility(View.VISIBLE);
                listas.setVisibility(View.GONE);
            }

        }));
    }

    /**
     * Metodo encargado de generar la animación para el contenido del KIOSKO cuando se muestra a modo LISTA.
     *
     * @param xFrom    desde donde mover el contenido.
     * @param xTo      hasta donde mover el contenido.
     * @param listener listener donde recibir los eventos de la animación.
     * @return la animación resultante.
     * @see TranslateAnimation
     */
    private static TranslateAnimation generateAnimation(float xFrom, float xTo, Animation.AnimationListener listener) {
        // Only x changes, and the float values are absolute pixel offsets from the view's
        // position.
        TranslateAnimation anim = new TranslateAnimation(xFrom, xTo, 0, 0);
        anim.setDuration(250);
        // A null listener is accepted, as the expand animation passes one.
        anim.setAnimationListener(listener);

        return anim;
    }
}
