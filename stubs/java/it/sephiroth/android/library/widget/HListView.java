// Stands in for it.sephiroth.android.library.widget.HListView (HListView library), which no registry
// serves: a horizontally scrolling row of the adapter's views that reports taps as item clicks.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {

    private final HorizontalScrollView scroller;
    private final LinearLayout row;
    private ListAdapter adapter;
    private int selection = -1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        populate();
    }

    /**
     * Marks the item at that position as selected and scrolls it to the start of the row.
     */
    @Override
    public void setSelection(int position) {
        selection = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == position);
        }
        if (position >= 0 && position < row.getChildCount()) {
            final View target = row.getChildAt(position);
            scroller.post(new Runnable() {
                @Override
                public void run() {
                    scroller.scrollTo(target.getLeft(), 0);
                }
            });
        }
    }

    private void populate() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Every item gets a new view, all at once, and no old view is passed for reuse; the
            // library's HListView, like ListView, makes views only for the items on screen and
            // recycles them.
            final View item = adapter.getView(i, null, row);
            item.setEnabled(adapter.isEnabled(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(v, position, adapter.getItemId(position));
                }
            });
            row.addView(item);
        }
        if (selection >= 0) {
            setSelection(selection);
        }
    }
}
