/*
 * TextView that applies a typeface loaded from the app assets when it is inflated from XML. The
 * font file name comes from the first attribute of the TextView styleable; the code-only
 * constructor keeps the default font.
 */
package air.epaper.protec.Orbyt.view.fonts;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

public class MTextView extends TextView {

    private static final String TAG = MTextView.class.getName();

    public MTextView(Context context) {
        super(context);
    }

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextView);
        // A null value means the layout set no font, so the platform typeface stays.
        String fontName = a.getString(0);
        if(fontName != null) {
            try {
                Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), fontName);
                setTypeface(myTypeface);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                Log.e(TAG, e.getMessage());

            }
        }
        // The array is released only after its value has been read and used.
        a.recycle();
    }
}
