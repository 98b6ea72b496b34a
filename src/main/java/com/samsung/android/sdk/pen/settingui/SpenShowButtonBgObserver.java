/*
 * Keeps the ripple backgrounds of a set of views in step with the system "show_button_background"
 * setting. The constructor reads a feature flag once. Only when that flag is on does it create
 * five parallel lists and register itself for changes to the setting. addButtonBackground records
 * a view's image path, on and off colors and padding at the same index in every list, then styles
 * the view at once. onChange restyles every recorded view when the setting changes, and close()
 * must come last to unbind the views' drawables, drop the lists and unregister.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.samsung.android.feature.FloatingFeature;

import java.util.ArrayList;

class SpenShowButtonBgObserver extends ContentObserver {
    private ContentResolver mContentResolver;
    /**
     * Parallel lists in which index i of each list describes the same view; they are non-null only
     * from construction with the flag on until close().
     */
    private ArrayList<View> mViewList;
    private ArrayList<String> mImagePathList;
    private ArrayList<Integer> mOnColorList;
    private ArrayList<Integer> mOffColorList;
    private ArrayList<Integer> mPaddingList;
    /**
     * Fixed in the constructor; it stays false below SDK 21 or when the feature class is missing,
     * and then nothing is recorded or observed.
     */
    private boolean SHOW_BTN_BG = false;
    private static final int mSdkVersion = Build.VERSION.SDK_INT;
    private final SPenUtilImage mImageUtil;

    public SpenShowButtonBgObserver(Context context, SPenUtilImage imageUtil) {
        // A Handler built here binds change callbacks to the constructing thread's looper, so
        // onChange runs on that thread.
        super(new Handler());
        mImageUtil = imageUtil;
        if (mSdkVersion >= 21) {
            try {
                SHOW_BTN_BG = FloatingFeature.getInstance().getEnableStatus("SEC_FLOATING_FEATURE_SETTINGS_SUPPORT_SHOW_BUTTON_BG");
            } catch (NoClassDefFoundError e) {
                e.printStackTrace();
            }
        }
        if (SHOW_BTN_BG) {
            mViewList = new ArrayList<View>();
            mImagePathList = new ArrayList<String>();
            mOnColorList = new ArrayList<Integer>();
            mOffColorList = new ArrayList<Integer>();
            mPaddingList = new ArrayList<Integer>();
            mContentResolver = context.getContentResolver();
            mContentResolver.registerContentObserver(
                Settings.System.getUriFor("show_button_background"), false, this);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The null check covers both an instance built with the flag off and one already closed.
        if (mViewList != null) {
            for (int i = 0; i < mViewList.size(); i++) {
                setButtonBackground(mViewList.get(i), mImagePathList.get(i),
                    mOnColorList.get(i).intValue(), mOffColorList.get(i).intValue(),
                    mPaddingList.get(i).intValue());
            }
        }
    }

    public void setButtonBackground(View v, String path, int onColor, int offColor, int padding) {
        if (mSdkVersion > 19) {
            RippleDrawable rDrawable;

            // SHOW_BTN_BG is tested first, so getInt is never reached while mContentResolver is
            // still null; a setting above 0 gives a ripple tinted with onColor over the image at
            // path, anything else a bare ripple tinted with offColor.
            if (SHOW_BTN_BG
                    && Settings.System.getInt(mContentResolver,"show_button_background", 0) > 0) {
                rDrawable = new RippleDrawable(mImageUtil.getColorStateList(onColor),
                        mImageUtil.setDrawableImg(path), null);
                v.setBackground(rDrawable);
            } else {
                rDrawable = new RippleDrawable(mImageUtil.getColorStateList(offColor), null, null);
                v.setBackground(rDrawable);
            }

            // A padding of 0 leaves the view's padding untouched; any other value sets left and
            // right to it and zeroes top and bottom.
            if (padding != 0) {
                v.setPadding(padding, 0, padding, 0);
            }
        }
    }

    public void addButtonBackground(View v, String path, int onColor, int offColor, int padding) {
        if (SHOW_BTN_BG) {
            mViewList.add(v);
            mImagePathList.add(path);
            mOnColorList.add(onColor);
            mOffColorList.add(offColor);
            mPaddingList.add(Integer.valueOf(padding));
        }

        // Styling happens even with the flag off, so every caller gets at least the off-color
        // ripple.
        setButtonBackground(v, path, onColor, offColor, padding);
    }

    public void close() {
        if (SHOW_BTN_BG) {
            for (int i = 0; i < mViewList.size(); i++) {
                View view = mViewList.get(i);
                mImageUtil.unbindDrawables(view);
            }
            mViewList.clear();
            mImagePathList.clear();
            mOnColorList.clear();
            mOffColorList.clear();
            mPaddingList.clear();
            mViewList = null;
            mOnColorList = null;
            mOffColorList = null;
            mPaddingList = null;
            mImagePathList = null;
            mContentResolver.unregisterContentObserver(this);
            mContentResolver = null;
        }
    }
}
