package com.samsung.android.spr.drawable;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.engine.SprRendererFactory;

import java.lang.reflect.Method;

/**
 * Base for animated documents. It draws through SprRendererFactory, can render into an offscreen
 * bitmap cache, and redraws each frame through mUpdater while running.
 */
public abstract class SprAbsAnimationDrawable extends Drawable implements Animatable{

    public static final int REPEAT_COUNT_INFINITE = -1;
    public static final int REPEAT_MODE_RESTART = 1;
    public static final int REPEAT_MODE_REVERSE = 2;

    /** time between frames */
    protected static final long FRAME_DURATION = 1000 / 60; // 60 frame per second

    /** default duration */
    protected static final long DEFAULT_DURATION = 1000;

    /**
     * Shared by all instances. 0 means the density has not been read yet.
     */
    private static float mDeviceDensity = 0.0f;

    protected SprDocument mAnimationDocument;
    protected Animator mAnimator = null;
    protected boolean mIsRunning = false;
    protected boolean mIsReverse = false;
    protected long mDuration = 1000;
    protected long mStartTime;
    protected Handler mHandler = new Handler();
    protected int mRepeatCount = 0;
    protected int mRepeatMode = 1;

    protected Paint mPaint = new Paint();
    protected boolean mViewDirty = true;
    private Bitmap mCacheBitmap = null;
    private Canvas mCacheCanvas = null;
    private boolean mCacheEnabled = false;
    private int mCacheWidth = 0;
    private int mCacheHeight = 0;
    private int mCacheStartX = 0;
    private int mCacheStartY = 0;

    protected boolean mNinePatch;

    private ColorFilter mColorFilter;
    private ColorStateList mColorStateList;
    private PorterDuffColorFilter mTintFilter;
    private PorterDuff.Mode mTintMode;
    private static final Method mUpdateTintFilter;
    static {
        Method tmpMethod = null;
        try {
            // Hidden Drawable method looked up by reflection. If the lookup fails, the field stays
            // null and tinting has no effect.
            tmpMethod = Drawable.class.getDeclaredMethod("updateTintFilter", PorterDuffColorFilter.class,
                    ColorStateList.class, PorterDuff.Mode.class);
        } catch (Exception e) {}
        mUpdateTintFilter = tmpMethod;
    };

    public interface SprAnimationListener {
        public void onAnimationStart(Animator animation);
        public void onAnimationEnd(Animator animation);
        public void onAnimationCancel(Animator animation);
        public void onAnimationRepeat(Animator animation);
        public void onAnimationPause(Animator animation);
        public void onAnimationResume(Animator animation);
    }

    private SprAnimationListener mListener;

    protected void drawRenderer(Canvas canvas, int width, int height) {
        SprRendererFactory.getInstance().draw(canvas, mAnimationDocument, mAnimationDocument.isNinePatch(),
                mAnimationDocument.mDensity, width, height);
    }

    protected void predrawRenderer(Canvas canvas, int width, int height) {
        SprRendererFactory.getInstance().preDraw(mAnimationDocument, mPaint, width, height);
    }

    protected Runnable mUpdater = new Runnable() {
        @Override
        public void run() {
            // Reschedules only while running. The invalidate still runs once after stop, so the
            // final frame is drawn.
            if (isRunning()) {
                scheduleSelf(mUpdater, SystemClock.uptimeMillis() + FRAME_DURATION);
            }
            invalidateSelf();
        }
    };

    protected class OnAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationCancel(Animator animation) {
            mIsRunning = false;

            if (mListener != null) {
                mListener.onAnimationCancel(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mIsRunning = false;

            if (mListener != null) {
                mListener.onAnimationEnd(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // A repeat sets the running flag again, in case it was cleared.
            mIsRunning = true;

            if (mListener != null) {
                mListener.onAnimationRepeat(animation);
            }
        }

        @Override
        public void onAnimationStart(Animator animation) {
            mIsRunning = true;

            if (mListener != null) {
                mListener.onAnimationStart(animation);
            }
        }
    }

    protected class OnAnimatorPauseListener implements Animator.AnimatorPauseListener {
        @Override
        public void onAnimationPause(Animator animation) {
            if (mListener != null) {
                mListener.onAnimationPause(animation);
            }
        }

        @Override
        public void onAnimationResume(Animator animation) {
            if (mListener != null) {
                mListener.onAnimationResume(animation);
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }

        // With the cache enabled, an empty region draws nothing.
        if (mCacheEnabled == true && (mCacheWidth == 0 || mCacheHeight == 0)) {
            return;
        }

        // An explicit color filter overrides the tint filter.
        if(mColorFilter == null) {
            mPaint.setColorFilter(mTintFilter);
        } else {
            mPaint.setColorFilter(mColorFilter);
        }

        canvas.save();
        // Everything below draws in bounds-local coordinates.
        canvas.translate(bounds.left, bounds.top);

        int docWidth = bounds.width();
        int docHeight = bounds.height();

        if (mCacheEnabled == false) {
            if (mViewDirty == true) {
                // Pre-draw runs only once after each bounds or cache change.
                predrawRenderer(canvas, bounds.width(), bounds.height());
                mViewDirty = false;
            }

            drawRenderer(canvas, docWidth, docHeight);
        } else {
            if (mViewDirty == true) {
                predrawRenderer(canvas, bounds.width(), bounds.height());

                int width = mCacheWidth;
                int height = mCacheHeight;

                if (width <= 0 || height <= 0) {
                    canvas.restore();
                    mViewDirty = false;
                    return;
                }

                // create a new Bitmap if the size differs from the previous one
                if (mCacheBitmap == null || width != mCacheBitmap.getWidth() || height != mCacheBitmap.getHeight()) {
                    if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
                        mCacheBitmap.recycle();
                    }

                    mCacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                }

                mCacheCanvas = new Canvas(mCacheBitmap);
                // Shifts the canvas so the region's origin lands at bitmap (0,0). With region.left
                // 20, content at x 20 is drawn at bitmap x 0.
                mCacheCanvas.translate(-mCacheStartX, -mCacheStartY);
                mViewDirty = false;
            }

            // clear cache canvas
            mCacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            drawRenderer(mCacheCanvas, bounds.width(), bounds.height());

            // Moves back so the bitmap is placed at the region's position inside the bounds.
            canvas.translate(mCacheStartX, mCacheStartY);

            if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
                canvas.drawBitmap(mCacheBitmap, 0, 0, mPaint);
            }
        }

        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        mViewDirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        // TODO Drawable.setAlpha override
    }

    public void setOption(int type, Object value) {
        // override this;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        if (mAnimator != null) {
            mAnimator.setDuration(duration);
        }
    }

    public void setInterpolator(TimeInterpolator value) {
        if (mAnimator != null) {
            mAnimator.setInterpolator(value);
        }
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public void start() {
        if (!isRunning()) {
            // The flag is set before the animator starts, so isRunning() is already true when the
            // listener fires.
            mIsRunning = true;
            if (mAnimator != null) {
                mAnimator.start();
            }
            mStartTime = AnimationUtils.currentAnimationTimeMillis();
            scheduleSelf(mUpdater, SystemClock.uptimeMillis() + FRAME_DURATION);
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            mIsRunning = false;
            if (mAnimator != null) {
                // end() jumps the animator to its final values. Its end callback also clears
                // mIsRunning.
                mAnimator.end();
            }
        }
    }

    public void pause() {
        if (mAnimator != null) {
            mAnimator.pause();
        }
    }

    public boolean isPaused() {
        if (mAnimator != null) {
            return mAnimator.isPaused();
        } else {
            return false;
        }
    }

    public void resume() {
        if (mAnimator != null) {
            mAnimator.resume();
        }
    }

    public void reverse() {
        // Override
    }

    public void setRepeatMode(int mode) {
        mRepeatMode = mode;
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    public void setRepeatCount(int count) {
        // Any negative count becomes REPEAT_COUNT_INFINITE.
        mRepeatCount = count < 0 ? -1 : count;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    @Override
    public int getIntrinsicHeight() {
        // Each edge is scaled and rounded before subtracting. With scale 2, mDensity 1, top 0.3
        // and bottom 10.3, the result is 21 - 1 = 20.
        return Math.round((mAnimationDocument.mBottom * getDeviceDensityScale()) / mAnimationDocument.mDensity) -
               Math.round((mAnimationDocument.mTop * getDeviceDensityScale()) / mAnimationDocument.mDensity);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round((mAnimationDocument.mRight * getDeviceDensityScale()) / mAnimationDocument.mDensity) -
               Math.round((mAnimationDocument.mLeft * getDeviceDensityScale()) / mAnimationDocument.mDensity);
    }

    public void setListener(SprAnimationListener listener) {
        mListener = listener;
    }

    public RectF getIntrinsicRect() {
        // Returns null when there is no document. The intrinsic size methods do not make this
        // check.
        if (mAnimationDocument == null) {
            return null;
        }

        return new RectF(mAnimationDocument.mLeft, mAnimationDocument.mTop, mAnimationDocument.mRight,
                mAnimationDocument.mBottom);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        mColorStateList = tint;
        // The tint filter is rebuilt from the current list and mode. It is null if reflection is
        // unavailable or the call throws.
        mTintFilter = updateTintFilterInternal(mTintFilter, mColorStateList, mTintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        mTintMode = tintMode;
        mTintFilter = updateTintFilterInternal(mTintFilter, mColorStateList, mTintMode);
        invalidateSelf();
    }

    private PorterDuffColorFilter updateTintFilterInternal(PorterDuffColorFilter tintFilter, ColorStateList tint,
            PorterDuff.Mode tintMode) {
        boolean result = false;
        PorterDuffColorFilter colorFilter = null;
        if(mUpdateTintFilter != null) {
            mUpdateTintFilter.setAccessible(true);
            try {
                colorFilter = (PorterDuffColorFilter) mUpdateTintFilter.invoke(this, tintFilter, tint, tintMode);
                result = true;
            } catch (Exception e) {}

            mUpdateTintFilter.setAccessible(false);
        }
        return result ? colorFilter : null;
    }

    /**
     * The region is in bounds-local pixels. Marking the view dirty makes the next draw reallocate
     * the bitmap at the new size.
     */
    public void setCacheEnabled(boolean cache, Rect region) {
        mCacheEnabled = cache;
        mCacheWidth = region.right - region.left;
        mCacheHeight = region.bottom - region.top;
        mCacheStartX = region.left;
        mCacheStartY = region.top;
        mViewDirty = true;
    }

    public boolean isCacheEnabled() {
        return mCacheEnabled;
    }

    public void destroyDrawingCache() {
        if (mCacheBitmap != null && !mCacheBitmap.isRecycled()) {
            mCacheBitmap.recycle();
            mCacheBitmap = null;
            mViewDirty = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        stop();
        unscheduleSelf(mUpdater);
        destroyDrawingCache();
        super.finalize();
    }

    private static float getDeviceDensityScale() {
        // Read only once per process. ro.sf.lcd_density defaults to 160, and a qemu value
        // overrides it. Dividing by 160 turns 480 into 3.0. On any failure the scale is 1.0.
        if ( mDeviceDensity == 0.0f) {
            try {
                Class<?> SemSystemProperties = Class.forName("android.os.SystemProperties");
                Method getInt = SemSystemProperties.getMethod(
                      "getInt", String.class, Integer.TYPE);
                int deviceDensity = (Integer)getInt.invoke(SemSystemProperties, "ro.sf.lcd_density", 160);
                int emulatorDensity  = (Integer)getInt.invoke(SemSystemProperties, "qemu.sf.lcd_density", deviceDensity);
                mDeviceDensity = (float)emulatorDensity / 160;
            } catch (Exception e) {
                e.printStackTrace();
                mDeviceDensity = 1.0f;
            }
        }
        return mDeviceDensity;
    }
}
