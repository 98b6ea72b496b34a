/*
 * Inflates the edge6_item layout and binds its single required ImageView, ivIcono, under a
 * LinearLayout root. Both inflate overloads end in bind, which throws NullPointerException naming
 * the id if the image is absent, so a returned binding always holds both views.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Edge6 Item XML layout.
 *
 * layout: @layout/edge6_item
 */
public final class Edge6ItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcono;

    private Edge6ItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcono) {
        this.rootView = rootView;
        this.ivIcono = ivIcono;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Edge6ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null. The root is inflated against the parent
     * only to get fitting layout params, and is added to it afterwards with addView.
     */
    @NonNull
    public static Edge6ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge6_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edge6ItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            id = R.id.ivIcono;
            ImageView ivIcono = ViewBindings.findChildViewById(rootView, id);
            if (ivIcono == null) {
                break missingId;
            }

            // The cast assumes the top element of edge6_item is a LinearLayout. Calling bind on
            // any other view type throws ClassCastException here.
            return new Edge6ItemBinding((LinearLayout) rootView, ivIcono);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
