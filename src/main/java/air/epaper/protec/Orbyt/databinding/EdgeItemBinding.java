/*
 * Inflates the edge_item layout and binds a tick ImageView and a SquareProgressBar, a view from an
 * external library, under a FrameLayout root. bind looks up ivTick and then spbImagen, and stops
 * at the first one missing with a NullPointerException naming it. Only after both are found does
 * it build the binding.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.yscs.android.square_progressbar.SquareProgressBar;

/**
 * The generated VIEWBINDING for the Edge Item XML layout.
 *
 * layout: @layout/edge_item
 */
public final class EdgeItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Resolved from the id ivTick, which is a different id from the iv_tick used in the ediciones
     * popup row layout.
     */
    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final SquareProgressBar spbImagen;

    private EdgeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTick,
            @NonNull SquareProgressBar spbImagen) {
        this.rootView = rootView;
        this.ivTick = ivTick;
        this.spbImagen = spbImagen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EdgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a null parent with attachToParent true would throw NullPointerException at addView,
     * so callers attaching the view must supply the container.
     */
    @NonNull
    public static EdgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EdgeItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.ivTick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.spbImagen;
            // The library view is resolved like the platform ones; its type must match the element
            // in the layout, or the assignment throws ClassCastException.
            SquareProgressBar spbImagen = ViewBindings.findChildViewById(rootView, id);
            if (spbImagen == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so this binding works only on trees whose top
            // element is one.
            return new EdgeItemBinding((FrameLayout) rootView, ivTick, spbImagen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
