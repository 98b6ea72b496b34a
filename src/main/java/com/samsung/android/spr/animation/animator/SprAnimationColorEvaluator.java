/*
 * Animates a fill color that may be a plain color or a gradient, splitting the animation at
 * fraction 0.5. In the first half the animated attribute is replaced by a clone of the start
 * value, and its colors move toward a bridge color: the last gradient color of the end value, or
 * of the start value when the end is plain. In the second half it is replaced by a clone of the
 * end value and moves from that bridge color to its own colors. Each replacement keeps the
 * attribute's slot in the parent's attribute list. Every in-range frame ends by asking the
 * renderer to prepare the parent.
 */
package com.samsung.android.spr.animation.animator;

import com.samsung.android.spr.drawable.document.attribute.SprAttributeColor;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;

public class SprAnimationColorEvaluator extends SprAnimationAbsEvaluator {

    /**
     * The source value last cloned into mObject; comparing against it limits cloning to once per
     * half rather than once per frame.
     */
    private Object mClonedObject;

    public SprAnimationColorEvaluator(SprAttributeColor fillColor, SprObjectBase parent) {
        super(fillColor, parent);
    }
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        // Out-of-range fractions return the current attribute untouched and skip the redraw
        // request.
        if(fraction > 1.0f || fraction < 0.0f) {
            return mObject;
        }

        final SprAttributeColor start = (SprAttributeColor)startValue;
        final SprAttributeColor end = (SprAttributeColor)endValue;

        SprAttributeColor target;

        // Example: at fraction 0.25, a plain start heading to a gradient gets the color halfway
        // (0.25 * 2) from start.color to the end gradient's last color. At 0.75, each end gradient
        // color is halfway from that last color to itself.
        if (fraction <= (0.5)) {

            target = checkType(start, (SprAttributeColor) mObject);

            // Plain to plain ignores the split and blends over the whole fraction.
            if (start.gradient == null && end.gradient == null) {
                evaluateFill(fraction, start, end);
            } else if (start.gradient == null && end.gradient != null) {
                target.color = colorEvaluate(fraction * 2, start.color, end.gradient.colors[end.gradient.colors.length - 1]);
            } else if (start.gradient != null && end.gradient == null) {

                for (int i = 0; i < target.gradient.colors.length; i++) {
                    target.gradient.colors[i] = colorEvaluate(fraction * 2, start.gradient.colors[i],
                            start.gradient.colors[start.gradient.colors.length-1]);
                }
                target.gradient.updateGradient();
            } else if (start.gradient != null && end.gradient != null) {
                for (int i = 0; i < target.gradient.colors.length; i++) {
                    target.gradient.colors[i] = colorEvaluate(fraction * 2, start.gradient.colors[i],
                            end.gradient.colors[end.gradient.colors.length-1]);
                }
                target.gradient.updateGradient();
            }

        } else {
            target = checkType(end, (SprAttributeColor) mObject);

            if (start.gradient == null && end.gradient == null) {
                evaluateFill(fraction, start, end);
            } else if (start.gradient == null && end.gradient != null) {
                for (int i = 0; i < target.gradient.colors.length; i++) {
                    target.gradient.colors[i] = colorEvaluate((fraction - 0.5f) * 2, end.gradient.colors[end.gradient.colors.length-1], end.gradient.colors[i]);
                }
                target.gradient.updateGradient();
            } else if (start.gradient != null && end.gradient == null) {
                target.color = colorEvaluate((fraction - 0.5f) * 2, start.gradient.colors[start.gradient.colors.length - 1], end.color);
            } else if (start.gradient != null && end.gradient != null) {

                for (int i = 0; i < target.gradient.colors.length; i++) {
                    target.gradient.colors[i] = colorEvaluate((fraction - 0.5f) * 2, end.gradient.colors[end.gradient.colors.length - 1], end.gradient.colors[i]);
                }
                target.gradient.updateGradient();
            }
        }

        preDraw();

        return mObject;
    }

    /**
     * Writes into mObject, which by this point is the clone set up by checkType.
     */
    private void evaluateFill(float fraction, SprAttributeColor start, SprAttributeColor end) {

        SprAttributeColor fill = (SprAttributeColor) mObject;
        fill.color = colorEvaluate(fraction, start.color, end.color);
    }

    /**
     * mParent must be non-null here, since its attribute list is read and changed. The old
     * attribute's index is read before removal so the clone goes back into the same position.
     */
    private SprAttributeColor checkType(SprAttributeColor start, SprAttributeColor target) {

        if (mClonedObject != start) {
            try {
                int index = mParent.mAttributeList.indexOf(mObject);
                mParent.mAttributeList.remove(mObject);

                target = (SprAttributeColor)start.clone();
                mObject = target;
                mParent.mAttributeList.add(index, (SprAttributeColor)mObject);
                mClonedObject = start;
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        mObject = target;
        return target;
    }
}
