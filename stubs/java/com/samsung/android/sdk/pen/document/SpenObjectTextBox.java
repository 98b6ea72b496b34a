// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.SpenObjectTextBox.
package com.samsung.android.sdk.pen.document;

import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import com.samsung.android.sdk.pen.document.textspan.SpenTextParagraphBase;
import com.samsung.android.sdk.pen.document.textspan.SpenTextSpanBase;

import java.util.ArrayList;

/** A text object: text with its character and paragraph attributes. */
public class SpenObjectTextBox extends SpenObjectBase {
    private String mText;
    private ArrayList<SpenTextSpanBase> mTextSpan = new ArrayList<>();
    private ArrayList<SpenTextParagraphBase> mTextParagraph = new ArrayList<>();
    private int mCursorPosition;
    private int mGravity;
    private int mAutoFitOption;
    private float mLeftMargin;
    private float mTopMargin;
    private float mRightMargin;
    private float mBottomMargin;
    private final ArrayList<String> mHyperTexts = new ArrayList<>();

    public SpenObjectTextBox() {
        super(TYPE_TEXT_BOX);
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public ArrayList<SpenTextSpanBase> getTextSpan() {
        return new ArrayList<>(mTextSpan);
    }

    public void setTextSpan(ArrayList<SpenTextSpanBase> spans) {
        mTextSpan = spans == null ? new ArrayList<>() : new ArrayList<>(spans);
    }

    public ArrayList<SpenTextParagraphBase> getTextParagraph() {
        return new ArrayList<>(mTextParagraph);
    }

    public void setTextParagraph(ArrayList<SpenTextParagraphBase> paragraphs) {
        mTextParagraph = paragraphs == null ? new ArrayList<>() : new ArrayList<>(paragraphs);
    }

    public int getCursorPosition() {
        return mCursorPosition;
    }

    /** Same as getCursorPosition. */
    public int getCursorPos() {
        return mCursorPosition;
    }

    public void setCursorPosition(int position) {
        mCursorPosition = position;
    }

    public int getGravity() {
        return mGravity;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public int getAutoFitOption() {
        return mAutoFitOption;
    }

    public void setAutoFitOption(int option) {
        mAutoFitOption = option;
    }

    public void setMargin(float left, float top, float right, float bottom) {
        mLeftMargin = left;
        mTopMargin = top;
        mRightMargin = right;
        mBottomMargin = bottom;
    }

    public float[] getMargin() {
        return new float[] {mLeftMargin, mTopMargin, mRightMargin, mBottomMargin};
    }

    /** Finds the web addresses, e-mail addresses and phone numbers in the text. */
    public void parseHyperText() {
        mHyperTexts.clear();
        if (mText == null) {
            return;
        }
        SpannableString text = new SpannableString(mText);
        Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            mHyperTexts.add(span.getURL());
        }
    }

    /** What the last parseHyperText() found. */
    public ArrayList<String> getHyperTextList() {
        return new ArrayList<>(mHyperTexts);
    }
}
