// Stand-in for Samsung Look SDK class com.samsung.android.sdk.look.Slook.
package com.samsung.android.sdk.look;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/** Entry point of the Look SDK; each feature is present when the device reports its system feature. */
public class Slook {
    public static final int AIRBUTTON = 1;
    public static final int COCKTAIL_BAR = 6;
    public static final int COCKTAIL_PANEL = 7;

    private Context mContext;

    public void initialize(Context context) throws SsdkUnsupportedException {
        mContext = context;
    }

    /** Throws IllegalStateException before initialize. */
    public boolean isFeatureEnabled(int type) {
        if (mContext == null) {
            throw new IllegalStateException("Slook is not initialized");
        }
        String feature;
        switch (type) {
            case AIRBUTTON: feature = "com.sec.feature.hovering_ui"; break;
            case COCKTAIL_BAR: feature = "com.sec.feature.cocktailbar"; break;
            case COCKTAIL_PANEL: feature = "com.sec.feature.cocktailpanel"; break;
            default: return false;
        }
        return mContext.getPackageManager().hasSystemFeature(feature);
    }
}
