/*
 * Base for the animation evaluators. It keeps the object being animated and an optional parent
 * shape, and supplies linear interpolation of packed colors and of single coordinates. Subclasses
 * can also ask the renderer to prepare the parent for redrawing.
 */
package com.samsung.android.spr.animation.animator;

import android.animation.TypeEvaluator;

import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.engine.SprRendererFactory;

public abstract class SprAnimationAbsEvaluator implements TypeEvaluator<Object> {

    protected Object mObject;
    protected SprObjectBase mParent;
    
    public SprAnimationAbsEvaluator(Object object, SprObjectBase parent) {
        this.mObject = object;
        this.mParent = parent;
    }

    /**
     * Does nothing when there is no parent, so evaluators built with a null parent never reach the
     * renderer here.
     */
    protected void preDraw() {

        if (mParent != null) {
            SprRendererFactory.getInstance().preDraw(mParent);
        }
    }

	/**
	 * Interpolates each 8-bit ARGB channel separately, truncating toward zero. For example,
	 * fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0xFF7F7F7F, since red is 0 + (int)(255 *
	 * 0.5) = 127.
	 */
	protected int colorEvaluate(float fraction, int startColor, int endColor) {

        int sa = (startColor >> 24) & 0xFF;
        int sr = (startColor >> 16) & 0xFF;
        int sg = (startColor >> 8) & 0xFF;
        int sb = startColor & 0xFF;

        int ea = (endColor >> 24) & 0xFF;
        int er = (endColor >> 16) & 0xFF;
        int eg = (endColor >> 8) & 0xFF;
        int eb = endColor & 0xFF;

        return (sa + (int) ((ea - sa) * fraction))
                << 24 | (sr + (int) ((er - sr) * fraction))
                << 16 | (sg + (int) ((eg - sg) * fraction))
                << 8 | (sb + (int) ((eb - sb) * fraction));
	}

	protected float coordinateXEvaluate(float fraction, float startX, float endX) {
		return startX + (endX - startX) * fraction;
	}

	protected float coordinateYEvaluate(float fraction, float startY, float endY) {
		return startY + (endY - startY) * fraction;
	}
}
