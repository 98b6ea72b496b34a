// Stand-in for Typeface.getFontPathFlipFont, the Samsung firmware's addition to android.graphics.Typeface.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.InvocationTargetException;

/** Reaches Typeface.getFontPathFlipFont where the firmware has it. */
class FlipFontTypeface {
    /**
     * The path of the user's chosen system font. Where the platform has no such method this throws
     * NoSuchMethodError, as calling it directly would.
     */
    static String getFontPathFlipFont(Context context, int typefaceIndex) {
        try {
            return (String) Typeface.class.getMethod("getFontPathFlipFont", Context.class, int.class)
                    .invoke(null, context, typefaceIndex);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("Typeface.getFontPathFlipFont(Context, int)");
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
