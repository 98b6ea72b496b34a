/*
 * Returns a blurred copy of a bitmap using the RenderScript intrinsic blur, leaving the source
 * unchanged.
 */
package air.epaper.protec.Orbyt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur {

	private static final String TAG = "Blur";

	public static Bitmap fastblur(Context c, Bitmap src, int radio) {

		// dest is a mutable copy that receives the blurred pixels, so src is only read.
		Bitmap dest = src.copy(src.getConfig(), true);
		RenderScript rs = RenderScript.create(c);
		// Create an Intrinsic Blur Script using the Renderscript
		ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

		// Create the in/out Allocations with the Renderscript and the in/out
		// bitmaps
		Allocation allIn = Allocation.createFromBitmap(rs, src, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		Allocation allOut = Allocation.createTyped(rs, allIn.getType());

		// ScriptIntrinsicBlur accepts radii greater than 0 and up to 25 and throws otherwise.
		// Element U8_4 expects four 8-bit channels, as in an ARGB_8888 bitmap.
		blurScript.setRadius(radio);
		blurScript.setInput(allIn);
		blurScript.forEach(allOut);

		allOut.copyTo(dest);
		// Frees the native allocations, the script and the RenderScript context before returning.
		allIn.destroy();
		allOut.destroy();
		blurScript.destroy();
		rs.destroy();
		return dest;
	}

}
