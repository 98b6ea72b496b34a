/*
 * Helpers for the edge panel: building the list of publications the user has left enabled,
 * painting a blurred snapshot of one view as another view's background, and drawing a filled
 * circle bitmap with an optional centred initial. getEdge6PublicacionesByUser combines the fixed
 * name list with a name-to-drawable map and per-name boolean preferences. MyGestureDetector turns
 * fling, scroll and tap events into ISwipable callbacks, keeping an accumulated scroll distance
 * between calls.
 */
package air.epaper.protec.Orbyt.smartphone.utils;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.smartphone.interfaz.ISwipable;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Publicacion;
import air.epaper.protec.Orbyt.utils.BlurBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;
import java.util.HashMap;

public class Edge6Utils {

    /**
     * Prefix for the per-publication visibility preferences; the full key is this prefix plus the
     * lowercased name, so "Marca" uses "edge6marca".
     */
    public static final String EDGE6_KEY = "edge6";

    /**
     * Returns a fresh array of eight names in display order; two come from string resources, so
     * their text, and the preference keys built from it, follow the device locale.
     */
    public static String[] getNombresPublicaciones(Context context) {
        return new String[] {
                "El Mundo",
                "Marca",
                context.getString(R.string.expansion),
                "Telva",
                "La Aventura de la Historia",
                context.getString(R.string.actualidad_economica),
                "Descubrir el Arte",
                "Golf Digest" };
    }

    public static ArrayList<Edge6Publicacion> getEdge6PublicacionesByUser(Context context) {
        SharedPreferences mShared = PreferenceManager.getDefaultSharedPreferences(context);

        // The map's keys must equal these names exactly, because a missing key returns null and
        // unboxing it into the int icon throws NullPointerException.
        HashMap<String, Integer> mapaPublicaciones = getMapaIconosPublicaciones(context);

        ArrayList<Edge6Publicacion> publicaciones = new ArrayList<>();
        for (String publicacion : getNombresPublicaciones(context)) {
            // A publication with no stored preference defaults to shown, so with no saved choices
            // all eight are returned in the array's order.
            if (mShared.getBoolean(
                    EDGE6_KEY + publicacion.toLowerCase(), true)) {
                publicaciones.add(
                        new Edge6Publicacion(publicacion, mapaPublicaciones.get(publicacion)));
            }
        }

        return publicaciones;
    }

    /**
     * Builds a new map on each call; the two localized names are read from the same resources as
     * in getNombresPublicaciones so the keys line up.
     */
    private static HashMap<String, Integer> getMapaIconosPublicaciones(Context context) {
        HashMap<String, Integer> mapaPublicaciones = new HashMap<>();
        mapaPublicaciones.put("El Mundo", R.drawable.edge6_elmundo_selector);
        mapaPublicaciones.put("Marca", R.drawable.edge6_marca_selector);
        mapaPublicaciones.put(context.getString(R.string.expansion),
                R.drawable.edge6_expansion_selector);
        mapaPublicaciones.put("Telva", R.drawable.edge6_telva_selector);
        mapaPublicaciones.put("La Aventura de la Historia",
                R.drawable.edge6_historia_selector);
        mapaPublicaciones.put(context.getString(R.string.actualidad_economica),
                R.drawable.edge6_actualidadeconomica_selector);
        mapaPublicaciones.put("Descubrir el Arte",
                R.drawable.edge6_arte_selector);
        mapaPublicaciones.put("Golf Digest", R.drawable.edge6_golfdigest_selector);
        return mapaPublicaciones;
    }

    /**
     * Metodo que pone una imagen difuosa de fondo utilizando como referencia
     * el objeto View que se le indica como parametro.
     *
     * @param context    Contexto de ejecución
     * @param content    View de la que se tomara screenshot para usar de imagen difuminada
     * @param background View que se vera difuminada
     */
    public static void setBlurredImage(final Context context, final View content,
                                       final View background) {

        // Procedemos a difuminar la imagen
        if (content.getWidth() > 0) {
            // A positive width means the view is already laid out, so its snapshot can be blurred
            // at once.
            Bitmap image = BlurBuilder.blur(content);
            background.setBackground(new BitmapDrawable(context.getResources(), image));
        } else {
            // Before layout the view has no size to capture, so the blur waits for the next global
            // layout pass.
            ViewTreeObserver vto = content.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Bitmap image = BlurBuilder.blur(content);
                            background.setBackground(new BitmapDrawable(context.getResources(),
                                    image));

                            // Removing the listener after the first pass makes the blur run once
                            // instead of re-capturing and replacing the background on every later
                            // layout.
                            content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        }

    }

    /**
     * Genera un circulo con el color indicado
     *
     * @param color   Color del circulo
     * @param sizeDP  Tamaño en DP
     * @param initial Letra necesario en el centro
     * @return Bitmap con el circulo generado
     */
    public static Bitmap generateCircleBitmap(int color, float sizeDP, String initial) {

        // Resolución del dispositivo
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Converts dp to pixels using the system display density with 160 dpi as baseline: 40 dp
        // at 480 dpi gives scale 3, 120 px, radius 60.
        float scale = metrics.densityDpi / 160f;
        float dp = sizeDP * scale;

        float radius = dp / 2;

        // Genera una imagen del tamaño correspondiente con transparencia.
        // El tamaño HAY QUE HACERLO ENTERO!!!
        int sizePX = (int) dp;
        // The side is truncated to whole pixels because createBitmap takes ints; a side under 1 px
        // makes createBitmap throw IllegalArgumentException.
        Bitmap output = Bitmap.createBitmap(sizePX, sizePX, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Pintamos el fondo
        canvas.drawARGB(0, 0, 0, 0);

        // Pintamos el círculo
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        // Centre and radius are both half the side, so the circle touches all four edges of the
        // square bitmap.
        canvas.drawCircle(radius, radius, radius, paint);

        // Pintamos la inicial
        if (initial != null && initial.length() > 0) {
            // A null or empty initial leaves just the circle. The text is uppercased and sized to
            // 1.5 times the radius, 90 px in the 120 px example.
            initial = initial.toUpperCase();

            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            paint.setTextSize(1.5f * (radius));

            Rect bounds = new Rect();
            paint.getTextBounds(initial, 0, initial.length(), bounds);
            // Subtracting the glyph bounds' exact centre from the radius puts the middle of the
            // drawn text on the circle centre; exactCenterY is negative for text above the
            // baseline, so the baseline lands below the middle.
            canvas.drawText(initial,
                    (radius - bounds.exactCenterX()),
                    (radius - bounds.exactCenterY()), paint);
        }

        return output;
    }

    /**
     * Se usa para detectar os gestos touch y realizar una operación en consecuencia
     */
    public static class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

        /**
         * These thresholds are raw pixels and pixels per second, not scaled by density; the
         * minimum distance serves both flings and accumulated scrolls.
         */
        private static final int SWIPE_MIN_DISTANCE = 50;
        private static final int SWIPE_MAX_OFF_PATH = 250;
        private static final int SWIPE_THRESHOLD_VELOCITY = 100;
        private ISwipable iSwipable;
        /**
         * Supplied by the caller; this class only adds move events to it and reads no velocity
         * back.
         */
        private VelocityTracker velocity;
        private LogManager logManager = new LogManager(MyGestureDetector.class.getName());

        /**
         * Running total of scroll deltas, truncated to int on each addition; it is reset only when
         * a swipe fires, so smaller movements carry into later gestures.
         */
        private int distance = 0;

        public MyGestureDetector(ISwipable iSwipable, VelocityTracker velocity) {
            this.iSwipable = iSwipable;
            this.velocity = velocity;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture, so when a touch handler passes this result back,
            // the later scroll and fling events keep arriving.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A fling whose vertical travel exceeds 250 px is treated as vertical and ignored.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
                    return false;
                }
                // right to left swipe
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
                        ) {
                    // Example: start x 300 and end x 200 is 100 px leftward, over 50, so with
                    // speed above 100 px/s this reports a left swipe and consumes the fling.
                    iSwipable.onLeftSwipe();
                    return true;
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    iSwipable.onRightSwipe();
                    // Right swipes are reported but the method still returns false, so the fling
                    // is not marked as consumed.
                    return false;
                }
            } catch (Exception e) {
                // nothing
            }

            // Reached when neither direction qualifies or when the checks above threw, since any
            // exception is swallowed.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Any scroll marks the target as scrolling; nothing in this class sets it back to
            // false.
            iSwipable.setIsScrolling(true);

            // distanceX is the change since the previous scroll event, so summing gives travel:
            // deltas 20, 20 and 15 reach 55, past 50, and fire a swipe.
            distance += distanceX;

            logManager.verbose(distance);
            // SWIPE!!!
            if (Math.abs(distance) > SWIPE_MIN_DISTANCE) {
                // Hay algun desplazamiento, parece un swipe!!!
                if (e1.getX() > e2.getX()) {
                    // Direction comes from where the gesture started versus where it is now, not
                    // from the sign of the accumulated distance.
                    iSwipable.onLeftSwipe();
                } else // Desplazamiento de izquierda a derecha
                {
                    iSwipable.onRightSwipe();
                }
                distance = 0; // Reseteo la distancia para el siguiente swipe
                return true;
            }

            // use the velocity tracker to look at the drag velocity
            if (e2.getAction() == MotionEvent.ACTION_MOVE) {
                // Only move events are fed to the tracker, and only on calls that did not fire a
                // swipe.
                velocity.addMovement(e2);
            }

            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            logManager.warn("ON TAP");
            // A single tap is reported to the target as a right swipe.
            iSwipable.onRightSwipe();
            return super.onSingleTapUp(e);
        }
    }

}
