/*
 * Button that applies a typeface loaded from the app assets when it is inflated from XML. The font
 * file name comes from the first attribute of the TextView styleable; the code-only constructor
 * keeps the default font.
 */
package air.epaper.protec.Orbyt.view.fonts;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class MButton extends Button {

    private static final String TAG = MButton.class.getName();

    public MButton(Context context) {
        super(context);
    }

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextView);
        // Index 0 is the first attribute of R.styleable.TextView. getString returns null when the
        // layout leaves it unset, which skips font loading.
        String fontName = a.getString(0);
        a.recycle();
        if(fontName != null) {
            try {
                Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName);
                setTypeface(myTypeface);
            } catch (Exception e) {
                Log.e(TAG,e.toString());
                Log.e(TAG,e.getMessage());

            }
        }
    }
}
