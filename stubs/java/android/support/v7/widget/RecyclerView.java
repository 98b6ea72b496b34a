// Stands in for android.support.v7.widget.RecyclerView (com.android.support:recyclerview-v7), which the
// build leaves out: the served floatingactionbutton library names it (attachToRecyclerView, its scroll
// detector), so its FloatingActionButton cannot load without it. The app itself has no RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {

    private OnScrollListener onScrollListener;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrolled(this, l - oldl, t - oldt);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
