/*
 * Blurs a bitmap, or a snapshot of a view, by shrinking it to 30% and applying a RenderScript blur
 * of radius 7.5 to the smaller image. Blurring the reduced image costs less, and the result is
 * returned at the reduced size rather than the original one.
 */
package air.epaper.protec.Orbyt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurBuilder {
	private static final float BLUR_RADIUS = 7.5f;
	private static final float BITMAP_SCALE = 0.30f;

	public static Bitmap blur(View v) {
		return blur(v.getContext(), getScreenshot(v));
	}

	public static Bitmap blur(Context ctx, Bitmap image) {

		// For example, a 1080×1920 image becomes 324×576 (rounded), and the returned bitmap keeps
		// that size.
		int width = Math.round(image.getWidth() * BITMAP_SCALE);
		int height = Math.round(image.getHeight() * BITMAP_SCALE);

		// Passing false for filter uses unfiltered scaling for the downsized copy that feeds the
		// blur.
		Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
		Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

		RenderScript rs = RenderScript.create(ctx);
		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
		Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
		Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
		// The radius is applied in pixels of the reduced image, so relative to the original it
		// spans about 25 pixels.
		theIntrinsic.setRadius(BLUR_RADIUS);
		theIntrinsic.setInput(tmpIn);
		theIntrinsic.forEach(tmpOut);
		tmpOut.copyTo(outputBitmap);
		tmpIn.destroy();
		tmpOut.destroy();
		theIntrinsic.destroy();
		rs.destroy();

		return outputBitmap;
	}

	private static Bitmap getScreenshot(View v) {
		// The view must already be laid out: createBitmap throws when the width or height is zero.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		v.draw(canvas);

		return bitmap;
	}
}
