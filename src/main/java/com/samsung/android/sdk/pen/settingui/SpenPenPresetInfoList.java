/*
 * Loads the pen plugin list and up to nine saved pen presets, and wraps the presets in a list
 * adapter that is also given the plugin manager. The plugin manager, preset list, adapter and
 * preferences manager live in static fields. Every instance and the static getPenPresetInfoList
 * therefore share whatever the latest constructor built, and that static method needs a
 * constructor to have run first.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.pen.plugin.framework.SpenPluginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains information on the State of the preset popup layout.
 */
public class SpenPenPresetInfoList {
    private static final String TAG = "SpenPenPresetInfoList";
    protected static SpenPenPluginManager mPenPluginManager;
    protected ArrayList<SpenPenPluginInfo> mPenPluginInfoList;
    private final SpenPluginManager mPluginManager;
    protected static List<SpenPenPresetInfo> mPresetInfoList;
    private static final int mMaximumPresetNumber = 9;
    protected static SpenPenPresetListAdapter mPresetListAdapter;
    protected static SpenSharedPreferencesManager mPenSharedPreferencesManager;

    /**
     * Constructor for the plugin available. 
     * @param context   The context to use
     * @param img_filepath  The image file path used by the preset list.
     */
    public SpenPenPresetInfoList(Context context, String img_filepath) {
        if (context == null) {
            throw new IllegalArgumentException();
        }
        mPluginManager = SpenPluginManager.getInstance(context);
        if (null != mPluginManager) {
            initPenPlugin(context);
        }
        mPenPluginManager = new SpenPenPluginManager(mPluginManager);
        mPenPluginInfoList = mPenPluginManager.getPenPluginInfoList();

        mPenSharedPreferencesManager = new SpenSharedPreferencesManager(context, mPenPluginInfoList, 1.0f);
        mPresetInfoList = mPenSharedPreferencesManager.getPresetData(mMaximumPresetNumber);
        // A null result from the preferences becomes an empty list, so the adapter is always
        // handed a list.
        if (mPresetInfoList == null) {
            mPresetInfoList = new ArrayList<SpenPenPresetInfo>();
        }
        mPresetListAdapter = new SpenPenPresetListAdapter(context, 0, mPresetInfoList, img_filepath,
                                    mPenPluginInfoList, 1.0f);
        mPresetListAdapter.setPenPlugin(mPenPluginManager);
    }

    private void initPenPlugin(Context context) {
        mPenPluginManager = new SpenPenPluginManager(mPluginManager);
        mPenPluginInfoList = mPenPluginManager.getPenPluginInfoList();
    }

    /**
     * Gets the list of preset information.
     */
    protected void getPresetInfoList() {
        // Reloads up to mMaximumPresetNumber (9) presets into the shared static field.
        mPresetInfoList = mPenSharedPreferencesManager.getPresetData(mMaximumPresetNumber);
    }

    /**
     * Gets the list of preset information.
     * @return Returns the list of preset.
     */
    public static List<SpenPenPresetInfo> getPenPresetInfoList() {
        Log.d(TAG, "-getPenPresetList-");
        List<SpenPenPresetInfo> result = new ArrayList<SpenPenPresetInfo>();
        // An adapter list of null gives an empty result.
        if (mPresetListAdapter.mList != null) {
            for (int i = 0; i < mPresetListAdapter.mList.size(); i++) {
                SpenPenPresetInfo info = mPresetListAdapter.mList.get(i);
                // The flag marks a preset whose preview has already been built, so repeat calls
                // skip it. The returned list is new but holds the adapter's own preset objects.
                if (info.getFlag() == false) {
                    mPresetListAdapter.presetPreview(info);
                    info.setFlag(true);
                }
                result.add(info);
            }
        }
        return result;
    }

    protected SpenPenPresetListAdapter getPresetListAdapter() {
        return mPresetListAdapter;
    }
}
