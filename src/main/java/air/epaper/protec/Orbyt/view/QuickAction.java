package air.epaper.protec.Orbyt.view;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * A popup opened from an anchor view. Its frame is the layout passed to the constructor, which
 * must hold a LinearLayout with id "layout" for the content added with addViewScroll; an
 * "iv_cerrar" view closes it, and "ll_up"/"ll_down" are the arrows shown on the anchor's side.
 */
public class QuickAction {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /** Animation style that fits either side of the anchor; any other style grows in. */
    public static final int ANIM_AUTO = 5;

    private final PopupWindow window;
    private final View root;
    private final LinearLayout layout;
    private final View arrowUp;
    private final View arrowDown;
    private final int orientation;
    private final boolean dropDown;
    private int animStyle = ANIM_AUTO;
    private View anchor;
    private final View.OnAttachStateChangeListener anchorListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // The screen that opened the popup is gone, so the popup goes with it.
            dismiss();
        }
    };

    /**
     * @param orientation VERTICAL opens below the anchor (above when only that fits), HORIZONTAL
     *                    beside it
     * @param dropDown    1 aligns the popup with the anchor's left edge, 0 centres it on the anchor
     * @param outsideTouchDismisses 1 closes the popup on a touch outside it or on back; 0 leaves
     *                    it open until dismiss or its close button
     * @param layoutId    the popup frame
     */
    public QuickAction(Context context, int orientation, int dropDown, int outsideTouchDismisses, int layoutId) {
        this.orientation = orientation;
        this.dropDown = dropDown == 1;
        root = LayoutInflater.from(context).inflate(layoutId, null);
        layout = (LinearLayout) root.findViewById(R.id.layout);
        arrowUp = root.findViewById(R.id.ll_up);
        arrowDown = root.findViewById(R.id.ll_down);
        View close = root.findViewById(R.id.iv_cerrar);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        window = new PopupWindow(context);
        window.setContentView(root);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        boolean outside = outsideTouchDismisses == 1;
        window.setFocusable(outside);
        window.setOutsideTouchable(outside);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (anchor != null) {
                    anchor.removeOnAttachStateChangeListener(anchorListener);
                    anchor = null;
                }
            }
        });
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void addViewScroll(View view) {
        layout.addView(view);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public void show(View anchor) {
        dismiss();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorLeft = location[0];
        int anchorTop = location[1];
        int anchorRight = anchorLeft + anchor.getWidth();
        int anchorBottom = anchorTop + anchor.getHeight();

        View screen = anchor.getRootView();
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        int screenWidth = screen.getWidth() > 0 ? screen.getWidth() : metrics.widthPixels;
        int screenHeight = screen.getHeight() > 0 ? screen.getHeight() : metrics.heightPixels;

        setArrows(false);
        int width = measureWidth();
        int height = root.getMeasuredHeight();
        boolean above = false;
        int x;
        int y;
        if (orientation == HORIZONTAL) {
            x = anchorRight + width > screenWidth ? anchorLeft - width : anchorRight;
            y = (anchorTop + anchorBottom) / 2 - height / 2;
        } else {
            x = dropDown ? anchorLeft : (anchorLeft + anchorRight) / 2 - width / 2;
            above = anchorBottom + height > screenHeight && anchorTop - height >= 0;
            if (above) {
                setArrows(true);
                width = measureWidth();
                height = root.getMeasuredHeight();
                y = anchorTop - height;
            } else {
                y = anchorBottom;
            }
        }
        x = Math.max(0, Math.min(x, screenWidth - width));
        y = Math.max(0, Math.min(y, screenHeight - height));

        // The automatic style fades, which suits either side; the others grow in.
        window.setAnimationStyle(animStyle == ANIM_AUTO ? android.R.style.Animation_Toast : android.R.style.Animation_Dialog);
        this.anchor = anchor;
        anchor.addOnAttachStateChangeListener(anchorListener);
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /** The arrow on the anchor's side shows: the down arrow when the popup is above it. */
    private void setArrows(boolean above) {
        boolean arrows = orientation == VERTICAL && !dropDown;
        if (arrowUp != null) {
            arrowUp.setVisibility(arrows && !above ? View.VISIBLE : View.INVISIBLE);
        }
        if (arrowDown != null) {
            arrowDown.setVisibility(arrows && above ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private int measureWidth() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(unspecified, unspecified);
        return root.getMeasuredWidth();
    }
}
