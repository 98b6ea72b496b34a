/*
 * Wraps the layout_promociones layout, whose only bound view is its own LinearLayout root. bind
 * does no child lookup; it casts the given view and stores it twice, as both the root and
 * filaPromociones. inflate builds the tree and passes it to bind.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * air/epaper/protec/Orbyt/databinding/LayoutPromocionesBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class LayoutPromocionesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the very same object as rootView, since bind passes one view for both arguments.
     */
    @NonNull
    public final LinearLayout filaPromociones;

    private LayoutPromocionesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filaPromociones) {
        this.rootView = rootView;
        this.filaPromociones = filaPromociones;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPromocionesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPromocionesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the addView below
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_promociones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPromocionesBinding bind(@NonNull View rootView) {
        // This is the only failure path besides the cast: a null view throws with the message
        // "rootView" instead of a missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the root to be a LinearLayout, or it throws a ClassCastException.
        LinearLayout filaPromociones = (LinearLayout) rootView;

        return new LayoutPromocionesBinding((LinearLayout)rootView, filaPromociones);
    }
}
