// Stand-in for Samsung Look SDK class com.samsung.android.sdk.look.cocktailbar.SlookCocktailSubWindow.
package com.samsung.android.sdk.look.cocktailbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The edge screen's sub window. Without an edge screen the sub view is laid over the activity's own
 * window content, replacing the one set before.
 */
public class SlookCocktailSubWindow {
    private static final String SUB_VIEW_TAG = "cocktail_sub_window";

    public static void setSubContentView(Activity activity, int layoutResId) {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View previous = content.findViewWithTag(SUB_VIEW_TAG);
        if (previous != null) {
            content.removeView(previous);
        }
        View subView = activity.getLayoutInflater().inflate(layoutResId, content, false);
        subView.setTag(SUB_VIEW_TAG);
        content.addView(subView);
    }
}
