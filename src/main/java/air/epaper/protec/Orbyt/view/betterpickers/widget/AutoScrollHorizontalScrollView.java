package air.epaper.protec.Orbyt.view.betterpickers.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A HorizontalScrollView that keeps its end in view after each layout, so the newest digit shows.
 */
public class AutoScrollHorizontalScrollView extends com.codetroopers.betterpickers.widget.AutoScrollHorizontalScrollView {

    public AutoScrollHorizontalScrollView(Context context) {
        super(context);
    }

    public AutoScrollHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
