// Stand-in for Samsung Pen SDK interface com.samsung.android.sdk.pen.engine.SpenTextBoxInterface.
package com.samsung.android.sdk.pen.engine;

import com.samsung.android.sdk.pen.SpenSettingTextInfo;
import com.samsung.android.sdk.pen.document.SpenObjectTextBox;

/** Text editing of a control that holds text. */
public interface SpenTextBoxInterface {
    interface ActionListener {
        void onSettingTextInfoChanged(SpenSettingTextInfo info);

        /** Returns false to refuse the selection. */
        boolean onSelectionChanged(int start, int end);

        void onFocusChanged(boolean focused);

        void onMoreButtonDown(SpenObjectTextBox object);
    }

    void setEditable(boolean editable);

    boolean isEditable();

    void showSoftInput();

    void hideSoftInput();

    void fit(boolean checkCursorPosition);

    void appendText(String text);

    void removeText();

    void setMargin(int left, int top, int right, int bottom);

    void setText(String text);

    String getText(boolean asHtml);

    void setTextCursorPosition(int position);

    int getTextCursorPosition();

    void setTextLimit(int count);

    int getTextLimit();

    void setSelection(int start, int end);

    void selectAllText();

    void setTextSelectionContextMenu(SpenContextMenu menu);

    void setTextSettingInfo(SpenSettingTextInfo info);

    SpenSettingTextInfo getTextSettingInfo();

    boolean isSelectByKey();

    int getPixel(int x, int y);
}
