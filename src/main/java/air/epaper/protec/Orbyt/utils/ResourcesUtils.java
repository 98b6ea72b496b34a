/*
 * Maps a color key string to the matching drawable or color resource, so one key can style
 * publication backgrounds, menu squares, arrows, mode icons, buttons and spinners. Each method
 * that reads the key compares it case-sensitively with String.equals against a fixed list of names
 * and loads the resource through the given context. No state is kept between calls, so the methods
 * can be called in any order. An unrecognised key never fails; it falls back to a per-method
 * default.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class ResourcesUtils {
    /**
     * Returns the publication background for one of seven keys: rosa, azul, verde, amarilla,
     * naranja, morada and verdeclaro. Any other key falls through to naranja, including
     * naranjafuerte or a differently cased name such as Rosa.
     */
    public static Drawable getPublicacionBackground(Context context, String color){
        // Calling equals on the key means a null key throws NullPointerException before any branch
        // runs. Matching is exact, so " azul" or "AZUL" miss and take the default.
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.publicacion_rosa);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.publicacion_azul);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.publicacion_verde);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.publicacion_amarillo);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.publicacion_naranja);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.publicacion_morado);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.publicacion_verde_claro);
        }else{
            // The default branch gives the same drawable as the naranja case, so callers cannot
            // tell an unknown key from naranja by the result.
            return context.getResources().getDrawable(R.drawable.publicacion_naranja);
        }
    }

    /**
     * Line variant of the publication background. It uses the same keys, order and naranja
     * fallback as getPublicacionBackground, so a new color has to be added to both to keep them in
     * step.
     */
    public static Drawable getPublicacionLineBackground(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.publicacion_rosa_line);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.publicacion_azul_line);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.publicacion_verde_line);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.publicacion_amarillo_line);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.publicacion_naranja_line);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.publicacion_morado_line);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.publicacion_verde_claro_line);
        }else{
            return context.getResources().getDrawable(R.drawable.publicacion_naranja_line);
        }
    }

    /**
     * The color argument is not read here. Every call returns the morado smartphone drawable, so
     * even a null key does not throw.
     */
    public static Drawable getPublicacionBackgroundSmartphone(Context context, String color){
        return context.getResources().getDrawable(R.drawable.publicacion_morado_smartphone);
    }

    /**
     * Like the method above, this returns the morado line drawable for smartphones whatever the
     * key.
     */
    public static Drawable getPublicacionLineBackgroundSmartphone(Context context, String color){
        return context.getResources().getDrawable(R.drawable.publicacion_morado_line_smartphone);
    }

    /**
     * Menu square background for the key. Both naranja and any unknown key resolve to the drawable
     * spelled naranje.
     */
    public static Drawable getCuadradosMenu(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.menu_rosa_bg);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.menu_azul_bg);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.menu_verde_bg);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.menu_amarillo_bg);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.menu_naranje_bg);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.menu_morado_bg);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.menu_verde_claro_bg);
        }else{
            return context.getResources().getDrawable(R.drawable.menu_naranje_bg);
        }
    }

    /**
     * Returns a resolved color int rather than a resource id, so the result can go straight to
     * setters such as setTextColor. Unlike the drawable methods, it also recognises naranjafuerte,
     * giving eight keys.
     */
    public static int getColor(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getColor(R.color.rosa);
        }else if(color.equals("azul")){
            return context.getResources().getColor(R.color.azul);
        }else if(color.equals("verde")){
            return context.getResources().getColor(R.color.verde);
        }else if(color.equals("amarilla")){
            return context.getResources().getColor(R.color.amarilla);
        }else if(color.equals("naranja")){
            return context.getResources().getColor(R.color.naranja);
        }else if(color.equals("morada")){
            return context.getResources().getColor(R.color.morada);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getColor(R.color.verdeclaro);
        }else if(color.equals("naranjafuerte")){
            return context.getResources().getColor(R.color.naranjafuerte);
        }else{
            // Unknown keys get a fixed color parsed from the literal #333333 instead of a color
            // resource. For example, getColor(ctx, "gris") returns this value.
            return Color.parseColor("#333333");
        }
    }

    /**
     * Counterpart of getColor with the same eight keys and the same #333333 fallback, but each key
     * reads its _apagado color resource. The two methods stay matched only while both lists hold
     * the same keys.
     */
    public static int getColorApagado(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getColor(R.color.rosa_apagado);
        }else if(color.equals("azul")){
            return context.getResources().getColor(R.color.azul_apagado);
        }else if(color.equals("verde")){
            return context.getResources().getColor(R.color.verde_apagado);
        }else if(color.equals("amarilla")){
            return context.getResources().getColor(R.color.amarilla_apagado);
        }else if(color.equals("naranja")){
            return context.getResources().getColor(R.color.naranja_apagado);
        }else if(color.equals("morada")){
            return context.getResources().getColor(R.color.morada_apagado);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getColor(R.color.verdeclaro_apagado);
        }else if(color.equals("naranjafuerte")){
            return context.getResources().getColor(R.color.naranjafuerte_apagado);
        }else{
            return Color.parseColor("#333333");
        }
    }

    /**
     * Arrow icon for the key. Unlike the other drawable methods, the fallback here is the
     * naranjafuerte icon rather than naranja, so naranja and an unknown key give different arrows.
     */
    public static Drawable getGrupoFlecha(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_rosa);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_azul);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_verde);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_amarilla);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_naranja);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_morada);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.ic_flecha_verdeclaro);
        }else{
            return context.getResources().getDrawable(R.drawable.ic_flecha_naranjafuerte);
        }
    }

    /**
     * Picks the mode icon in two steps: the key chooses the color family, then isSingle chooses
     * between the single and multi icons. For example, ("morada", false) returns
     * ic_multi_mode_morado, and ("morada", true) returns ic_single_mode_morado.
     */
    public static Drawable getRevistasModeSelector(Context context, String color, boolean isSingle){
        if(color.equals("rosa")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_rosa);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_rosa);
            }
        }else if(color.equals("azul")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_azul);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_azul);
            }
        }else if(color.equals("verde")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_verde);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_verde);
            }
        }else if(color.equals("amarilla")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_amarrillo);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_amarillo);
            }
        }else if(color.equals("naranja")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_naranja);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_naranja);
            }
        }else if(color.equals("morada")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_morado);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_morado);
            }
        }else if(color.equals("verdeclaro")){
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_verde_claro);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_verde_claro);
            }
        }else{
            // An unknown key reuses the naranja pair and still honours isSingle, so the
            // single/multi choice survives a bad key.
            if(isSingle){
                return context.getResources().getDrawable(R.drawable.ic_single_mode_naranja);
            }else{
                return context.getResources().getDrawable(R.drawable.ic_multi_mode_naranja);
            }
        }
    }

    /**
     * Returns the _ver drawable for the key, with the same seven keys and naranja fallback as the
     * publication background.
     */
    public static Drawable getVerBackground(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.rosa_ver);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.azul_ver);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.verde_ver);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.amarillo_ver);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.naranja_ver);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.morado_ver);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.verde_claro_ver);
        }else{
            return context.getResources().getDrawable(R.drawable.naranja_ver);
        }
    }

    /**
     * Returns the desplegable drawable for the key. Seven keys are recognised, and anything else,
     * naranjafuerte included, gets the naranja one.
     */
    public static Drawable getSpinnerColor(Context context, String color){
        if(color.equals("rosa")){
            return context.getResources().getDrawable(R.drawable.desplegable_rosa);
        }else if(color.equals("azul")){
            return context.getResources().getDrawable(R.drawable.desplegable_azul);
        }else if(color.equals("verde")){
            return context.getResources().getDrawable(R.drawable.desplegable_verde);
        }else if(color.equals("amarilla")){
            return context.getResources().getDrawable(R.drawable.desplegable_amarillo);
        }else if(color.equals("naranja")){
            return context.getResources().getDrawable(R.drawable.desplegable_naranja);
        }else if(color.equals("morada")){
            return context.getResources().getDrawable(R.drawable.desplegable_morado);
        }else if(color.equals("verdeclaro")){
            return context.getResources().getDrawable(R.drawable.desplegable_verdeclaro);
        }else{
            return context.getResources().getDrawable(R.drawable.desplegable_naranja);
        }
    }
}
