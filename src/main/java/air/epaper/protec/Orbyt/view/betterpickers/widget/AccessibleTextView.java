package air.epaper.protec.Orbyt.view.betterpickers.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A TextView that accessibility services treat as a button.
 */
public class AccessibleTextView extends com.codetroopers.betterpickers.widget.AccessibleTextView {

    public AccessibleTextView(Context context) {
        super(context, null);
    }

    public AccessibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
