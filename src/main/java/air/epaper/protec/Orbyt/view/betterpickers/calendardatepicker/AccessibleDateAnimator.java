package air.epaper.protec.Orbyt.view.betterpickers.calendardatepicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The date picker's view switcher, which reads out the picked date to accessibility services.
 */
public class AccessibleDateAnimator extends com.codetroopers.betterpickers.calendardatepicker.AccessibleDateAnimator {

    public AccessibleDateAnimator(Context context) {
        super(context, null);
    }

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
