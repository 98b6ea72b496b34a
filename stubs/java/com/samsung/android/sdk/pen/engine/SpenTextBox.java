// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.engine.SpenTextBox.
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.samsung.android.sdk.pen.SpenSettingTextInfo;
import com.samsung.android.sdk.pen.document.SpenObjectTextBox;
import com.samsung.android.sdk.pen.document.textspan.SpenAlignmentParagraph;
import com.samsung.android.sdk.pen.document.textspan.SpenBulletParagraph;
import com.samsung.android.sdk.pen.document.textspan.SpenFontNameSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenFontSizeSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenForegroundColorSpan;
import com.samsung.android.sdk.pen.document.textspan.SpenLineSpacingParagraph;
import com.samsung.android.sdk.pen.document.textspan.SpenTextParagraphBase;
import com.samsung.android.sdk.pen.document.textspan.SpenTextSpanBase;

import java.text.BreakIterator;
import java.util.ArrayList;

/**
 * An editor laid over a text object of the page: the text typed goes into the object. Character
 * attributes apply to the selection (to all text when nothing is selected).
 */
class SpenTextBox extends EditText {

    interface TextBoxActionListener {
        void onSettingTextInfoChanged(SpenSettingTextInfo info, boolean isPenSettingInfo);

        void onRequestScroll(float dx, float dy);

        void onRequestCoordinateInfo(CoordinateInfo info);

        boolean onSelectionChanged(int start, int end);

        /** The object is shown (isShow) or hidden while the box shows its text. */
        void onVisibleUpdated(SpenObjectTextBox object, boolean isShow, boolean needFocus);

        void onObjectChanged(SpenObjectTextBox object);

        void onFocusChanged(boolean focused);

        void onUndo();

        void onMoreButtonDown(SpenObjectTextBox object);

        /** Typed text was cut at the text limit. */
        void onExceedLimit();
    }

    private TextBoxActionListener mListener;
    private SpenObjectTextBox mObject;
    private boolean mLoading;
    private int mTextLimit = -1;
    private boolean mShowSoftInputEnable = true;
    private boolean mTouchEnabled = true;
    private boolean mHoverEnabled;
    private boolean mViewMode;
    private boolean mDisableDoubleTapTextSelection;
    private boolean mCheckCursorOnScroll;
    private boolean mContextMenuVisible = true;
    private boolean mContextMenuShowing;
    private boolean mShiftPressed;
    private boolean mSelectByKey;
    private SpenContextMenu mContextMenu;

    SpenTextBox(Context context, ViewGroup parent, int pageWidth, int pageHeight) {
        super(context);
        setBackground(null);
        setVisibility(View.GONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mObject != null && !mLoading) {
                    mObject.setText(s.toString());
                    mObject.setCursorPosition(getSelectionStart());
                    if (mListener != null) {
                        mListener.onObjectChanged(mObject);
                    }
                }
            }
        });
        if (parent != null) {
            parent.addView(this, new ViewGroup.LayoutParams(pageWidth, pageHeight));
        }
    }

    void setTextBoxListener(TextBoxActionListener listener) {
        mListener = listener;
    }

    /** Shows and edits object's text. */
    void setObjectText(SpenObjectTextBox object) {
        mObject = object;
        mLoading = true;
        setText(object.getText() == null ? "" : object.getText());
        mLoading = false;
    }

    /** Places the box over the object's rect as the page is shown now. */
    void fit(boolean checkCursorPosition) {
        if (mObject == null) {
            return;
        }
        CoordinateInfo info = new CoordinateInfo();
        if (mListener != null) {
            mListener.onRequestCoordinateInfo(info);
        }
        RectF r = mObject.getRect();
        float left = (r.left - info.pan.x) * info.zoomRatio + info.frameRect.left;
        float top = (r.top - info.pan.y) * info.zoomRatio + info.frameRect.top;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = Math.round(r.width() * info.zoomRatio);
            params.height = Math.round(r.height() * info.zoomRatio);
            setLayoutParams(params);
        }
        setX(left);
        setY(top);
        setRotation(mObject.getRotation());
        if (checkCursorPosition && getLayout() != null) {
            bringPointIntoView(getSelectionStart());
        }
    }

    String getText(boolean asHtml) {
        return asHtml ? Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) : getText().toString();
    }

    void appendText(String text) {
        getText().insert(getSelectionEnd(), text);
    }

    void removeText() {
        getText().clear();
    }

    void setMargin(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    int getCursorPos() {
        return getSelectionStart();
    }

    void setCursorPos(int position) {
        setSelection(position);
    }

    void setCursorPos(float x, float y) {
        setSelection(getOffsetForPosition(x, y));
    }

    void setSelection(int position, boolean showCursor) {
        setSelection(Math.min(position, length()));
        if (showCursor && getLayout() != null) {
            bringPointIntoView(getSelectionStart());
        }
    }

    void setSelection(int start, int end, boolean showCursor) {
        setSelection(start, end);
        if (showCursor && getLayout() != null) {
            bringPointIntoView(end);
        }
    }

    /** Selects the word at (x, y), or puts the cursor there when double-tap selection is off. */
    void setSelection(float x, float y) {
        int offset = getOffsetForPosition(x, y);
        if (mDisableDoubleTapTextSelection) {
            setSelection(offset);
            return;
        }
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(getText().toString());
        int end = words.following(Math.min(offset, Math.max(0, length() - 1)));
        int start = words.previous();
        setSelection(Math.max(0, start), end == BreakIterator.DONE ? length() : end);
    }

    void setSelectionAll() {
        selectAll();
    }

    /** A long press selects the word there and opens the context menu. */
    void longPress(float x, float y) {
        setSelection(x, y);
        mContextMenuShowing = mContextMenuVisible;
    }

    boolean isSelectByKey() {
        return mSelectByKey;
    }

    void setTextLimit(int count) {
        mTextLimit = count;
        setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
            int room = mTextLimit - (dest.length() - (dend - dstart));
            if (mTextLimit < 0 || room >= end - start) {
                return null;
            }
            if (mListener != null) {
                mListener.onExceedLimit();
            }
            return room <= 0 ? "" : source.subSequence(start, start + room);
        }});
    }

    int getTextLimit() {
        return mTextLimit;
    }

    /** Turns bold (1), italic (2) or underline (4) on or off. */
    void setTextStyle(int style, boolean enable) {
        int[] range = styleRange();
        Editable text = getText();
        for (CharacterStyle span : text.getSpans(range[0], range[1], CharacterStyle.class)) {
            boolean same = style == 4 ? span instanceof UnderlineSpan
                    : span instanceof StyleSpan && ((StyleSpan) span).getStyle() == (style == 1 ? Typeface.BOLD : Typeface.ITALIC);
            if (same) {
                text.removeSpan(span);
            }
        }
        if (enable) {
            Object span = style == 4 ? new UnderlineSpan() : new StyleSpan(style == 1 ? Typeface.BOLD : Typeface.ITALIC);
            text.setSpan(span, range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    void setTextFont(SpenTextSpanBase font) {
        Object span;
        if (font instanceof SpenForegroundColorSpan) {
            span = new ForegroundColorSpan(((SpenForegroundColorSpan) font).getColor());
        } else if (font instanceof SpenFontSizeSpan) {
            span = new AbsoluteSizeSpan(Math.round(((SpenFontSizeSpan) font).getSize()));
        } else if (font instanceof SpenFontNameSpan) {
            span = new TypefaceSpan(((SpenFontNameSpan) font).getName());
        } else {
            return;
        }
        int[] range = styleRange();
        getText().setSpan(span, range[0], range[1], Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (mObject != null) {
            ArrayList<SpenTextSpanBase> spans = mObject.getTextSpan();
            spans.add(font);
            mObject.setTextSpan(spans);
        }
    }

    /**
     * Alignment 0 left, 1 centre, 2 right (3, justified, shows as left). Line spacing type 0 adds
     * the spacing in pixels, type 1 multiplies the line height by it. A bullet type other than 0
     * puts bullets before the paragraphs.
     */
    void setParagraph(SpenTextParagraphBase paragraph) {
        if (paragraph instanceof SpenAlignmentParagraph) {
            int align = ((SpenAlignmentParagraph) paragraph).getAlignment();
            setGravity(Gravity.TOP | (align == 1 ? Gravity.CENTER_HORIZONTAL : align == 2 ? Gravity.RIGHT : Gravity.LEFT));
        } else if (paragraph instanceof SpenLineSpacingParagraph) {
            SpenLineSpacingParagraph spacing = (SpenLineSpacingParagraph) paragraph;
            if (spacing.getLineSpacingType() == 1) {
                setLineSpacing(0, spacing.getLineSpacing());
            } else {
                setLineSpacing(spacing.getLineSpacing(), 1);
            }
        } else if (paragraph instanceof SpenBulletParagraph) {
            Editable text = getText();
            for (BulletSpan span : text.getSpans(0, text.length(), BulletSpan.class)) {
                text.removeSpan(span);
            }
            if (((SpenBulletParagraph) paragraph).getBulletType() != 0) {
                text.setSpan(new BulletSpan(), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        if (mObject != null) {
            ArrayList<SpenTextParagraphBase> paragraphs = mObject.getTextParagraph();
            paragraphs.add(paragraph);
            mObject.setTextParagraph(paragraphs);
        }
    }

    private int[] styleRange() {
        int start = getSelectionStart(), end = getSelectionEnd();
        return start == end ? new int[] {0, length()} : new int[] {Math.min(start, end), Math.max(start, end)};
    }

    /** The color the box shows at (x, y), 0 outside it. */
    int getPixel(int x, int y) {
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(x, y);
        bitmap.recycle();
        return pixel;
    }

    /** Shows the box for typing (the object is hidden meanwhile) or stops typing. */
    void enableTextInput(boolean enable) {
        setFocusable(enable);
        setFocusableInTouchMode(enable);
        setCursorVisible(enable);
        if (enable) {
            setVisibility(View.VISIBLE);
            requestFocus();
            showSoftInput();
            if (mListener != null) {
                mListener.onVisibleUpdated(mObject, false, true);
            }
        }
    }

    void hideTextBox() {
        setVisibility(View.GONE);
        if (mListener != null) {
            mListener.onVisibleUpdated(mObject, true, false);
        }
    }

    void setShowSoftInputEnable(boolean enable) {
        mShowSoftInputEnable = enable;
    }

    /** The next showSoftInput shows the keyboard even if it was turned off. */
    void needSoftInputShow() {
        mShowSoftInputEnable = true;
    }

    void showSoftInput() {
        if (mShowSoftInputEnable) {
            InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
            if (imm != null) {
                imm.showSoftInput(this, 0);
            }
        }
    }

    void hideSoftInput() {
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    void enableTouch(boolean enable) {
        mTouchEnabled = enable;
    }

    void setHoverEnabled(boolean enable) {
        mHoverEnabled = enable;
    }

    /** In view mode touches pass through to the control below. */
    void setViewModeEnabled(boolean enable) {
        mViewMode = enable;
    }

    void setDisableDoubleTapTextSelection(boolean disable) {
        mDisableDoubleTapTextSelection = disable;
    }

    /** Keep the cursor in view when the text scrolls. */
    void setCheckCursorOnScroll(boolean check) {
        mCheckCursorOnScroll = check;
    }

    void setContextMenu(SpenContextMenu menu) {
        mContextMenu = menu;
    }

    void setContextMenuVisible(boolean visible) {
        mContextMenuVisible = visible;
        if (!visible) {
            mContextMenuShowing = false;
        }
    }

    boolean isContextMenuVisible() {
        return mContextMenuVisible;
    }

    boolean isContextMenuShowing() {
        return mContextMenuShowing;
    }

    /** The menu is no popup here, so it has no location to move. */
    void updateContextMenuLocation(boolean animate) {
    }

    void close() {
        hideSoftInput();
        mListener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        mSelectByKey = mShiftPressed;
        if (selStart != selEnd) {
            mContextMenuShowing = false;
        }
        if (mObject != null && !mLoading) {
            mObject.setCursorPosition(selStart);
            if (mListener != null && !mListener.onSelectionChanged(selStart, selEnd)) {
                setSelection(selStart);
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (mListener != null) {
            mListener.onFocusChanged(focused);
        }
    }

    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        if (mCheckCursorOnScroll && getLayout() != null) {
            bringPointIntoView(getSelectionStart());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mShiftPressed = event.isShiftPressed();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        mShiftPressed = event.isShiftPressed();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && !mViewMode && super.onTouchEvent(event);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        return mHoverEnabled && super.onHoverEvent(event);
    }
}
