// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.util.SpenScreenCodecDecoder.
package com.samsung.android.sdk.pen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class SpenScreenCodecDecoder {
    /**
     * Decodes an image stream. Samsung's own screen-codec format needs its native decoder, which
     * isn't here; formats the platform knows (PNG, JPEG, WebP...) decode. Null if undecodable.
     */
    public static Bitmap decodeStream(InputStream input) {
        return BitmapFactory.decodeStream(input);
    }
}
