/*
 * Hands both constructors straight to the library's layout, the single-argument one with a null
 * attribute set, and adds no behaviour of its own.
 */
package air.epaper.protec.Orbyt.view.betterpickers.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A LinearLayout that accessibility services treat as a button.
 */
public class AccessibleLinearLayout extends com.codetroopers.betterpickers.widget.AccessibleLinearLayout {

    public AccessibleLinearLayout(Context context) {
        super(context, null);
    }

    public AccessibleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
