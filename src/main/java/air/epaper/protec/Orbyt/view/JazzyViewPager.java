/*
 * Extends ViewPager so that each scroll step applies the chosen effect (cube, zoom, stack or
 * none), plus an optional fade, to the left and right pages. onPageScrolled first returns every
 * child to rest. It then finds the two page views through objects, which the adapter fills with
 * setObjectForPosition, checked against the adapter's isViewFromObject. Next it sets their
 * rotation, scale, translation or alpha from the scroll offset, and only then hands the step to
 * the base pager.
 */
package air.epaper.protec.Orbyt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * A ViewPager that animates the two pages on screen while it scrolls. Adapters register each
 * page object by position with setObjectForPosition, so the pager can find the left and right
 * page views of a scroll.
 */
public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, CubeOut, Stack, ZoomIn
    }

    /**
     * Smallest scale a page reaches, at the far end of a swipe; ZoomIn and Stack each use their
     * own constant.
     */
    private static final float ZOOM_MIN = 0.5f;
    private static final float STACK_MIN = 0.5f;

    private TransitionEffect effect = TransitionEffect.Standard;
    private boolean fadeEnabled;
    /**
     * Page object for each adapter position; an entry stays until the same position is set again.
     */
    private final HashMap<Integer, Object> objects = new HashMap<>();

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        fadeEnabled = enabled;
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /**
     * Returns null when no object is registered for the position, there is no adapter, or no child
     * matches; every caller checks for this.
     */
    private View findViewFromObject(int position) {
        Object object = objects.get(position);
        PagerAdapter adapter = getAdapter();
        if (object == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        // Every page starts from rest, so a page that has left the screen keeps no transform.
        for (int i = 0; i < getChildCount(); i++) {
            reset(getChildAt(i));
        }
        View left = findViewFromObject(position);
        View right = findViewFromObject(position + 1);
        // At offset 0 the pager rests on a single page, so the reset above is all that is needed.
        if (offset > 0) {
            switch (effect) {
                case CubeOut:
                    if (left != null) {
                        left.setPivotX(left.getMeasuredWidth());
                        left.setPivotY(left.getMeasuredHeight() * 0.5f);
                        // The left page turns about its right edge and the right page about its
                        // left, from 0 to -90 and from 90 to 0 degrees; at offset 0.5 they stand
                        // at -45 and 45.
                        left.setRotationY(-90f * offset);
                    }
                    if (right != null) {
                        right.setPivotX(0);
                        right.setPivotY(right.getMeasuredHeight() * 0.5f);
                        right.setRotationY(90f * (1 - offset));
                    }
                    break;
                case ZoomIn:
                    if (left != null) {
                        // The left page shrinks from 1 to 0.5 while the right grows from 0.5 to 1;
                        // at offset 0.25 they are 0.875 and 0.625.
                        scale(left, ZOOM_MIN + (1 - ZOOM_MIN) * (1 - offset));
                    }
                    if (right != null) {
                        scale(right, ZOOM_MIN + (1 - ZOOM_MIN) * offset);
                    }
                    break;
                case Stack:
                    // The right page waits in place under the left one, which slides away.
                    if (right != null) {
                        scale(right, STACK_MIN + (1 - STACK_MIN) * offset);
                        // The right page lies width + margin - offsetPixels from the left edge,
                        // and this shift cancels that, pinning it at the left edge. The negative Z
                        // places it below the left page.
                        right.setTranslationX(-getWidth() - getPageMargin() + offsetPixels);
                        right.setTranslationZ(-1);
                    }
                    break;
                default:
                    break;
            }
            if (fadeEnabled) {
                if (left != null) {
                    // The two alphas always add up to 1, so the left page fades out as the right
                    // one fades in.
                    left.setAlpha(1 - offset);
                }
                if (right != null) {
                    right.setAlpha(offset);
                }
            }
        }
        // Called after the transforms are set, so the base pager still receives every scroll step.
        super.onPageScrolled(position, offset, offsetPixels);
    }

    private static void scale(View view, float scale) {
        view.setPivotX(view.getMeasuredWidth() * 0.5f);
        view.setPivotY(view.getMeasuredHeight() * 0.5f);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Undoes every property the effects set, except the pivots, which each effect sets itself
     * before use.
     */
    private static void reset(View view) {
        view.setRotationY(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationZ(0);
        view.setAlpha(1);
    }
}
