// Stand-in for Samsung Look SDK class com.samsung.android.sdk.look.airbutton.SlookAirButton.
package com.samsung.android.sdk.look.airbutton;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;

/**
 * A list that pops up when a pen hovers over the anchor view; picking an item tells the listener.
 * The list is always a plain text list, whatever the ui type.
 */
public class SlookAirButton {
    public interface ItemSelectListener {
        /** index is -1 when the list closes without a choice; item is then null. */
        void onItemSelected(View view, int index, Object item);
    }

    public static final int DIRECTION_AUTO = 0;

    private final View mAnchor;
    private final SlookAirButtonAdapter mAdapter;
    private int mDirection = DIRECTION_AUTO;
    private ItemSelectListener mListener;

    public SlookAirButton(View anchor, SlookAirButtonAdapter adapter, int uiType) {
        mAnchor = anchor;
        mAdapter = adapter;
        anchor.setOnHoverListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
                show();
            }
            return false;
        });
    }

    /** Where the list opens relative to the anchor; stored for the caller, the list opens below. */
    public void setDirection(int direction) {
        mDirection = direction;
    }

    public int getDirection() {
        return mDirection;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mListener = listener;
    }

    private void show() {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            labels.add(mAdapter.getItem(i).getDescription());
        }
        ListPopupWindow popup = new ListPopupWindow(mAnchor.getContext());
        popup.setAnchorView(mAnchor);
        popup.setAdapter(new ArrayAdapter<>(mAnchor.getContext(),
                android.R.layout.simple_list_item_1, labels));
        final boolean[] chosen = {false};
        popup.setOnItemClickListener((parent, view, position, id) -> {
            chosen[0] = true;
            popup.dismiss();
            if (mListener != null) {
                mListener.onItemSelected(mAnchor, position, mAdapter.getItem(position));
            }
        });
        popup.setOnDismissListener(() -> {
            if (!chosen[0] && mListener != null) {
                mListener.onItemSelected(mAnchor, -1, null);
            }
        });
        popup.show();
    }
}
