/*
 * Shows a full-screen dialog for picking a color, with a hue/saturation wheel, a brightness seek
 * bar, a preview of the old and new colors, and a row of recently used colors that is kept in
 * SharedPreferences. The wheel, the seek bar and the recent-color buttons all update the shared
 * mHsv array and mCurrentColor, and each one repaints pickedColorView. The Done button reports
 * mCurrentColor to the registered listener, moves that color to the front of the recent list, and
 * then tears down the views. While the dialog is shown, a layout listener on the view passed to
 * show(View) rebuilds the whole view tree when the orientation changes, keeping the current color
 * and focus.
 */
package com.samsung.android.sdk.pen.settingui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

class SpenColorGradationPopup extends Dialog {
    private static final String COLOR_PICKER_LAYOUT_VERSION = "setting_color_picker_layout_v41";

    /**
     * The size fields below are static but are filled in again from resources by each constructor
     * call, so the last dialog created sets them for all instances.
     */
    private static String TAG = "SpenColorGradationPopup";
    private static int COLOR_FOCUS_WHEEL_THICKNESS;
    private static int DONE_BUTTON_PADDING = 0;
    private static int PORTRAIT_POINT_SIZE = 0;
    private static int PORTRAIT_WHEEL_SIZE = 0;
    private static final String colorFocusStringPath = "snote_popup_color_picker_focused";
    private static final String colorPickerBg = "snote_popup_bg";
    private static final String colorPickerPreviewBg = "color_picker_preview_bg";
    private static final String pointCircle = "color_picker_point";
    private static int PORTRAIT_POINT_SIZE_DP = 0;
    protected static int CONTENT_POINT_SIZE = 0;
    private static final String thumbColorSeekbar = "color_picker_point_circle_2";
    private static int TRACK_SEEK_HEIHT = 0;
    private static int THUMB_SEEK_SIZE = 0;
    private static int SEEKBAR_OFFSET = 0;
    private static int RECENT_COLOR_BUTTON_MAX = 7;
    private static final String RECENT_COLORS = "RECENT_COLORS";
    private static final String showActionTextPath = "tw_btn_show_action_text_mtrl";
    private static int SCROLL_VIEW_MARGIN_TOP = 0;
    /**
     * Fill color for an empty recent-color slot, which is stored as 0.
     */
    private static final int DEFAULT_COLOR = 0xFFE6E6E6;
    private Context mColorGradationContext = null;
    private final SharedPreferences mSharedPreferences;
    private int[] mColorTableSet;
    private RelativeLayout mParentlayout;
    private ViewGroup totalLayout;
    private RelativeLayout pickerRound;
    private View pickedColorView;
    private TextView mCurrentColorTextView;
    private TextView mNewColorTextView;
    private RelativeLayout mRecentColorLayout;
    private ImageView[] mColorButtons;
    private SPenUtilImage mUtilImage;
    private SpenUtilLayout mUtilLayout;
    private SPenUtilText mUtilText;
    private GradientView mGradientView;
    private GradientDrawable progressDrawable;
    private View mColorFocusedCursor;
    private int[] mColors;
    private int mCurrenLayoutDirection = View.LAYOUT_DIRECTION_LTR;
    /**
     * Working color that the Done button reports; the constructor and Color.HSVToColor always give
     * it full alpha.
     */
    private int mCurrentColor = 0xFFFFFFFF;
    private final int SDK_VERSION = Build.VERSION.SDK_INT;
    private int mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
    private SeekBar mColorSeekBar;
    private TextView doneTextView;
    /**
     * Color passed to the constructor, shown unchanged in the old-color preview; unlike
     * mCurrentColor, its alpha is not forced opaque.
     */
    private final int mOldColor;
    private final int mRadius;
    /**
     * Radius of the saturation disk and the furthest point the wheel cursor can reach, inset from
     * the wheel edge by half the content point size.
     */
    private final int ORBITAL_RADIUS;
    /**
     * Hue in degrees, saturation and value, shared by the wheel, the seek bar and
     * setColorForGradient; each input edits its own slot and rebuilds the color from all three.
     */
    private float[] mHsv = new float[3];
    private ColorPickerGradientChangedListener mColorPickerGradientChangedListener;
    private boolean mIsSoftInputShow = false;
    private SpenShowButtonBgObserver mSpenSettingObserver;
    private View mObserveView;

    public interface ColorPickerGradientChangedListener {
        public void onColorChanged(int color);
    }

    /**
     * Consumes ACTION_DOWN, so the seek bar's own touch handling never receives it; every other
     * action returns false and passes through.
     */
    private View.OnTouchListener mColorSeekBarOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View seekbar, MotionEvent event) {
            int action;
            action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                default:
                    break;
            }
            return false;
        }
    };
    private SeekBar.OnSeekBarChangeListener mOnColorSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        // Maps progress to HSV value, for example 128 gives 128 / 255 ≈ 0.502, and keeps the hue
        // and saturation taken from the wheel.
        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
            mHsv[2] = progress / 255.0f;
            mCurrentColor = Color.HSVToColor(mHsv);
            pickedColorView.setBackgroundColor(mCurrentColor);
            pickedColorView.invalidate();
        }

        public void onStartTrackingTouch(SeekBar seekbar) {
        }

        public void onStopTrackingTouch(SeekBar seekbar) {
        }
    };
    private View.OnFocusChangeListener mColorFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The cursor is null before initColorPalette runs and after close.
            if (mColorFocusedCursor == null) {
                return;
            }
            // Places the focus ring around the focused button, shifted up and to the side by the
            // ring thickness, because the ring is that much larger on every side.
            if (hasFocus) {
                RelativeLayout.LayoutParams rParam = (RelativeLayout.LayoutParams) view.getLayoutParams();
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mColorFocusedCursor
                        .getLayoutParams();
                param.topMargin = rParam.topMargin - COLOR_FOCUS_WHEEL_THICKNESS;
                // Once an RTL button is seen, mCurrenLayoutDirection stays RTL, and later buttons
                // use right margins based on their own left margin.
                if (SDK_VERSION >= 17 && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    mCurrenLayoutDirection = View.LAYOUT_DIRECTION_RTL;
                    param.rightMargin = rParam.rightMargin - COLOR_FOCUS_WHEEL_THICKNESS;
                    param.leftMargin = 0;
                } else if (mCurrenLayoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    param.rightMargin = rParam.leftMargin - COLOR_FOCUS_WHEEL_THICKNESS;
                    param.leftMargin = 0;
                } else {
                    param.leftMargin = rParam.leftMargin - COLOR_FOCUS_WHEEL_THICKNESS;
                    param.rightMargin = 0;
                }
                mColorFocusedCursor.setLayoutParams(param);
                mColorFocusedCursor.setVisibility(View.VISIBLE);

            } else {
                mColorFocusedCursor.setVisibility(View.GONE);
            }
        }
    };
    private View.OnClickListener mRecentColorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int type = 0;
            // Finds which slot was tapped by comparing against the stored button array.
            for (type = 0; type < RECENT_COLOR_BUTTON_MAX; type++) {
                if (v.equals(mColorButtons[type])) {
                    // setColorForGradient changes the seek bar progress, which runs
                    // onProgressChanged and recomputes mCurrentColor from HSV; the assignment
                    // below then restores the exact stored color.
                    setColorForGradient(mColorTableSet[type]);
                    pickedColorView.setBackgroundColor(mColorTableSet[type]);
                    mCurrentColor = mColorTableSet[type];
                    break;
                }
            }
        }
    };
    private View.OnClickListener mDoneButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mColorPickerGradientChangedListener != null) {
                mColorPickerGradientChangedListener.onColorChanged(mCurrentColor);
            }
            // The recent list is saved before dismiss, because dismiss calls close, which nulls
            // mColorTableSet.
            saveRecentColors();
            dismiss();
            // By this point dismiss has already run close, so this call returns early because
            // mUtilImage is null.
            close();
        }
    };
    private final View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom) {
            // A null context means close has run; the listener then does nothing.
            if (mColorGradationContext == null) {
                return;
            }
            int newOrientation = mColorGradationContext.getResources().getConfiguration().orientation;
            // Layout changes that keep the same orientation are ignored, so the view tree is
            // rebuilt only on a real rotation.
            if (newOrientation == mCurrentOrientation) {
                return;
            }
            mCurrentOrientation = newOrientation;

            if (mParentlayout == null) {
                return;
            }

            // Focus is recorded before removeAllViews, because the old views are discarded and new
            // ones take their place.
            boolean isOnFocusedDoneButton = doneTextView.isFocused();
            int focusedColorPos = getFocusedRecentColorIndex();

            mParentlayout.removeAllViews();
            // initView loads a new layout for the new orientation and builds a new GradientView,
            // seek bar and palette, so listeners must be attached again and the color reapplied.
            initView();
            setContentView(mParentlayout);
            setListener();
            setColorForGradient(mCurrentColor);

            if (isOnFocusedDoneButton) {
                doneTextView.requestFocus();
            }

            // Focus on Done takes priority over a focused recent-color button.
            if (!isOnFocusedDoneButton && focusedColorPos != -1) {
                mColorButtons[focusedColorPos].requestFocus();
            }
        }
    };

    public SpenColorGradationPopup(Context context, int color) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mColorGradationContext = context;
        // The preferences file name is the package name followed by RECENT_COLORS, and the same
        // string is used as the key inside it.
        mSharedPreferences = context.getSharedPreferences(context.getPackageName() + RECENT_COLORS, Context.MODE_PRIVATE);
        mUtilImage = new SPenUtilImage(context, "", 1.0f);
        mUtilText = new SPenUtilText(context);
        mUtilLayout = new SpenUtilLayout(context);
        // Forces full alpha, for example 0x00336699 becomes 0xFF336699, so the working color is
        // always opaque and never equals the 0 used for empty slots.
        mCurrentColor = color | 0xff000000;
        mSpenSettingObserver = new SpenShowButtonBgObserver(context, mUtilImage);

        mOldColor = color;
        mCurrentOrientation = mColorGradationContext.getResources().getConfiguration().orientation;
        PORTRAIT_POINT_SIZE_DP = mUtilLayout.getInteger("color_picker_popup_point_circle_size");
        THUMB_SEEK_SIZE = mUtilLayout.getInteger("color_picker_popup_seekbar_thumb_size");
        SEEKBAR_OFFSET = mUtilLayout.getDimensionPixelSize("color_picker_popup_seekbar_offset");
        TRACK_SEEK_HEIHT = mUtilLayout.getDimensionPixelSize("color_picker_popup_seekbar_track_height");
        PORTRAIT_WHEEL_SIZE = mUtilLayout.getDimensionPixelSize("color_picker_popup_wheel_size");
        PORTRAIT_POINT_SIZE = mUtilLayout.getDimensionPixelSize("color_picker_popup_point_size_v41");
        COLOR_FOCUS_WHEEL_THICKNESS = mUtilLayout
                .getDimensionPixelSize("color_picker_popup_color_focus_wheel_thickness");
        DONE_BUTTON_PADDING = mUtilLayout.getDimensionPixelSize("common_done_button_padding");
        SCROLL_VIEW_MARGIN_TOP = mUtilLayout.getDimensionPixelSize("color_picker_popup_scroll_view_margin_top");
        CONTENT_POINT_SIZE = mUtilLayout.getDimensionPixelSize("color_picker_popup_content_point_size_v41_2");
        // For example, a 200 px wheel gives mRadius 100, and a 20 px content point gives
        // ORBITAL_RADIUS 90.
        mRadius = PORTRAIT_WHEEL_SIZE / 2;
        ORBITAL_RADIUS = mRadius - (CONTENT_POINT_SIZE / 2);
        // initView must run before setColorForGradient, which needs the seek bar,
        // progressDrawable, mColors and mGradientView that initView creates.
        initView();
        setContentView(mParentlayout);
        setColorForGradient(mOldColor);
        // The seek-bar listener is attached only after the initial progress is set, so that first
        // setProgress does not run onProgressChanged.
        setListener();
    }

    /**
     * mIsSoftInputShow records whether this call actually hid a visible keyboard, so that dismiss
     * can show it again.
     */
    public void show(View observeView) {
        InputMethodManager imm = (InputMethodManager) mColorGradationContext
                .getSystemService(mColorGradationContext.INPUT_METHOD_SERVICE);
        // Hides the soft input while the popup is shown.
        mIsSoftInputShow = imm.hideSoftInputFromWindow(observeView.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        show();
        // Only one observed view is kept; the listener is moved from any earlier view to the new
        // one.
        if (mObserveView != null) {
            mObserveView.removeOnLayoutChangeListener(mLayoutChangeListener);
        }
        mObserveView = observeView;
        observeView.addOnLayoutChangeListener(mLayoutChangeListener);
    }

    /**
     * Splits the color into HSV and drives the seek bar from the value; for example, 0xFF808080
     * gives value ≈ 0.502 and progress (int)(0.502 * 255) = 128.
     */
    private void setColorForGradient(int color) {
        Color.colorToHSV(color, mHsv);

        mColorSeekBar.setProgress((int) (mHsv[2] * 255));
        // The track's right end is the same hue and saturation at full brightness, so the track
        // runs from black to the brightest version of the chosen color.
        mColors[1] = Color.HSVToColor(new float[] {mHsv[0], mHsv[1], 1.f });
        progressDrawable.setColors(mColors);
        mColorSeekBar.setProgressDrawable(progressDrawable);

        // The cursor is placed from hue and saturation only, so it stays put when only the
        // brightness changes.
        mGradientView.updateCursorPosition();
    }

    private void setListener() {
        if (doneTextView != null) {
            doneTextView.setOnClickListener(mDoneButtonClickListener);
        }

        if (mColorSeekBar != null) {
            mColorSeekBar.setOnSeekBarChangeListener(mOnColorSeekBarChangeListener);
        }
    }

    private void initView() {
        // The loaded layout's first child holds five sections by index: title bar, preview,
        // gradient wheel, seek bar and recent colors, and the code below depends on that order.
        ViewGroup colorLayout = (ViewGroup) mUtilLayout.getLayout(COLOR_PICKER_LAYOUT_VERSION);
        totalLayout = (ViewGroup) colorLayout.getChildAt(0);
        totalLayout.setBackground(mUtilImage.setDrawableImg(colorPickerBg));

        if (SDK_VERSION >= 16) {
            totalLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            totalLayout.setContentDescription("\u00a0");
        }

        // The content is wrapped in nested horizontal and vertical scroll views so that it can
        // scroll when the screen is smaller than the content.
        HorizontalScrollView hScrollView = new HorizontalScrollView(mColorGradationContext);
        hScrollView.addView(colorLayout);
        ScrollView vScrollView = new ScrollView(mColorGradationContext);
        vScrollView.addView(hScrollView);
        final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // In landscape the content is centered; in portrait it hangs from a top margin.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            params.setMargins(0, SCROLL_VIEW_MARGIN_TOP, 0, 0);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        params.alignWithParent = true;
        vScrollView.setLayoutParams(params);

        mParentlayout = new RelativeLayout(mColorGradationContext);
        // Semi-transparent black backdrop behind the popup, with alpha 76 of 255.
        mParentlayout.setBackgroundColor(Color.argb(76, 0, 0, 0));
        mParentlayout.addView(vScrollView);

        RelativeLayout subLayout = null;
        // 1. Title bar
        subLayout = (RelativeLayout) totalLayout.getChildAt(0);

        final TextView doneTextViewTitle = (TextView) subLayout.getChildAt(0);
        doneTextViewTitle.setText(mUtilText.setString("string_color_picker_tts"));

        try {
            String fontPath = FlipFontTypeface.getFontPathFlipFont(mColorGradationContext, 1);
            // Only the last path segment of the flip-font path is compared; an empty result or the
            // names monotype or default select the bundled font file, and any other name selects
            // Typeface.DEFAULT.
            String[] separated = fontPath.split("/");
            if ((separated != null) && (separated.length - 1 > 0)) {
                fontPath = separated[separated.length - 1];
            }
            if (!"monotype".equalsIgnoreCase(fontPath)
                    && !"default".equalsIgnoreCase(fontPath) && !"".equals(fontPath)) {
                doneTextViewTitle.setTypeface(Typeface.DEFAULT);
            } else {
                doneTextViewTitle.setTypeface(Typeface.createFromFile("/system/fonts/SECRobotoLight-Bold.ttf"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        doneTextView = (TextView) subLayout.getChildAt(1);
        doneTextView.setFocusable(true);
        doneTextView.setText(mUtilText.setString("string_done").toUpperCase());
        doneTextView.setContentDescription(
                mUtilText.setString("string_done") + " " + mUtilText.setString("string_button"));
        // The button background is added only on API 21 and later.
        if (SDK_VERSION >= 21) {
            mSpenSettingObserver.addButtonBackground(doneTextView, showActionTextPath, 0xFF000000, Color.argb(61, 0, 0, 0),
                    DONE_BUTTON_PADDING);
        }

        // Color Preview
        subLayout = (RelativeLayout) totalLayout.getChildAt(1);
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            subLayout.setBackground(mUtilImage.setDrawableImg(colorPickerPreviewBg));
        } else {
            subLayout.setBackgroundColor(0xFFF0F0F0);
        }

        final LinearLayout colorPreviewSubLayout = (LinearLayout) subLayout.getChildAt(0);
        mCurrentColorTextView = (TextView) subLayout.getChildAt(1);
        mCurrentColorTextView.setText(mUtilText.setString("string_color_current"));
        mNewColorTextView = (TextView) subLayout.getChildAt(2);
        mNewColorTextView.setText(mUtilText.setString("string_color_new"));
        View oldColorView = colorPreviewSubLayout.getChildAt(0);
        oldColorView.setBackgroundColor(mOldColor);

        pickedColorView = colorPreviewSubLayout.getChildAt(1);
        pickedColorView.setBackgroundColor(mCurrentColor);

        // Gradient
        RelativeLayout gradientLayout = (RelativeLayout) totalLayout.getChildAt(2);
        pickerRound = (RelativeLayout) gradientLayout.getChildAt(0);
        pickerRound.setSoundEffectsEnabled(true);
        pickerRound.setContentDescription(
                mUtilText.setString("string_select_color") + " " + mUtilText.setString("string_color_tap_to_apply"));
        mGradientView = new GradientView(mColorGradationContext);
        pickerRound.addView(mGradientView);
        FrameLayout gradFrameLayout = (FrameLayout) pickerRound.getChildAt(0);
        // The wheel frame is forced to LTR, so the hue layout and touch math do not mirror in RTL
        // locales.
        if (SDK_VERSION >= 17) {
            gradFrameLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Seekbar
        initColorSeekBar();

        // Color Palette
        initColorPalette();
    }

    private void initColorSeekBar() {
        ViewGroup colorSeekBarLayout = (ViewGroup) totalLayout.getChildAt(3);
        mColorSeekBar = (SeekBar) colorSeekBarLayout.getChildAt(0);

        // setSplitTrack is called through reflection, and each possible failure is only printed,
        // so the seek bar still works if the call fails.
        if (SDK_VERSION >= 21) {
            try {
                Method setSplitTrack = AbsSeekBar.class.getMethod("setSplitTrack", boolean.class);
                try {
                    setSplitTrack.invoke(mColorSeekBar, false);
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
        }

        // Track starts black to white; setColorForGradient and wheel touches replace index 1.
        mColors = new int[] {0xFF000000, 0xFFFFFFFF };
        progressDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, mColors);
        // Corner radius uses the track height, which rounds the ends of the track.
        progressDrawable.setCornerRadius(TRACK_SEEK_HEIHT);
        progressDrawable.setStroke(1, 0xFF8D8D8D);
        mColorSeekBar.setBackground(null);
        mColorSeekBar.setProgressDrawable(progressDrawable);
        mColorSeekBar.setThumb(mUtilImage.setDrawableImg(thumbColorSeekbar, THUMB_SEEK_SIZE,
                THUMB_SEEK_SIZE));
        mColorSeekBar.setThumbOffset(SEEKBAR_OFFSET);
        mColorSeekBar.setOnTouchListener(mColorSeekBarOnTouchListener);
    }

    private void initColorPalette() {
        // Null when no colors have been saved yet, and in that case the palette section is hidden.
        mColorTableSet = loadRecentColors();
        mRecentColorLayout = (RelativeLayout) totalLayout.getChildAt(4);

        mColorFocusedCursor = new View(mColorGradationContext);
        // The focus ring copies the first button's size plus the ring thickness on each side, so
        // it surrounds any of the equally sized buttons.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                mRecentColorLayout.getChildAt(1).getLayoutParams().width + COLOR_FOCUS_WHEEL_THICKNESS * 2,
                mRecentColorLayout.getChildAt(1).getLayoutParams().height + COLOR_FOCUS_WHEEL_THICKNESS * 2);
        mColorFocusedCursor.setLayoutParams(params);
        mColorFocusedCursor.setBackground(mUtilImage.setDrawableImg(colorFocusStringPath));
        mColorFocusedCursor.setVisibility(View.GONE);
        mRecentColorLayout.addView(mColorFocusedCursor);

        ((TextView) mRecentColorLayout.getChildAt(0)).setText(mUtilText.setString("string_recent_color"));
        if (SDK_VERSION >= 16){
            ((TextView) mRecentColorLayout.getChildAt(0)).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }else{
            ((TextView) mRecentColorLayout.getChildAt(0)).setContentDescription("\u00a0");
        }

        if (mColorTableSet != null) {
            mRecentColorLayout.setVisibility(View.VISIBLE);
            mColorButtons = new ImageView[RECENT_COLOR_BUTTON_MAX];
            // Children 1 to 7 of the recent layout are the buttons, and child 0 is the label.
            for (int i = 0; i < RECENT_COLOR_BUTTON_MAX; i++) {
                final ImageView button = (ImageView) mRecentColorLayout.getChildAt(i + 1);
                GradientDrawable buttonBg;
                // Above API 19 the circle shape is wrapped in a ripple, and its first layer is the
                // GradientDrawable whose fill is set below.
                if (SDK_VERSION > 19) {
                    button.setBackground(new RippleDrawable(mUtilImage.getColorStateList(Color.argb(61, 0, 0, 0)),
                            mUtilImage.setDrawableImg("color_circle_shape"), null));
                    RippleDrawable ripple = (RippleDrawable) button.getBackground();
                    buttonBg = (GradientDrawable) ripple.getDrawable(0);
                } else {
                    button.setBackground(mUtilImage.setDrawableImg("color_circle_shape"));
                    buttonBg = (GradientDrawable) button.getBackground();
                }
                // A stored 0 marks an empty slot, which is shown grey, disabled, not focusable and
                // hidden from accessibility.
                if (mColorTableSet[i] != 0) {
                    buttonBg.setColor(mColorTableSet[i]);
                    button.setOnClickListener(mRecentColorClickListener);
                    button.setFocusable(true);
                    button.setOnFocusChangeListener(mColorFocusChangeListener);
                    button.setContentDescription(
                            mUtilText.setString("string_color") + " " + mUtilText.setString("string_color_tap_to_apply"));
                } else {
                    buttonBg.setColor(DEFAULT_COLOR);
                    button.setEnabled(false);
                    button.setFocusable(false);
                    if (SDK_VERSION >= 16){
                        button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    }else{
                        button.setContentDescription("\u00a0");
                    }
                }
                mColorButtons[i] = button;
            }
        } else {
            mRecentColorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the index of the focused recent-color button, or -1 if none has focus or the buttons
     * were never built.
     */
    private int getFocusedRecentColorIndex() {
        int index = -1;
        for (int i = 0; mColorButtons != null && i < mColorButtons.length; i++) {
            ImageView iView = mColorButtons[i];
            if (iView != null && iView.hasFocus()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Releases views, drawables and listeners; the mUtilImage check makes every call after the
     * first return at once.
     */
    protected void close() {
        Log.d(TAG, "Color gradient picker close!");
        if (mUtilImage == null) {
            return;
        }
        // Nulling the context first makes the wheel's onTouchEvent and the layout listener ignore
        // any events that arrive after teardown.
        mColorGradationContext = null;

        if (mObserveView != null) {
            mObserveView.removeOnLayoutChangeListener(mLayoutChangeListener);
            mObserveView = null;
        }

        if (mSpenSettingObserver != null){
            mSpenSettingObserver.close();
            mSpenSettingObserver = null;
        }

        if (mColorFocusChangeListener != null) {
            mColorFocusChangeListener = null;
        }

        if (mDoneButtonClickListener != null) {
            mDoneButtonClickListener = null;
        }

        if (mColorPickerGradientChangedListener != null) {
            mColorPickerGradientChangedListener = null;
        }

        if (mRecentColorClickListener != null) {
            mRecentColorClickListener = null;
        }

        if (mColorSeekBarOnTouchListener != null) {
            mColorSeekBarOnTouchListener = null;
        }

        if (mOnColorSeekBarChangeListener != null) {
            mOnColorSeekBarChangeListener = null;
        }

        mUtilImage.unbindDrawables(pickedColorView);
        pickedColorView = null;
        mUtilImage.unbindDrawables(doneTextView);
        doneTextView = null;
        mUtilImage.unbindDrawables(mRecentColorLayout);
        mRecentColorLayout = null;
        mUtilImage.unbindDrawables(pickerRound);
        pickerRound = null;
        mUtilImage.unbindDrawables(totalLayout);
        totalLayout = null;
        mUtilImage.unbindDrawables(mParentlayout);
        mParentlayout = null;

        if (mGradientView != null) {
            mGradientView.close();
            mGradientView = null;
        }

        if (mColorButtons != null) {
            for (int i = 0; i < mColorButtons.length; i++) {
                mUtilImage.unbindDrawables(mColorButtons[i]);
                mColorButtons[i] = null;
            }
            mColorButtons = null;
        }

        progressDrawable = null;
        mColorFocusedCursor = null;
        mColors = null;
        mHsv = null;
        mColorTableSet = null;
        mUtilLayout = null;
        mUtilText = null;
        mUtilImage = null;
    }

    public void setColorPickerGradientChangeListener(ColorPickerGradientChangedListener listener) {
        mColorPickerGradientChangedListener = listener;
    }

    /**
     * Moves the current color to the front of the list; for [A,B,C,D,E,F,G] with C, the search
     * stops at index 2, the shift gives [A,A,B,D,E,F,G], and the write gives [C,A,B,D,E,F,G].
     */
    private void saveRecentColors() {
        int index = 0;
        if (mColorTableSet != null) {
            // The search stops at index 6, so a new color, or one equal only to the last slot,
            // shifts everything right, drops the last entry, and leaves no duplicate.
            for (index = 0; index < RECENT_COLOR_BUTTON_MAX - 1; index++) {
                if (mCurrentColor == mColorTableSet[index]) {
                    break;
                }
            }
            for (int i = index; i > 0; i--) {
                mColorTableSet[i] = mColorTableSet[i - 1];
            }
        } else {
            // With no saved list, the new list is the current color followed by six empty 0 slots.
            mColorTableSet = new int[RECENT_COLOR_BUTTON_MAX];
            Arrays.fill(mColorTableSet, 0);
        }
        mColorTableSet[0] = mCurrentColor;

        StringBuffer recentColors = new StringBuffer();
        // Stored as seven signed decimal integers, each followed by a space; opaque colors are
        // negative, for example -16777216 for black.
        for (int i = 0; i < RECENT_COLOR_BUTTON_MAX; i++) {
            recentColors.append(mColorTableSet[i]).append(" ");
        }
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(RECENT_COLORS, recentColors.toString());
        // commit writes synchronously before the dialog is torn down.
        editor.commit();
    }

    private int[] loadRecentColors() {
        int[] colors = null;
        if (mSharedPreferences.contains(RECENT_COLORS)) {
            // The string is expected to hold the seven space-separated integers written by
            // saveRecentColors; only the first seven tokens are parsed.
            String savedColorsStr = mSharedPreferences.getString(RECENT_COLORS, "");
            String[] savedColors = savedColorsStr.split(" ");
            colors = new int[RECENT_COLOR_BUTTON_MAX];
            for (int i = 0; i < RECENT_COLOR_BUTTON_MAX; i++) {
                colors[i] = Integer.parseInt(savedColors[i]);
            }
        }

        return colors;
    }

    /*
     * Hue/saturation wheel with a draggable cursor
     */
    public class GradientView extends View {
        private Paint mCursorPaint = new Paint();

        private Paint mHuePaint;
        private Paint mSaturationPaint;

        /**
         * The hue stops are listed in reverse hue order, so hue rises counter-clockwise on screen,
         * in the same direction that updateCursorPosition and onTouchEvent use.
         */
        private int[] mHueColors = new int[] {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00,
                0xFFFF0000, };

        private Bitmap mCursorBitmap;

        private float mCurX;
        private float mCurY;

        public GradientView(Context context) {
            super(context);

            // The sweep is centered at (mRadius, mRadius), the middle of the view, which is laid
            // out as a square with side 2 * mRadius.
            Shader hueShader = new SweepGradient(mRadius, mRadius, mHueColors, null);
            mHuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mHuePaint.setShader(hueShader);
            mHuePaint.setStyle(Paint.Style.FILL);

            // The white-to-transparent radial overlay lowers saturation toward the center; it is
            // drawn only inside ORBITAL_RADIUS.
            Shader satShader = new RadialGradient(mRadius, mRadius, ORBITAL_RADIUS, 0xFFFFFFFF, 0x00000000,
                    Shader.TileMode.CLAMP);
            mSaturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mSaturationPaint.setShader(satShader);
            BitmapDrawable d = (BitmapDrawable) mUtilImage.setDrawableImg(pointCircle, PORTRAIT_POINT_SIZE_DP,
                    PORTRAIT_POINT_SIZE_DP);
            mCursorBitmap = d.getBitmap();

            setLayoutParams(new RelativeLayout.LayoutParams(mRadius * 2, mRadius * 2));
        }

        /**
         * Drops the paints and recycles the cursor bitmap; onDraw must not run after this.
         */
        public void close() {
            mCursorPaint = null;
            mHueColors = null;
            mHuePaint = null;
            mSaturationPaint = null;
            mUtilImage.unbindDrawables(this);
            if (mCursorBitmap != null) {
                mCursorBitmap.recycle();
                mCursorBitmap = null;
            }
        }

        /**
         * Converts hue and saturation to polar coordinates; for example, with mRadius 100,
         * ORBITAL_RADIUS 90, hue 90 and saturation 1, the cursor is at (100, 10), the top. Y is
         * subtracted because screen Y grows downward.
         */
        protected void updateCursorPosition() {
            double unitX;
            double unitY;
            double mappedRadius = ORBITAL_RADIUS * mHsv[1];
            unitX = Math.cos(mHsv[0] * Math.PI / 180);
            unitY = Math.sin(mHsv[0] * Math.PI / 180);
            mCurX = (int) (mRadius + unitX * mappedRadius);
            mCurY = (int) (mRadius - unitY * mappedRadius);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            final int centerX = mRadius;
            final int centerY = mRadius;

            canvas.drawCircle(centerX, centerY, mRadius, mHuePaint);
            canvas.drawCircle(centerX, centerY, ORBITAL_RADIUS, mSaturationPaint);

            // The cursor bitmap is drawn with its top-left corner offset by half of
            // PORTRAIT_POINT_SIZE from the cursor point.
            float cursorX = mCurX - (PORTRAIT_POINT_SIZE / 2);
            float cursorY = mCurY - (PORTRAIT_POINT_SIZE / 2);
            canvas.drawBitmap(mCursorBitmap, cursorX, cursorY, mCursorPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mColorGradationContext == null) {
                return true;
            }

            mCurX = event.getX();
            mCurY = event.getY();
            float dx = mCurX - mRadius;
            float dy = mCurY - mRadius;
            float dist = (float) Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0));

            // A touch that starts outside the wheel is ignored
            if (event.getAction() == MotionEvent.ACTION_DOWN && (dist > mRadius)) {
                return false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // During a drag, the enclosing scroll views are asked not to take over the touch
                // stream.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            // Each new touch resets the brightness to full; setProgress(255) also runs
            // onProgressChanged with the value already at 1.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mHsv[2] = 1.0f;
                mColorSeekBar.setProgress(255);
            }

            // Pulls the cursor back onto the disk edge along the same direction; for example, a
            // touch 120 px right of center with ORBITAL_RADIUS 90 gives mCurX = mRadius + 90.
            if (dist > ORBITAL_RADIUS) {
                mCurX = mRadius + ORBITAL_RADIUS * (event.getX() - mRadius) / dist;
                mCurY = mRadius + ORBITAL_RADIUS * (event.getY() - mRadius) / dist;
            }

            // Hue is the angle counter-clockwise from the right, matching updateCursorPosition; a
            // point straight above the center gives atan2(-90, 0) = -90°, plus 180, which is 90°.
            mHsv[0] = (float) (Math.atan2(mCurY - mRadius, mRadius - mCurX) * 180 / Math.PI) + 180;
            // Uses the original touch distance, not the clamped cursor, divided by ORBITAL_RADIUS.
            mHsv[1] = dist / ORBITAL_RADIUS;

            mCurrentColor = Color.HSVToColor(mHsv);
            // Updates the seek bar track's bright end with the new color.
            mColors[1] = mCurrentColor;
            progressDrawable.setColors(mColors);
            mColorSeekBar.setProgressDrawable(progressDrawable);

            pickedColorView.setBackgroundColor(mCurrentColor);
            pickedColorView.invalidate();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pickerRound.playSoundEffect(SoundEffectConstants.CLICK);
            }
            invalidate();
            return true;
        }

    }

    @Override
    public void dismiss(){
        super.dismiss();
        // The keyboard is shown again only if show(View) had hidden it; if showSoftInputUnchecked
        // is missing on the device, the NoSuchMethodError is caught.
        if (mIsSoftInputShow) {
            try {
                InputMethodManager imm = (InputMethodManager) mColorGradationContext
                        .getSystemService(mColorGradationContext.INPUT_METHOD_SERVICE);
                imm.showSoftInputUnchecked(0, null);
                mIsSoftInputShow = false;
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
            }
        }
        close();
    }

    @Override
    public void onBackPressed(){
        // super.onBackPressed cancels the dialog, which goes through dismiss and close, so the
        // close call here returns early.
        super.onBackPressed();
        close();
    }
}
