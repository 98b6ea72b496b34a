// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenSharedPreferencesManager.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the saved pen presets from the shared preferences file "spen_pen_presets": preset i is
 * stored under "preset_i_name", "preset_i_size" and "preset_i_color", from i = 0 on.
 */
class SpenSharedPreferencesManager {
    static final String PREFERENCES = "spen_pen_presets";

    private final SharedPreferences mPreferences;

    SpenSharedPreferencesManager(Context context, ArrayList<SpenPenPluginInfo> penPlugins, float ratio) {
        mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Up to max presets, in order; the first missing name ends the list. */
    List<SpenPenPresetInfo> getPresetData(int max) {
        List<SpenPenPresetInfo> presets = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            String name = mPreferences.getString("preset_" + i + "_name", null);
            if (name == null) {
                break;
            }
            presets.add(new SpenPenPresetInfo(name, mPreferences.getFloat("preset_" + i + "_size", 10),
                    mPreferences.getInt("preset_" + i + "_color", 0xFF000000)));
        }
        return presets;
    }
}
