/*
 * Builds one horizontal slider row for pen settings: a label that rides above the thumb, a seek
 * bar, and minus and plus buttons, reporting changes to a single registered listener. Each
 * instance is built for one slider type (size, opacity, one of four beautify parameters, remover
 * or eraser), and the type fixes the maximum, the label format and the buttons' spoken
 * descriptions. Every progress change, whether from dragging, arrow keys, a button tap or the 20
 * ms auto-repeat of a long press, passes through one OnSeekBarChangeListener that rewrites and
 * moves the label, updates the buttons and forwards to the listener. The static layout sizes are
 * shared by all instances and are refilled by each construction. close() unbinds drawables and
 * drops the view references.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.android.sdk.pen.SpenSettingPenInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A RelativeLayout that inflates the seek bar row, finds its parts by child index and wires the
 * listeners; initView() runs from both constructors, so the row is complete once construction
 * returns.
 */
class SPenSeekBarView extends RelativeLayout {
    private static final int BUTTON_COLOR_NORMAL = 0xff888888; // Color: #FF888888
    /**
     * Besides tinting, this exact value is what setButtonColorState compares against on pre-21
     * devices to choose 0.45 alpha instead of 1.0.
     */
    private static final int BUTTON_COLOR_DIM = 0x66888888; // Color: #66888888
    private static final int SEEKBAR_COLOR = 0xff00a0ce; // Color: #FF00A0CE
    private static final int SEEKBAR_COLOR_DIM = 0xffc9c9c9; // Color: #FFC9C9C9    
    /**
     * Static and non-final, like the other upper-case sizes below: every construction overwrites
     * it from layout resources, so all instances share the values read most recently.
     */
    private static int BUTTON_SIZE;
    /**
     * Width in screen units that pen sizes are converted to: a size in canvas pixels becomes size
     * * 360 / canvasSize, e.g. 16 on a 1440 canvas is 4.0 units.
     */
    private static final float SCREEN_UNIT = 360;

    /**
     * Opacity progress runs 0..99, giving 100 steps that the label shows as 1% to 100%.
     */
    private static final int PEN_ALPHA_MAX = 99;
    /**
     * Remover and eraser labels show progress + 1, so these maxima display as 10 and 100.
     */
    private static final int REMOVER_PROGRESS_MAX = 9;
    private static final int ERASER_PROGRESS_MAX = 99;
    private static int SEEKBAR_THUMB_OFFSET = 0;
    /**
     * Beautify maxima; for these types the label shows the raw progress after a localized name.
     */
    private static final int BEAUTIFY_ADVANCE_CURSIVE_MAX_VALUE = 12;
    private static final int BEAUTIFY_ADVANCE_SUSTENANCE_MAX_VALUE = 16;
    private static final int BEAUTIFY_ADVANCE_DUMMY_MAX_VALUE = 20;
    private static final int BEAUTIFY_ADVANCE_MODULATION_MAX_VALUE = 100;
    /**
     * Beautify types are positive and size, remover and eraser are negative; seekbarLayout relies
     * on this, treating any type above SPEN_SEEKBAR_TYPE_ALPHA as a beautify slider.
     */
    protected static final int SPEN_SEEKBAR_TYPE_ALPHA = 0;
    protected static final int SPEN_SEEKBAR_TYPE_CURSIVE = 2;
    protected static final int SPEN_SEEKBAR_TYPE_SUSTENANCE = 3;
    protected static final int SPEN_SEEKBAR_TYPE_DUMMY = 4;
    protected static final int SPEN_SEEKBAR_TYPE_MODULATION = 6;
    protected static final int SPEN_SEEKBAR_TYPE_SIZE = -1;
    protected static final int SPEN_SEEKBAR_TYPE_REMOVER = -3;
    protected static final int SPEN_SEEKBAR_TYPE_ERASER = -4;

    /**
     * Compared with SpenSettingPenInfo.name: the first hides the divider in setPenInfo, the second
     * skips the alpha restore on touch-down.
     */
    private static final String MAGIC_PEN_NAME = "com.samsung.android.sdk.pen.pen.preload.MagicPen";
    private static final String HIGHLIGHT_PEN_NAME = "com.samsung.android.sdk.pen.pen.preload.Marker";
    
    /**
     * Prefix for drawable resource names.
     */
    protected static String mDefaultPath = "";
    /**
     * These static finals are concatenated once, when the class initializes, so a later change to
     * mDefaultPath doesn't reach them, unlike the instance paths further down.
     */
    private static final String plusBgPath = mDefaultPath+"snote_popup_progress_btn_plus_normal";
    private static final String plusBgPressPath = mDefaultPath+"snote_popup_progress_btn_plus_press";
    private static final String plusBgFocusPath = mDefaultPath+"snote_popup_progress_btn_plus_focus";
    private static final String plusBgDimPath = mDefaultPath+"snote_popup_progress_btn_plus_dim";
    private static final String minusBgPath = mDefaultPath+"snote_popup_progress_btn_minus_normal";
    private static final String minusBgPressPath = mDefaultPath+"snote_popup_progress_btn_minus_press";
    private static final String minusBgFocusPath = mDefaultPath+"snote_popup_progress_btn_minus_focus";
    private static final String minusBgDimPath = mDefaultPath+"snote_popup_progress_btn_minus_dim";

    protected Context mContext;
    private GradientDrawable mSeekBarColor;
    private InsetDrawable thumbColorDrawable;
    private SPenUtilImage mUtilImage;
    protected SeekBar mSeekBar;
    protected SPenUtilText mStringUtil;
    /**
     * Chosen by the constructor and never changed afterwards; it selects the maximum, the label
     * format and the descriptions.
     */
    private int mSeekbarType = 0;
    /**
     * Last progress seen by the change listener, kept for subclasses and same-package code.
     */
    protected int mCurrentProcess = 0;
    private TextView mPenSeekbarTextView;
    private SPenSeekBarChangeListner mSPenSeekBarChangeListner;
    /**
     * Set by a long press and cleared when the touch ends or Enter is released; while either is
     * true, RptUpdater keeps stepping the bar and onUpdate reports unfinished.
     */
    private boolean mAutoDecrement = false;
    private boolean mAutoIncrement = false;
    /**
     * Delay in milliseconds between auto-repeat steps.
     */
    private static final int REP_DELAY = 20;
    /**
     * All filled by initView from layout resources before any view is built.
     */
    private static int SEEKBAR_HEIGHT;
    private static int SEEKBAR_LAYOUT_HEIGHT;
    private static int SEEKBAR_PADDING_BOTTOM;
    private static int SEEKBAR_PADDING_SIDE;
    private static int SEEKBAR_PADDING_TOP;
    private static int SEEKBAR_PROGRESS_HEIGHT_ALPHA;
    private static int SEEKBAR_PROGRESS_HEIGHT_SIZE;
    private static int SEEKBAR_PROGRESS_WIDTH;    
    private static int SEEKBAR_THUMB_INSET;
    private static int PROGRESS_TEXT_SIZE;    
    private static int PROGRESS_TEXT_WIDTH_NORMAL;
    private static int PROGRESS_TEXT_HEIGHT;
    private static int PROGRESS_TEXT_WIDTH_BEAUTIFY;
    private static int PROGRESS_TEXT_MARGIN_TOP;    
    private static int RIPPLE_EFFECT_OPACITY;
    /**
     * When the measured label text is wider than PROGRESS_BAR_TEXT_CHECK_WIDTH, the label is
     * shifted left by PROGRESS_BAR_TEXT_DELTA_POSITION_X.
     */
    private static int PROGRESS_BAR_TEXT_DELTA_POSITION_X;
    private static int PROGRESS_BAR_TEXT_CHECK_WIDTH;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread running the
     * constructor, so the repeat steps run on that thread.
     */
    private final Handler repeatUpdateHandler = new Handler();
    /**
     * Placeholders until setPenInfo supplies the real bounds; the size label and maximum depend on
     * them.
     */
    private float mMaxPensize = 1.0f;
    private float mMinPensize = 10.0f;
    /**
     * Canvas width in pixels used to scale pen size to SCREEN_UNIT.
     */
    private int mCanvasSize = 1440;
    /**
     * Track thickness before density scaling; penSeekbar picks the alpha or the size value.
     */
    private int mSeekbarHeight;
    /**
     * Horizontal pixel offset added to the thumb centre when placing the label; beautify types
     * replace it in initView.
     */
    private int mSeekbar_Offset;
    private String mPenName = "";
    /**
     * Opacity as 0..255, derived from the pen colour or from progress.
     */
    private int mPenAlpha = 100;
    private RelativeLayout seekbarLayout;
    private Button mPlusButton;
    private Button mMinusButton;
    private ImageView mPlusButtonImage;
    private ImageView mMinusButtonImage;
    /**
     * Track background; setAlpha(int) changes its opacity so the opacity slider previews the
     * chosen alpha.
     */
    private Drawable bgDrawable;
    private RelativeLayout mDividerLineLayout1;
    /**
     * Mirrors the last setEnableSeekbar call; while false, the change listener won't re-enable the
     * buttons.
     */
    private boolean isSeekbarEnable = true;
    private SpenUtilLayout mSpenUtilLayout;
    private final int mSdkVersion = Build.VERSION.SDK_INT;

    /**
     * Single path for every progress change: formats the label, positions it, reports to the
     * external listener, derives mPenAlpha and sets the plus and minus button states.
     */
    private final SeekBar.OnSeekBarChangeListener mSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStopTrackingTouch(final SeekBar seekBar) {
            // Re-runs the change handler with fromUser false when a drag ends, so, absent an
            // auto-repeat, the listener receives onUpdate(true, ...) marking the value as final.
            mSeekBarChangeListener.onProgressChanged(mSeekBar, mSeekBar.getProgress(), false);
            if (mSPenSeekBarChangeListner != null) {
                mSPenSeekBarChangeListner.onStopTrackingTouch(seekBar, mSeekbarType);
            }
        }

        public void onStartTrackingTouch(final SeekBar seekBar) {
            if (mSPenSeekBarChangeListner != null) {
                mSPenSeekBarChangeListner.onStartTrackingTouch(seekBar, mSeekbarType);
            }
        }

        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            mCurrentProcess = progress;
            if (mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA || mSeekbarType == SPEN_SEEKBAR_TYPE_SIZE) {
                if (mSeekbarType == SPEN_SEEKBAR_TYPE_SIZE) {
                    // Size label adds the minimum back in tenths: with min 0.4 and progress 36 it
                    // shows 36 + 4 = 40.
                    mPenSeekbarTextView.setText(String.format("%d", (progress + (Math.round(mMinPensize * 10)))));
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
                    // Opacity label is one-based: progress 0 shows 1%, progress 99 shows 100%.
                    mPenSeekbarTextView.setText(String.format("%d", (progress + 1)) + "%");
                }
            } else {
                if (mSeekbarType == SPEN_SEEKBAR_TYPE_CURSIVE) {
                    mPenSeekbarTextView.setText(mStringUtil.setString("string_cursive") + " " + progress);
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_SUSTENANCE) {
                    mPenSeekbarTextView.setText(mStringUtil.setString("string_sustenance") + " " + progress);
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_DUMMY) {
                    mPenSeekbarTextView.setText(mStringUtil.setString("string_dummy") + " " + progress);
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_MODULATION) {
                    mPenSeekbarTextView.setText(mStringUtil.setString("string_modulation") + " " + progress);
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_ERASER) {
                    // Eraser and remover labels are one-based as well: progress 0 shows 1.
                    mPenSeekbarTextView.setText(String.format("%d", (progress + (1))));
                } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_REMOVER) {
                    mPenSeekbarTextView.setText(String.format("%d", (progress + (1))));
                }
            }
            // Measures the new text with a default Paint, scales it by density and, if it is too
            // wide, nudges the label left so it stays over the thumb.
            int deltaPos = 0;
            Paint paint = new Paint();
            if(mUtilImage.getIntValueAppliedDensity(paint.measureText(mPenSeekbarTextView.getText().toString())) > PROGRESS_BAR_TEXT_CHECK_WIDTH){
                deltaPos = PROGRESS_BAR_TEXT_DELTA_POSITION_X;
            }
            // Accessibility services read the current label as the seek bar's description.
            mSeekBar.setContentDescription(mPenSeekbarTextView.getText().toString()+"\0");
            // Horizontal position follows the thumb's centre plus the per-type offset; vertical
            // position is a fixed margin.
            mPenSeekbarTextView.setX(getThumbCentralX() + mSeekbar_Offset - deltaPos);
            mPenSeekbarTextView.setY(PROGRESS_TEXT_MARGIN_TOP);        
           
            if (mSPenSeekBarChangeListner != null) {
                mSPenSeekBarChangeListner.onProgressChanged(seekBar, progress, fromUser, mSeekbarType);
                // Reports the value as finished only for a change that is neither user-driven nor
                // part of an auto-repeat; drags and repeat steps report false.
                if (fromUser == false && mAutoDecrement == false && mAutoIncrement == false) {
                    mSPenSeekBarChangeListner.onUpdate(true, mSeekBar.getProgress());
                } else {
                    mSPenSeekBarChangeListner.onUpdate(false, mSeekBar.getProgress());
                }
            }
            // Inverse of the mapping in setPenInfo: progress 50 gives round(50 * 255 / 99) =
            // round(128.79) = 129.
            mPenAlpha = Math.round((float) (progress * 255) / PEN_ALPHA_MAX);

            // At maximum the plus button loses its pressed look; outside an auto-repeat it is also
            // disabled and dimmed.
            if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                mPlusButtonImage.setSelected(false);
                mPlusButton.setSelected(false);
                if (mAutoIncrement == false) {
                    mPlusButton.setEnabled(false);
                    setButtonColorState(mPlusButtonImage, BUTTON_COLOR_DIM);
                } else {
                    // During an auto-repeat the button stays enabled and is only faded, because a
                    // disabled view doesn't pass touches to its OnTouchListener, which must still
                    // see the release to stop the repeat; the touch listener dims it afterwards.
                    mPlusButtonImage.setAlpha(0.45f);
                }
            } else {
                // Skipped while the whole slider is disabled, so a programmatic change can't
                // revive buttons that setEnableSeekbar(false) turned off.
                if(isSeekbarEnable == true) {
                    setButtonColorState(mPlusButtonImage, BUTTON_COLOR_NORMAL);
                    mPlusButtonImage.setAlpha(1.0f);
                    mPlusButton.setEnabled(true);
                }
            }
            // Same rule for the minus button at progress 0.
            if (mSeekBar.getProgress() == 0) {
                mMinusButtonImage.setSelected(false);
                mMinusButton.setSelected(false);
                if (mAutoDecrement == false) {
                    mMinusButton.setEnabled(false);
                    setButtonColorState(mMinusButtonImage, BUTTON_COLOR_DIM);
                } else {
                    mMinusButtonImage.setAlpha(0.45f);
                }
            } else {
                if(isSeekbarEnable == true) {
                    setButtonColorState(mMinusButtonImage, BUTTON_COLOR_NORMAL);
                    mMinusButtonImage.setAlpha(1.0f);
                    mMinusButton.setEnabled(true);
                }
            }

        }
    };

    private final View.OnClickListener mPlusButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // One step per tap; ProgressBar clamps to 0..max, so taps at the limit change nothing.
            mSeekBar.incrementProgressBy(1);
        }
    };

    private final View.OnClickListener mMinusButtonClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            mSeekBar.incrementProgressBy(-1);
        }
    };

    private final View.OnLongClickListener mPlusButtonLongClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            // Raising the flag first makes the change listener and RptUpdater treat the following
            // steps as a repeat.
            mAutoIncrement = true; 
            mPlusButtonImage.setSelected(true);
            mPlusButton.setSelected(true);
            // First step is posted with no delay; RptUpdater then reschedules itself every
            // REP_DELAY ms.
            repeatUpdateHandler.post(new RptUpdater());
            // Returning false leaves the long press unconsumed, so the platform may still deliver
            // a click on release.
            return false;
        }
    };
    
    private final View.OnLongClickListener mMinusButtonLongClickListener = new View.OnLongClickListener() { 
        @Override
        public boolean onLongClick(View v) {
            mAutoDecrement = true;
            mMinusButtonImage.setSelected(true);
            mMinusButton.setSelected(true);
            repeatUpdateHandler.post(new RptUpdater());
            return false;
        }
    };

    /**
     * Ends a plus auto-repeat when the finger lifts, the gesture is cancelled, or the touch point
     * leaves the button's bounds.
     */
    private final View.OnTouchListener mPlusButtonOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction(); 

            // Stop auto-increment when the touch ends or leaves the button
            if (((action == MotionEvent.ACTION_UP) || 
                (action == MotionEvent.ACTION_CANCEL) || 
                (event.getX() < 0) || (event.getY() < 0) || 
                (event.getX() > mPlusButton.getWidth()) || (event.getY() > mPlusButton.getHeight()))) {

                // Only acts while a repeat is running; clearing the flag makes the next RptUpdater
                // run post nothing, which ends the chain.
                if (mAutoIncrement) { 
                    mPlusButtonImage.setSelected(false);
                    mPlusButton.setSelected(false);
                    mAutoIncrement = false; 
                    // The repeat sent onUpdate(false, ...) for every step, so the value is marked
                    // final here.
                    mSPenSeekBarChangeListner.onUpdate(true, mSeekBar.getProgress());
                    // The dimming deferred during the repeat is applied now that disabling the
                    // button no longer cuts off its touch events.
                    if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                        mPlusButtonImage.setAlpha(1.0f);
                        mPlusButton.setEnabled(false);
                        setButtonColorState(mPlusButtonImage, BUTTON_COLOR_DIM);
                    }
                    mPlusButton.playSoundEffect(SoundEffectConstants.CLICK); 
                }
            } 
            // Returns false so the button still handles the event itself, including click and
            // long-click detection.
            return false; 
        }
    };

    private final View.OnTouchListener mMinusButtonOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) { 
            final int action = event.getAction(); 

            // Stop auto-decrement when the touch ends or leaves the button
            if (((action == MotionEvent.ACTION_UP) || 
                (action == MotionEvent.ACTION_CANCEL) || 
                (event.getX() < 0) || (event.getY() < 0) || 
                (event.getX() > mMinusButton.getWidth()) || (event.getY() > mMinusButton.getHeight()))) {

                if (mAutoDecrement) {
                    mMinusButtonImage.setSelected(false);
                    mMinusButton.setSelected(false);
                    mAutoDecrement = false; 
                    mSPenSeekBarChangeListner.onUpdate(true, mSeekBar.getProgress());
                    if (mSeekBar.getProgress() == 0) {
                        mMinusButtonImage.setAlpha(1.0f);
                        mMinusButton.setEnabled(false);
                        setButtonColorState(mMinusButtonImage, BUTTON_COLOR_DIM);
                    }
                    mMinusButton.playSoundEffect(SoundEffectConstants.CLICK); 
                }
            }
            return false; 
        }
    };
    
    /**
     * Keyboard counterpart of the touch listener: releasing Enter ends a repeat started by a long
     * press and reports the final value.
     */
    private final View.OnKeyListener mPlusButtonOnKeyListener = new View.OnKeyListener() { 
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) { 
            switch (keyCode) { 
                case KeyEvent.KEYCODE_ENTER: 
                if (event.getAction() == KeyEvent.ACTION_UP) { 
                    if (mAutoIncrement) { 
                        mPlusButtonImage.setSelected(false);
                        mPlusButton.setSelected(false);
                        mAutoIncrement = false; 
                        mSPenSeekBarChangeListner.onUpdate(true, mSeekBar.getProgress());
                        if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                            mPlusButtonImage.setAlpha(1.0f);
                            mPlusButton.setEnabled(false);
                            setButtonColorState(mPlusButtonImage, BUTTON_COLOR_DIM);
                        }
                    } 
                } 
                break; 
            } 
            return false; 
        }
    };

    private final View.OnKeyListener mMinusButtonOnKeyListener = new View.OnKeyListener() { 
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) { 
            switch (keyCode) { 
                case KeyEvent.KEYCODE_ENTER: 
                        if (event.getAction() == KeyEvent.ACTION_UP) { 
                            if (mAutoDecrement) {
                                mMinusButtonImage.setSelected(false);
                                mMinusButton.setSelected(false);
                                mAutoDecrement = false; 
                                mSPenSeekBarChangeListner.onUpdate(true, mSeekBar.getProgress());
                                if (mSeekBar.getProgress() == 0) {
                                    mMinusButtonImage.setAlpha(1.0f);
                                    mMinusButton.setEnabled(false);
                                    setButtonColorState(mMinusButtonImage, BUTTON_COLOR_DIM);
                                }
                            } 
                        } 
                        break; 
            }
            return false; 
        }
    };
    
    /**
     * Steps the bar by one on D-pad right or left when it has focus; key-up events are consumed
     * without a step.
     */
    private final View.OnKeyListener mSeekbarKeyListner = new View.OnKeyListener() { 
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) { 
        switch (keyCode) { 
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (mSeekBar.isFocused() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                        // At a limit the key returns false so it falls through to default handling
                        // instead of being swallowed.
                        return false;
                    }
                    mSeekBar.incrementProgressBy(1);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (mSeekBar.isFocused() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mSeekBar.getProgress() == 0) {
                        return false;
                    }
                    mSeekBar.incrementProgressBy(-1);
                }
                return true;
            }
            return false; 
        }
    };

    /**
     * One repeat step: moves the bar by one in the active direction and posts a fresh instance
     * after REP_DELAY ms, so the chain lasts exactly as long as a flag is set.
     */
    class RptUpdater implements Runnable {
        public void run() { 
            try {
                if (mSeekBar != null) {
                    if (mAutoIncrement) {
                        mSeekBar.incrementProgressBy(1);
                        repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
                    } else if (mAutoDecrement) {
                        mSeekBar.incrementProgressBy(-1);
                        repeatUpdateHandler.postDelayed(new RptUpdater(), REP_DELAY);
                    }
                }
            } catch (final NullPointerException e) {
                // A NullPointerException in a step, for example after close() has dropped views,
                // is printed; the repost isn't reached, so the chain stops.
                e.printStackTrace();
            }
        }
    }

    /**
     * Instance paths are built on each construction from mDefaultPath's current value; the
     * five-argument constructor replaces progressBgPath before initView reads it.
     */
    private String progressBgPath = mDefaultPath+"pen_seekbar_bg_shape";
    private final String thumbBgLinePath = mDefaultPath+"snote_popup_progress_handler_line";
    private final String thumbBgPath = mDefaultPath+"snote_popup_progress_handler";
    private final String plusCtrlPath = mDefaultPath+"snote_popup_progress_btn_plus_mtrl";
    private final String minusCtrlPath = mDefaultPath+"snote_popup_progress_btn_minus_mtrl";

    /**
     * Creates the helpers initView needs and builds the row for the given slider type.
     */
    public SPenSeekBarView(final Context context, final float screenRatio, final SpenUtilImageLoader spenUtilImageLoader, int setType) {
        super(context);
        mContext = context;
        mUtilImage = new SPenUtilImage(mContext, "", screenRatio);
        mStringUtil = new SPenUtilText(mContext);
        mSpenUtilLayout = new SpenUtilLayout(mContext);
        mSeekbarType = setType;
        initView();
    }

    public SPenSeekBarView(final Context context, final float screenRatio, final SpenUtilImageLoader spenUtilImageLoader, int setType, final String bgPath) {
        super(context);
        mContext = context;
        mUtilImage = new SPenUtilImage(mContext, "", screenRatio);
        mStringUtil = new SPenUtilText(mContext);
        mSpenUtilLayout = new SpenUtilLayout(mContext);
        mSeekbarType = setType;
        // Set before initView so penSeekbar loads this track background instead of the default
        // one.
        progressBgPath = bgPath;
        initView();
    }

    /**
     * Loads sizes, builds the row, attaches listeners, then applies type-specific maxima and
     * offsets; the order matters because seekbarLayout reads the sizes and setSeekbarListener
     * needs the views it creates.
     */
    protected void initView() {
        SEEKBAR_LAYOUT_HEIGHT = mSpenUtilLayout.getDimensionPixelSize("seekbar_layout_height");
        RIPPLE_EFFECT_OPACITY = mSpenUtilLayout.getInteger("common_ripple_effect_opacity");
        PROGRESS_TEXT_WIDTH_NORMAL = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_width_normal");
        PROGRESS_TEXT_WIDTH_BEAUTIFY = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_width_beautify");
        PROGRESS_TEXT_HEIGHT = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_height");
        PROGRESS_TEXT_MARGIN_TOP = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_margin_top");
        PROGRESS_TEXT_SIZE = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_size");
        BUTTON_SIZE = mSpenUtilLayout.getInteger("seekbar_button_size");
        SEEKBAR_HEIGHT = mSpenUtilLayout.getDimensionPixelSize("seekbar_height");
        SEEKBAR_PADDING_SIDE = mSpenUtilLayout.getDimensionPixelSize("seekbar_padding_side");
        SEEKBAR_PADDING_TOP = mSpenUtilLayout.getDimensionPixelSize("seekbar_padding_top");
        SEEKBAR_PADDING_BOTTOM = mSpenUtilLayout.getDimensionPixelSize("seekbar_padding_bottom");
        SEEKBAR_THUMB_INSET = mSpenUtilLayout.getDimensionPixelSize("seekbar_thumb_inset");
        SEEKBAR_THUMB_OFFSET = mSpenUtilLayout.getDimensionPixelSize("seekbar_thumb_offset");
        SEEKBAR_PROGRESS_WIDTH = mSpenUtilLayout.getInteger("seekbar_progress_width");
        SEEKBAR_PROGRESS_HEIGHT_SIZE = mSpenUtilLayout.getInteger("seekbar_progress_height_size");
        SEEKBAR_PROGRESS_HEIGHT_ALPHA = mSpenUtilLayout.getInteger("seekbar_progress_height_alpha");
        // Default track thickness; penSeekbar overwrites it by type.
        mSeekbarHeight = SEEKBAR_PROGRESS_HEIGHT_SIZE;
        mSeekbar_Offset = mSpenUtilLayout.getInteger("common_seekbar_text_offset");
        PROGRESS_BAR_TEXT_CHECK_WIDTH = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_check_width");
        PROGRESS_BAR_TEXT_DELTA_POSITION_X = mSpenUtilLayout.getDimensionPixelSize("seekbar_progress_text_delta_position_x");
        
        seekbarLayout();
        setSeekbarListener();

        // Size and alpha maxima may be replaced later: setPenInfo recomputes the size maximum from
        // the pen bounds.
        if (mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
            mSeekBar.setMax(PEN_ALPHA_MAX);
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_CURSIVE) {
            mSeekBar.setMax(BEAUTIFY_ADVANCE_CURSIVE_MAX_VALUE);
            mSeekbar_Offset = mSpenUtilLayout.getInteger("common_seekbar_text_cursive_offset");
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_SUSTENANCE) {
            mSeekBar.setMax(BEAUTIFY_ADVANCE_SUSTENANCE_MAX_VALUE);
            mSeekbar_Offset = mSpenUtilLayout.getInteger("common_seekbar_text_sustance_offset");
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_DUMMY) {
            mSeekBar.setMax(BEAUTIFY_ADVANCE_DUMMY_MAX_VALUE);
            mSeekbar_Offset = mSpenUtilLayout.getInteger("common_seekbar_text_dummy_offset");
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_MODULATION) {
            mSeekBar.setMax(BEAUTIFY_ADVANCE_MODULATION_MAX_VALUE);
            mSeekbar_Offset = mSpenUtilLayout.getInteger("common_seekbar_text_modulation_offset");
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_REMOVER) {
            mSeekBar.setMax(REMOVER_PROGRESS_MAX);
            // Remover and eraser rows hide the divider; the eraser also gets the accent colour,
            // since setPenInfo never colours it.
            mDividerLineLayout1.setVisibility(View.GONE);
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_ERASER) {
            mSeekBar.setMax(ERASER_PROGRESS_MAX);
            setColor(SEEKBAR_COLOR);
            mDividerLineLayout1.setVisibility(View.GONE);
        }

        // From API 17 a right-to-left configuration mirrors the whole row.
        Configuration config = getResources().getConfiguration();
        if (mSdkVersion >= 17 ) {	
            if(config.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
                this.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
    }

    /**
     * Stores the pen bounds and name, then sets progress and colour for size and alpha sliders;
     * other types only keep the stored values.
     */
    public void setPenInfo(final SpenSettingPenInfo info, final float maxPensize, final float minPensize, int canvasSize) {
        mMaxPensize = maxPensize;
        mMinPensize = minPensize;
        mCanvasSize = canvasSize;
        mPenName = info.name;
        float size = info.size;
        int progress, color;
        if (mSeekbarType == SPEN_SEEKBAR_TYPE_SIZE) {
            // Maximum is the size range in tenths: max 7.2 and min 0.4 give round(6.8 * 10) = 68
            // steps.
            mSeekBar.setMax(Math.round((mMaxPensize - mMinPensize) * 10));
            // Converts the pen size to screen units, then to tenths above the minimum: size 16 on
            // a 1440 canvas is 4.0 units, so with min 0.4 progress is round(3.6 * 10) = 36.
            progress = Math.round(((size*SCREEN_UNIT/mCanvasSize)-mMinPensize) * 10);
            mSeekBar.setProgress(progress);
            color = info.color;
            // Replaces the alpha byte with 0xFF so the size slider always shows the pen colour
            // fully opaque, e.g. 0x80FF0000 becomes 0xFFFF0000.
            color = color & 0x00FFFFFF;
            color = color | 0xFF000000; 
            setColor(color);
        } else if (mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
            // Top byte of the colour is the alpha: 0x80 is 128, giving progress round(128 / 255 *
            // 99) = round(49.69) = 50.
            mPenAlpha = (info.color>>24)&0xFF;
            mSeekBar.setProgress(Math.round(((float) mPenAlpha / 255) * PEN_ALPHA_MAX));
            color = info.color;
            setColor(color);
            setAlpha(mPenAlpha);
            // The pen named by MAGIC_PEN_NAME hides the divider; every other pen shows it.
            if (MAGIC_PEN_NAME.equals(mPenName)) {
                mDividerLineLayout1.setVisibility(RelativeLayout.GONE);
            } else {
                mDividerLineLayout1.setVisibility(RelativeLayout.VISIBLE);
            }
        }
    }

    /**
     * Overload taking an int 0..255; it changes only the track background's alpha, not the view's
     * own alpha as View.setAlpha(float) would.
     */
    protected void setAlpha(int alpha) {
        bgDrawable.setAlpha(alpha);
    }

    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
    }

    /**
     * SRC_ATOP tints only the opaque pixels of the thumb image, and the fill drawable takes the
     * same colour, so thumb and filled track match.
     */
    protected void setColor(int color) {
        thumbColorDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mSeekBarColor.setColor(color);
    }

    protected void setText(String str) {
        mPenSeekbarTextView.setText(str);
    }

    /**
     * Enabling restores the accent colour, shows and repositions the label, and sets each button
     * from the current progress; disabling dims everything and hides the label.
     */
    protected void setEnableSeekbar(boolean value) {
        if (value == true) {
            setColor(SEEKBAR_COLOR);
            mSeekBar.setEnabled(value);
            mPenSeekbarTextView.setVisibility(View.VISIBLE);             
            int deltaPos = 0;
            Paint paint = new Paint();
            int widthDp = mUtilImage.getIntValueAppliedDensity(paint.measureText(mPenSeekbarTextView.getText().toString()));
            if (widthDp > PROGRESS_BAR_TEXT_CHECK_WIDTH) {
                deltaPos = PROGRESS_BAR_TEXT_DELTA_POSITION_X;
            }
            mPenSeekbarTextView.setX(getThumbCentralX() + mSeekbar_Offset - deltaPos);
            mPenSeekbarTextView.setY(PROGRESS_TEXT_MARGIN_TOP);   

            if (mSeekBar.getProgress() == mSeekBar.getMax()) {
                mPlusButton.setSelected(false);
                mPlusButtonImage.setSelected(false);
                mPlusButton.setEnabled(false);
                setButtonColorState(mPlusButtonImage, BUTTON_COLOR_DIM);
                // A repeat running when the bar is re-enabled at a limit is stopped by clearing
                // its flag.
                if (mAutoIncrement) {
                    mAutoIncrement = false;
                }
            } else {
                mPlusButton.setEnabled(true);
                setButtonColorState(mPlusButtonImage, BUTTON_COLOR_NORMAL);
            }
            if (mSeekBar.getProgress() == 0) {
                mMinusButtonImage.setSelected(false);
                mMinusButton.setSelected(false);
                mMinusButton.setEnabled(false);
                setButtonColorState(mMinusButtonImage, BUTTON_COLOR_DIM);
                if (mAutoDecrement) {
                    mAutoDecrement = false;
                }
            } else {
                mMinusButton.setEnabled(true);
                setButtonColorState(mMinusButtonImage, BUTTON_COLOR_NORMAL);
            }
        } else {
            // The text view is hidden rather than emptied, so its text is kept for when the slider
            // is enabled again.
            setColor(SEEKBAR_COLOR_DIM);
            mSeekBar.setEnabled(value);
            mPlusButton.setEnabled(value);
            setButtonColorState(mPlusButtonImage, BUTTON_COLOR_DIM);
            mMinusButton.setEnabled(value);
            setButtonColorState(mMinusButtonImage, BUTTON_COLOR_DIM);
            mPenSeekbarTextView.setVisibility(View.GONE);
        }
        
        // Stored last so the change listener sees the new state on any later progress change.
        isSeekbarEnable = value;
    }

    /**
     * Null checks let this run only against views that seekbarLayout has already found.
     */
    private void setSeekbarListener() {
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
            mSeekBar.setOnKeyListener(mSeekbarKeyListner);
        }
        if (mPlusButton != null) {
            mPlusButton.setOnClickListener(mPlusButtonClickListener);
            mPlusButton.setOnLongClickListener(mPlusButtonLongClickListener);
            mPlusButton.setOnTouchListener(mPlusButtonOnTouchListener);
            mPlusButton.setOnKeyListener(mPlusButtonOnKeyListener);
        }
        if (mMinusButton != null) {
            mMinusButton.setOnClickListener(mMinusButtonClickListener);
            mMinusButton.setOnLongClickListener(mMinusButtonLongClickListener);
            mMinusButton.setOnTouchListener(mMinusButtonOnTouchListener);
            mMinusButton.setOnKeyListener(mMinusButtonOnKeyListener);
        }
    }

    /**
     * Inflates the row layout and picks its parts by child index: 0 label, 1 minus layout, 2 plus
     * layout, 3 seek bar, 4 divider, 5 large-size text layout; the layout resource must keep this
     * order.
     */
    private void seekbarLayout() {
        RelativeLayout.LayoutParams params;

        seekbarLayout = (RelativeLayout) mSpenUtilLayout.getLayout("setting_seekbar_layout_v40");
        
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SEEKBAR_LAYOUT_HEIGHT);
        seekbarLayout.setLayoutParams(params);
        int plusLayoutId = 2;
        RelativeLayout plusLayout = (RelativeLayout) seekbarLayout.getChildAt(plusLayoutId);
        mPlusButtonImage = (ImageView) plusLayout.getChildAt(0);
        mPlusButton = (Button) plusLayout.getChildAt(1);
        
        // One oval serves as the ripple mask for both buttons.
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // Below API 16 the deprecated setBackgroundDrawable is used; API 21 and later get a tinted
        // control image with an oval ripple; versions in between use state-list backgrounds with
        // setBackground.
        if (mSdkVersion < 16) {
            mPlusButtonImage.setBackgroundDrawable(mUtilImage.setDrawableDimImg(plusBgPath, plusBgPressPath, plusBgFocusPath, plusBgDimPath, BUTTON_SIZE, BUTTON_SIZE));
            mPlusButton.setBackgroundColor(0);
        } else if(mSdkVersion >= 21) {
            mPlusButtonImage.setImageDrawable(mUtilImage.setDrawableImg(plusCtrlPath, BUTTON_SIZE, BUTTON_SIZE));
            mPlusButton.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(RIPPLE_EFFECT_OPACITY, 0, 0, 0)), null, oval));
            setButtonColorState(mPlusButtonImage, BUTTON_COLOR_NORMAL);
        }else {
            mPlusButtonImage.setBackground(mUtilImage.setDrawableDimImg(plusBgPath, plusBgPressPath, plusBgFocusPath, plusBgDimPath, BUTTON_SIZE, BUTTON_SIZE));
            mPlusButton.setBackgroundColor(0);
        }

        int minusLayoutId = 1;
        RelativeLayout minusLayout = (RelativeLayout) seekbarLayout.getChildAt(minusLayoutId);
        mMinusButtonImage = (ImageView) minusLayout.getChildAt(0);
        mMinusButton = (Button) minusLayout.getChildAt(1);
        
        // Spoken descriptions depend on the type: thick and thin for size, opaque and transparent
        // for alpha, large and small for remover and eraser, plus and minus for beautify types.
        if(mSeekbarType == SPEN_SEEKBAR_TYPE_SIZE) {
            mPlusButton.setContentDescription(mStringUtil.setString("string_thick"));
            mMinusButton.setContentDescription(mStringUtil.setString("string_thin"));
        }else if(mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
            mPlusButton.setContentDescription(mStringUtil.setString("string_opaque"));
            mMinusButton.setContentDescription(mStringUtil.setString("string_transparent"));
        }else if(mSeekbarType == SPEN_SEEKBAR_TYPE_REMOVER || mSeekbarType == SPEN_SEEKBAR_TYPE_ERASER) {
            mPlusButton.setContentDescription(mStringUtil.setString("string_large"));
            mMinusButton.setContentDescription(mStringUtil.setString("string_small"));
        }else {
            mPlusButton.setContentDescription(mStringUtil.setString("string_plus"));
            mMinusButton.setContentDescription(mStringUtil.setString("string_minus"));
        }
        
        if (mSdkVersion < 16) {
            mMinusButtonImage.setBackgroundDrawable(mUtilImage.setDrawableDimImg(minusBgPath, minusBgPressPath, minusBgFocusPath, minusBgDimPath, BUTTON_SIZE, BUTTON_SIZE));
            mMinusButton.setBackgroundColor(0);
        } else if (mSdkVersion >= 21) {
            mMinusButtonImage.setImageDrawable(mUtilImage.setDrawableImg(minusCtrlPath, BUTTON_SIZE, BUTTON_SIZE));
            mMinusButton.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(RIPPLE_EFFECT_OPACITY, 0, 0, 0)), null, oval));
            setButtonColorState(mMinusButtonImage, BUTTON_COLOR_NORMAL);
        } else {
            mMinusButtonImage.setBackground(mUtilImage.setDrawableDimImg(minusBgPath, minusBgPressPath, minusBgFocusPath, minusBgDimPath, BUTTON_SIZE, BUTTON_SIZE));
            mMinusButton.setBackgroundColor(0);
        }

        mSeekBarColor = new GradientDrawable();
        // mSeekBarColor must exist first because penSeekbar wraps it as the track fill.
        mSeekBar = penSeekbar(mSeekBarColor);

        mPenSeekbarTextView = (TextView) seekbarLayout.getChildAt(0);
        mPenSeekbarTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        mPenSeekbarTextView.setTextColor(Color.rgb(86, 87, 91));
        mPenSeekbarTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, PROGRESS_TEXT_SIZE);

        // Beautify labels get the wider width and wrap their height; the others use the normal
        // width and fixed height, and only the size slider reveals child 5.
        if (mSeekbarType > SPEN_SEEKBAR_TYPE_ALPHA) {
            mPenSeekbarTextView.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
            params = new RelativeLayout.LayoutParams(PROGRESS_TEXT_WIDTH_BEAUTIFY, RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            mPenSeekbarTextView.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
            params = new RelativeLayout.LayoutParams( PROGRESS_TEXT_WIDTH_NORMAL, PROGRESS_TEXT_HEIGHT);
            if(mSeekbarType == SPEN_SEEKBAR_TYPE_SIZE){
                RelativeLayout largeTextLayout;
                largeTextLayout = (RelativeLayout) seekbarLayout.getChildAt(5);
                largeTextLayout.setVisibility(View.VISIBLE);
            }
            
        }

        int layoutId = 4;
        mDividerLineLayout1 = (RelativeLayout) seekbarLayout.getChildAt(layoutId);

        params.addRule(RelativeLayout.ALIGN_BASELINE);
        mPenSeekbarTextView.setIncludeFontPadding(false);
        mPenSeekbarTextView.setLayoutParams(params);
        // The inflated row becomes this view's only child.
        this.addView(seekbarLayout);
    }

    /**
     * Configures the seek bar at child 3: padding, a layered thumb, a two-layer track, fixed track
     * height, split track off and a selection touch listener.
     */
    private SeekBar penSeekbar(final GradientDrawable progressDrawable) { 
        SeekBar seekBar;
        int seekbarId = 3;
        seekBar = (SeekBar) seekbarLayout.getChildAt(seekbarId);
        seekBar.setMinimumHeight(SEEKBAR_HEIGHT);
        seekBar.setPadding(SEEKBAR_PADDING_SIDE, SEEKBAR_PADDING_TOP, SEEKBAR_PADDING_SIDE, SEEKBAR_PADDING_BOTTOM);

        // Both thumb layers get the same inset, so the colourable body and its outline line up.
        thumbColorDrawable = new InsetDrawable(mUtilImage.setDrawableImg(thumbBgPath), SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET);
        InsetDrawable thumbLineDrawable = new InsetDrawable(mUtilImage.setDrawableImg(thumbBgLinePath), SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET);

        LayerDrawable layerThumbDrawable;
        // Below API 22 an oval sized to SEEKBAR_HEIGHT sits under the thumb layers, giving the
        // thumb its intrinsic size.
        if (mSdkVersion < 22) {
            ShapeDrawable shapeThumbdrawable = new ShapeDrawable(new OvalShape());
            shapeThumbdrawable.setIntrinsicWidth(SEEKBAR_HEIGHT);
            shapeThumbdrawable.setIntrinsicHeight(SEEKBAR_HEIGHT);
            InsetDrawable insetThumbDrawable = new InsetDrawable(shapeThumbdrawable, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET, SEEKBAR_THUMB_INSET);
            layerThumbDrawable = new LayerDrawable(new Drawable[] { insetThumbDrawable, thumbColorDrawable, thumbLineDrawable });
        } else {
            layerThumbDrawable = new LayerDrawable(new Drawable[] { thumbColorDrawable, thumbLineDrawable });
        }
        
        seekBar.setThumb(layerThumbDrawable);
        // Thumb offset also feeds the label position through getThumbCentralX.
        seekBar.setThumbOffset(SEEKBAR_THUMB_OFFSET);

        progressDrawable.setColor(Color.TRANSPARENT);
        progressDrawable.setStroke(1, Color.parseColor("#b4bcc0"));

        // ClipDrawable shows the part of the fill left of the current progress, because
        // ProgressBar drives its level from progress.
        ClipDrawable seekBarColor = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        
        // Only the opacity slider scales the background to explicit width and height; other types
        // use the image's own size.
        if (mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
            bgDrawable = mUtilImage.setDrawableImg(progressBgPath, SEEKBAR_PROGRESS_WIDTH, SEEKBAR_PROGRESS_HEIGHT_ALPHA);
            mSeekbarHeight = SEEKBAR_PROGRESS_HEIGHT_ALPHA;
        } else {
            mSeekbarHeight = SEEKBAR_PROGRESS_HEIGHT_SIZE;
            bgDrawable = mUtilImage.setDrawableImg(progressBgPath);
        }

        InsetDrawable progressColor = new InsetDrawable(bgDrawable, 0, 0, 0, 0);
        try{
            // Writes ProgressBar's private minimum and maximum height so the track keeps the
            // density-scaled thickness; if a field is missing or inaccessible the error is printed
            // and the platform default stays.
            Field min = ProgressBar.class.getDeclaredField("mMinHeight");
            min.setAccessible(true);
            Field max = ProgressBar.class.getDeclaredField("mMaxHeight");
            max.setAccessible(true);
            try {
                min.setInt(seekBar, mUtilImage.getIntValueAppliedDensity(mSeekbarHeight));
                max.setInt(seekBar, mUtilImage.getIntValueAppliedDensity(mSeekbarHeight));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }catch (NoSuchFieldException e){
            e.printStackTrace();
        }

        // Background goes under the clipped fill, so the unfilled part of the track shows the
        // background.
        seekBar.setProgressDrawable(new LayerDrawable(new Drawable[] { progressColor, seekBarColor }));
        
        if (mSdkVersion >= 21) {
            Method method;
            try {
                // Called through reflection; turning the split track off lets the track run
                // continuously under the thumb, and any reflection failure is printed and skipped.
                method = AbsSeekBar.class.getMethod("setSplitTrack", boolean.class);
                try {
                    method.invoke(seekBar, false);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Ripple with no mask gives touch feedback on the whole seek bar from API 21.
            seekBar.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(RIPPLE_EFFECT_OPACITY, 0, 0, 0)), null, null));
        }

        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN :
                        seekBar.setSelected(true);
                        // On touch-down the opacity slider reapplies mPenAlpha to the track
                        // background, except for the pen named by HIGHLIGHT_PEN_NAME.
                        if (!mPenName.equals(HIGHLIGHT_PEN_NAME) && mSeekbarType == SPEN_SEEKBAR_TYPE_ALPHA) {
                            setAlpha(mPenAlpha);
                        }
                        return true;
                    case MotionEvent.ACTION_UP :
                    case MotionEvent.ACTION_CANCEL :
                        seekBar.setSelected(false);
                        break;
                }
                return false;
            }
        });
        return seekBar;
    }

    /**
     * Returns the x of the thumb's centre in the seek bar's coordinates, or 0 before the seek bar
     * exists.
     */
    private int getThumbCentralX() {
        if (mSeekBar != null) {
            Rect rect = mSeekBar.getThumb().getBounds();
            // Half the thumb offset uses integer division (an offset of 15 adds 7) before the
            // exact centre of the thumb bounds is added.
            float centerX = mSeekBar.getThumbOffset()/2 + rect.exactCenterX();
            return (int) centerX;
        } else {
            return 0;
        }
    }

    @Override 
    protected void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == View.VISIBLE) {
            try {
                if (mPenSeekbarTextView != null && mSeekBar != null) {
                    // Repositioning is posted so it runs on a later turn of the message queue,
                    // after the thumb bounds have been set for the newly visible row.
                    mPenSeekbarTextView.post(new Runnable() { 
                        public void run() {
                            if(mUtilImage != null && mPenSeekbarTextView != null) {
                                int deltaPos = 0;
                                Paint paint = new Paint();
                                if(mUtilImage.getIntValueAppliedDensity(paint.measureText(mPenSeekbarTextView.getText().toString())) > PROGRESS_BAR_TEXT_CHECK_WIDTH){
                                    deltaPos = PROGRESS_BAR_TEXT_DELTA_POSITION_X;
                                }
                                mPenSeekbarTextView.setX(getThumbCentralX() + mSeekbar_Offset - deltaPos);
                            }
                        }
                    });
                }
            } catch (final NullPointerException e) {
                e.printStackTrace();
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    protected void setSPenSeekBarChangeListener(final SPenSeekBarChangeListner spenSeekBarChangeListner) {
        mSPenSeekBarChangeListner = spenSeekBarChangeListner;
    }
	
    /**
     * From API 21 the image is tinted with the given colour; earlier versions use alpha instead,
     * 0.45 for BUTTON_COLOR_DIM and 1.0 for any other colour.
     */
    private void setButtonColorState(ImageView buttonImage, int color) {
        if (mSdkVersion >= 21) {
            buttonImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } else {
            if (color == BUTTON_COLOR_DIM) {
                buttonImage.setAlpha(0.45f);
            } else {
                buttonImage.setAlpha(1.0f);
            }
        }
    }
    
    /**
     * Unbinds drawables from each child view and drops the references; mUtilImage is nulled last
     * because every unbind uses it, and its null state makes later calls return at once.
     */
    protected void close() {
        if (mUtilImage == null) { 
            return;
        }		
        mUtilImage.unbindDrawables(mPenSeekbarTextView);
        mPenSeekbarTextView = null; 

        mUtilImage.unbindDrawables(mMinusButtonImage);
        mMinusButtonImage = null; 

        mUtilImage.unbindDrawables(mMinusButton);
        mMinusButton = null; 

        mUtilImage.unbindDrawables(mPlusButtonImage);
        mPlusButtonImage = null; 

        mUtilImage.unbindDrawables(mPlusButton);
        mPlusButton = null; 

        mUtilImage.unbindDrawables(mSeekBar);
        mSeekBar = null;
        mSeekBarColor = null;

        mStringUtil = null;
        mSpenUtilLayout = null;
        mUtilImage = null; 
    }
	
    /**
     * Callback set for the owner of the slider; the drag events and onProgressChanged carry the
     * slider type so one listener can serve several sliders.
     */
    protected interface SPenSeekBarChangeListner {
        void onStopTrackingTouch(final SeekBar seekBar, int seekbarType);
        void onStartTrackingTouch(final SeekBar seekBar, int seekbarType);
        void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser, int seekbarType);
        /**
         * isFinished is true when a value is final (drag end, tap, end of an auto-repeat) and
         * false for intermediate drag or repeat steps.
         */
        void onUpdate(final boolean isFinished, final int progress);
    }

}
