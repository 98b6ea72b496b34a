// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SPenUtilImage.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads the setting UI's images by name: a PNG of that name in the custom image folder when there
 * is one, otherwise the app's drawable resource of that name. Sizes are in dp, scaled by ratio.
 */
class SPenUtilImage {
    private final Context mContext;
    private final String mImagePath;
    private final float mScale;

    SPenUtilImage(Context context, String imagePath, float ratio) {
        mContext = context;
        mImagePath = imagePath == null ? "" : imagePath;
        mScale = context.getResources().getDisplayMetrics().density * ratio;
    }

    int getIntValueAppliedDensity(float value) {
        return Math.round(value * mScale);
    }

    ColorStateList getColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    Drawable setDrawableImg(String name) {
        File file = new File(mImagePath, name + ".png");
        if (!mImagePath.isEmpty() && file.isFile()) {
            return new BitmapDrawable(mContext.getResources(), file.getPath());
        }
        return mContext.getDrawable(SpenUtilLayout.resourceId(mContext, name, "drawable"));
    }

    Drawable setDrawableImg(String name, int width, int height) {
        Drawable source = setDrawableImg(name);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getIntValueAppliedDensity(width)),
                Math.max(1, getIntValueAppliedDensity(height)), Bitmap.Config.ARGB_8888);
        source.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        source.draw(new Canvas(bitmap));
        return new BitmapDrawable(mContext.getResources(), bitmap);
    }

    Drawable setDrawableDimImg(String normal, String pressed, String focused, String dim,
            int width, int height) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {-android.R.attr.state_enabled}, setDrawableImg(dim, width, height));
        states.addState(new int[] {android.R.attr.state_pressed}, setDrawableImg(pressed, width, height));
        states.addState(new int[] {android.R.attr.state_focused}, setDrawableImg(focused, width, height));
        states.addState(new int[0], setDrawableImg(normal, width, height));
        return states;
    }

    Drawable setDrawableSelectImg(String normal, String pressed, String selected) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[] {android.R.attr.state_pressed}, setDrawableImg(pressed));
        states.addState(new int[] {android.R.attr.state_selected}, setDrawableImg(selected));
        states.addState(new int[0], setDrawableImg(normal));
        return states;
    }

    /** Detaches the drawables of view and its children so they can be freed. */
    void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }
}
