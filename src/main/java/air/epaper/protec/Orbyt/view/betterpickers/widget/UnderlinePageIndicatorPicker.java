package air.epaper.protec.Orbyt.view.betterpickers.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bar under a picker's keyboard tabs, underlining the tab of the keyboard page shown.
 */
public class UnderlinePageIndicatorPicker extends com.codetroopers.betterpickers.widget.UnderlinePageIndicatorPicker {

    public UnderlinePageIndicatorPicker(Context context) {
        super(context);
    }

    public UnderlinePageIndicatorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
