// Stand-in for android.support.v7.widget.RecyclerView of com.android.support:recyclerview-v7, left out
// of the build with the other support libraries. The served floating action button library names it
// (attachToRecyclerView and its scroll detector); the app has no RecyclerView, but the button's class
// needs these to load.
package android.support.v7.widget;

public class RecyclerView {
    private OnScrollListener mScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
