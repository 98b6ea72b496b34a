// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.settingui.SpenUtilImageLoader.
package com.samsung.android.sdk.pen.settingui;

/** Image loader handed to the seek bar view; the seek bar loads its images through SPenUtilImage. */
public class SpenUtilImageLoader {
}
