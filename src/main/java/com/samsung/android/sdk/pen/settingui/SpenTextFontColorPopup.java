/*
 * Shows a popup for choosing a text color, placed above an anchor view. The constructor loads
 * dimension resources, then builds the view tree in totalLayout from an inflated layout holding a
 * background image, a title row with a close button, and a color palette view, and only then wires
 * listeners. show() positions the popup above the anchor, clamped to a minimum Y, and keeps it
 * there on later anchor layouts. Palette picks go to an optional ColorChangedListener. dismiss()
 * detaches the layout listener and calls close(), which releases drawables, the palette and the
 * background observer and nulls the helper references.
 */
package com.samsung.android.sdk.pen.settingui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class SpenTextFontColorPopup extends PopupWindow {
    private static final String TAG = "SpenTextFontColorPopup";

    private static final String popupBg = "snote_popup_bg";
    private static final String showBgPath = "tw_btn_show_action_text_mtrl";
    private static final int SDK_VERSION = Build.VERSION.SDK_INT;

    protected static final int COLOR_NUM_MAX = 10;
    protected static final int COLOR_TABLE_NUM = 2;

    /**
     * Palette index of the color-picker entry, 9 when COLOR_NUM_MAX is 10; picking it closes the
     * popup.
     */
    private final int COLOR_PICKER_ITEM = COLOR_NUM_MAX - 1;

    private int mCurrentColor = Color.BLACK;

    private RelativeLayout mPopupLayout;
    private RelativeLayout mTotalLayout;
    private ImageView mBgLayout;
    private TextView mCloseButton;
    private SpenColorPalleteView mColorPalleteView;
    private ColorChangedListener mColorChangedListener;
    private Context mFontColorContext;
    private final View mAnchor;
    private int mPositionY = 0;

    private SPenUtilImage mUtilImage;
    private SpenUtilLayout mUtilLayout;
    private SPenUtilText mUtilText;
    private SpenShowButtonBgObserver mSpenSettingObserver;
    private AccessibilityManager mAccessibilityManager;

    /**
     * Pixel sizes read from dimension resources in the constructor, before totalLayout and show
     * use them.
     */
    private int FONT_LAYOUT_WIDTH = 0;
    private int FONT_LAYOUT_HEIGHT = 0;
    private int FONT_LAYOUT_MARGINE_BOTTOM = 0;
    private int MIN_POSITION_Y = 0;
    private int SHOW_BG_BUTTON_PADDING = 0;

    public interface ColorChangedListener {
        void onColorChanged(int color, int index);
    }

    public SpenTextFontColorPopup(Context context, View anchor, int initialColor) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFontColorContext = context;
        mCurrentColor = initialColor;
        mAnchor = anchor;

        // A non-null background drawable with outside touch enabled lets a touch outside the popup
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);

        mUtilImage = new SPenUtilImage(context, "", 1f);
        mUtilLayout = new SpenUtilLayout(context);
        mUtilText = new SPenUtilText(context);
        // The observer is given the same image helper, so both release drawables through one
        // SPenUtilImage.
        mSpenSettingObserver = new SpenShowButtonBgObserver(context, mUtilImage);
        mAccessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);

        FONT_LAYOUT_WIDTH = mUtilLayout.getDimensionPixelSize("common_total_layout_width");
        FONT_LAYOUT_HEIGHT = mUtilLayout.getDimensionPixelSize("text_font_color_popup_height");
        FONT_LAYOUT_MARGINE_BOTTOM = mUtilLayout.getDimensionPixelSize("text_font_color_popup_margine_bottom");
        MIN_POSITION_Y = mUtilLayout.getDimensionPixelSize("text_font_color_popup_min_y");
        SHOW_BG_BUTTON_PADDING = mUtilLayout.getDimensionPixelSize("text_font_color_show_bg_padding");

        // Order matters: the dimensions must be loaded before totalLayout sizes the layout, and
        // totalLayout must create mCloseButton and mColorPalleteView before setListener attaches
        // to them.
        totalLayout();
        setContentView(mPopupLayout);
        setFocusable(true);

        setListener();
    }

    public void show(View window) {
        // A nonzero accessory keyboard state makes the popup focusable and hides the soft
        // keyboard; otherwise the popup is made non-focusable.
        if (isAccessoryKeyboardState() != 0) {
            setFocusable(true);
            InputMethodManager imm = (InputMethodManager) mFontColorContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(window.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            setFocusable(false);
        }
        int[] viewLocation = new int[2];
        mAnchor.getLocationInWindow(viewLocation);
        // Example: an anchor at window y 500 with height 200 and bottom margin 20 gives 280; if
        // MIN_POSITION_Y is 300, the popup is placed at 300.
        mPositionY = viewLocation[1] - FONT_LAYOUT_HEIGHT - FONT_LAYOUT_MARGINE_BOTTOM;
        if (mPositionY < MIN_POSITION_Y) {
            mPositionY = MIN_POSITION_Y;
        }

        showAtLocation(mAnchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, mPositionY);
        // The listener repeats this position calculation whenever the anchor lays out again, and
        // dismiss removes it.
        mAnchor.addOnLayoutChangeListener(mLayoutChangeListener);
    }

    private SpenColorPalleteView.OnColorChangedListener mOnColorChangedListener = new SpenColorPalleteView.OnColorChangedListener() {
        @Override
        public void colorChanged(int color, int index) {
            Log.d(TAG, "Color: " + color + " - index: " + index);

            mCurrentColor = color;
            if (mColorChangedListener != null) {
                mColorChangedListener.onColorChanged(color, index);
            }
            // The outer listener hears of the picker entry before the popup dismisses itself.
            if (index == COLOR_PICKER_ITEM) {
                dismiss();
            }
        }
    };

    private final View.OnClickListener mCloseButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private final View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // close() nulls mFontColorContext, so a layout event after dismissal does nothing.
            if (mFontColorContext != null) {
                int[] viewLocation = new int[2];
                mAnchor.getLocationInWindow(viewLocation);
                mPositionY = viewLocation[1] - FONT_LAYOUT_HEIGHT
                        - FONT_LAYOUT_MARGINE_BOTTOM;
                if (mPositionY < MIN_POSITION_Y) {
                    mPositionY = MIN_POSITION_Y;
                }

                // Moves and resizes the showing popup to the fixed layout size, keeping x at 0 as
                // show() does.
                update(0, mPositionY, FONT_LAYOUT_WIDTH, FONT_LAYOUT_HEIGHT);
            }
        }
    };

    /**
     * Looks up isAccessoryKeyboardState on the InputMethodManager by reflection, so platforms
     * without that method still run; a failed lookup or invocation yields 0.
     */
    private int isAccessoryKeyboardState() {
        View view = mAnchor;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Class<?> inputManagerClass = imm.getClass();
        int result;

        try {
            Method method = inputManagerClass.getMethod("isAccessoryKeyboardState");
            try {
                result = (Integer) method.invoke(imm);
                return result;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * TalkBack counts as on only when accessibility and touch exploration are both enabled.
     */
    private boolean isTalkBackOn() {
        if (mAccessibilityManager.isEnabled() &&
                mAccessibilityManager.isTouchExplorationEnabled()) {
            return true;
        }
        return false;
    }

    private void setListener() {
        if (mCloseButton != null) {
            mCloseButton.setOnClickListener(mCloseButtonClickListener);
        }
        if (mColorPalleteView != null) {
            mColorPalleteView.setColorChangeListener(mOnColorChangedListener);
        }
    }

    @Override
    public void dismiss() {
        // The layout listener is removed first, so no update runs against a dismissed popup.
        mAnchor.removeOnLayoutChangeListener(mLayoutChangeListener);
        super.dismiss();
        close();
    }

    private void totalLayout() {
        mPopupLayout = new RelativeLayout(mFontColorContext);
        // Forcing LTR keeps the built layout left-to-right in RTL locales; the call exists only
        // from API 17.
        if (SDK_VERSION >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mPopupLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Children of the inflated layout are read by position: 0 is the background image, 1 the
        // title and close row, 2 the palette container; reordering the layout breaks these casts.
        mTotalLayout = (RelativeLayout) mUtilLayout.getLayout("setting_font_color_layout_v40");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                FONT_LAYOUT_WIDTH, FONT_LAYOUT_HEIGHT);
        mPopupLayout.setLayoutParams(layoutParams);

        // common Layout
        mBgLayout = (ImageView) mTotalLayout.getChildAt(0);
        mBgLayout.setBackground(mUtilImage.setDrawableImg(popupBg));

        // Setting Layout
        RelativeLayout settingLayout = (RelativeLayout) mTotalLayout.getChildAt(1);
        TextView titleTextView = (TextView) settingLayout.getChildAt(0);
        try {
            String fontName;
            // The title typeface follows the current flip font: the last path segment is compared,
            // and monotype, default or empty selects a bold system font file; any other name
            // selects the default typeface; an exception or missing method leaves the typeface
            // unchanged.
            fontName = FlipFontTypeface.getFontPathFlipFont(mAnchor.getContext(), 1);
            String[] parts = fontName.split("/");
            // The test passes only when the path contains at least one slash, e.g. "a/b" splits
            // into 2 parts and keeps "b"; a bare name is compared unchanged.
            if (parts != null && ((parts.length - 1) > 0)) {
                fontName = parts[parts.length - 1];
            }
            if ("monotype".equalsIgnoreCase(fontName) || "default".equalsIgnoreCase(fontName)
                    || "".equals(fontName)) {
                Typeface font = Typeface.createFromFile("/system/fonts/SECRobotoLight-Bold.ttf");
                titleTextView.setTypeface(font);
            } else {
                titleTextView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        titleTextView.setText(mUtilText.setString("string_font_color"));

        RelativeLayout closeButton = (RelativeLayout) settingLayout.getChildAt(1);
        mCloseButton = (TextView) closeButton.getChildAt(0);
        // Only the visible label is uppercased; the content description keeps the original string
        // for accessibility.
        mCloseButton.setText(mUtilText.setString("string_close").toUpperCase());
        mCloseButton.setContentDescription(mUtilText.setString("string_close"));

        findMinValue(titleTextView, mCloseButton, FONT_LAYOUT_WIDTH);
        // Registers the close button with the observer: a black ripple over the show-button image
        // while the system setting is on, otherwise a black ripple at alpha 61.
        mSpenSettingObserver.addButtonBackground(mCloseButton, showBgPath,
                Color.BLACK, Color.argb(61, 0, 0, 0), SHOW_BG_BUTTON_PADDING);

        // Color PalleteView
        mColorPalleteView = new SpenColorPalleteView(mFontColorContext, "", mCurrentColor);
        mColorPalleteView.setColor(mCurrentColor);

        if (isTalkBackOn()) {
            mColorPalleteView.setColorFocusOnTalkback(true);
        }

        RelativeLayout colorLayout = (RelativeLayout) mTotalLayout.getChildAt(2);

        colorLayout.addView(mColorPalleteView);

        // layoutParams is reused for the child, so the inflated layout gets the same fixed width
        // and height as the root.
        mPopupLayout.addView(mTotalLayout, layoutParams);
    }

    private void close() {
        // mUtilImage is nulled at the end of close(), so a repeated call returns here at once.
        if (mUtilImage == null) {
            return;
        }
        mUtilImage.unbindDrawables(mPopupLayout);
        mUtilImage.unbindDrawables(mBgLayout);
        mBgLayout = null;

        if (mColorPalleteView != null) {
            mColorPalleteView.close();
            mColorPalleteView = null;
        }

        if (mSpenSettingObserver != null) {
            mSpenSettingObserver.close();
            mSpenSettingObserver = null;
        }

        mFontColorContext = null;
        mAccessibilityManager = null;
        mColorChangedListener = null;
        mOnColorChangedListener = null;
        mUtilLayout = null;
        mUtilText = null;
        mUtilImage = null;
    }

    /**
     * Measures both views unconstrained; while their summed widths exceed fontLayoutWidth, each
     * text size drops by 1 px and both views are measured again. Example: widths of 180 and 140
     * against 300 keep shrinking until the sum is 300 or less. The final setTextSize calls reapply
     * the last sizes, or the starting sizes when the first check already fits.
     */
    private void findMinValue(TextView titleTextView, TextView okButton, int fontLayoutWidth) {
        float overallSize;
        float okButtonSize;
        float titleSize;

        titleSize = titleTextView.getTextSize();
        okButtonSize = okButton.getTextSize();

        while (true) {
            titleTextView.measure(0, 0);
            okButton.measure(0, 0);

            overallSize = titleTextView.getMeasuredWidth() + okButton.getMeasuredWidth();

            if (overallSize <= fontLayoutWidth) {
                break;
            }
            titleSize = titleSize - 1;
            okButtonSize = okButtonSize - 1;
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, okButtonSize);
        }
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, okButtonSize);
    }

    /**
     * The listener receives every palette pick, including the picker entry, and close() drops it.
     */
    public void setColorChangeListener(ColorChangedListener listener) {
        mColorChangedListener = listener;
    }
}
