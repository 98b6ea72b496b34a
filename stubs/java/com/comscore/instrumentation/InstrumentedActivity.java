// Stands in for com.comscore.instrumentation.InstrumentedActivity (comScore Android analytics),
// which no registry serves: an Activity that reports itself to comScore while it is resumed.
package com.comscore.instrumentation;

import android.app.Activity;

import com.comscore.analytics.comScore;

public class InstrumentedActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        comScore.onExitForeground();
        super.onPause();
    }
}
