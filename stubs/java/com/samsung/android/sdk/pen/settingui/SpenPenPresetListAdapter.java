// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenPenPresetListAdapter.
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/** Holds the presets shown in the preset list and draws their previews. */
class SpenPenPresetListAdapter {
    private static final int PREVIEW_WIDTH_DP = 60;
    private static final int PREVIEW_HEIGHT_DP = 30;

    List<SpenPenPresetInfo> mList;
    private final float mScale;
    private SpenPenPluginManager mPenPluginManager;

    SpenPenPresetListAdapter(Context context, int resource, List<SpenPenPresetInfo> presets,
            String imagePath, ArrayList<SpenPenPluginInfo> penPlugins, float ratio) {
        mList = presets;
        mScale = context.getResources().getDisplayMetrics().density * ratio;
    }

    void setPenPlugin(SpenPenPluginManager penPluginManager) {
        mPenPluginManager = penPluginManager;
    }

    /** Draws a sample stroke with the preset's size and color as its preview. */
    void presetPreview(SpenPenPresetInfo info) {
        int width = Math.round(PREVIEW_WIDTH_DP * mScale);
        int height = Math.round(PREVIEW_HEIGHT_DP * mScale);
        Bitmap preview = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(info.getColor());
        paint.setStrokeWidth(Math.min(info.getPenSize() * mScale, height / 2f));
        Path wave = new Path();
        wave.moveTo(width * 0.1f, height * 0.6f);
        wave.cubicTo(width * 0.35f, height * 0.1f, width * 0.65f, height * 0.9f, width * 0.9f, height * 0.4f);
        new Canvas(preview).drawPath(wave, paint);
        info.setPreview(preview);
    }
}
