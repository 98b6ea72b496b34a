/*
 * Inflates the edge6_suplementos_row layout and binds a cover ImageView and a platform ProgressBar
 * under a RelativeLayout root. The two inflate overloads feed into bind, which checks both views
 * in turn and throws on the first one missing. The private constructor is reached only after both
 * are found.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Edge6 Suplementos Row XML layout.
 *
 * layout: @layout/edge6_suplementos_row
 */
public final class Edge6SuplementosRowBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPortadaSuplemento;

    /**
     * A plain ProgressBar, although other layouts use the same R.id.progressBar for the custom
     * circular type. Because each lookup is limited to its own root, the shared id does not clash.
     */
    @NonNull
    public final ProgressBar progressBar;

    private Edge6SuplementosRowBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPortadaSuplemento, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivPortadaSuplemento = ivPortadaSuplemento;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Edge6SuplementosRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is then called on it. In
     * either case the parent is used while inflating to produce fitting layout params.
     */
    @NonNull
    public static Edge6SuplementosRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge6_suplementos_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edge6SuplementosRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            // The cover image is looked up first, so if both views are missing the exception names
            // ivPortadaSuplemento.
            id = R.id.ivPortadaSuplemento;
            ImageView ivPortadaSuplemento = ViewBindings.findChildViewById(rootView, id);
            if (ivPortadaSuplemento == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded. The root must be a RelativeLayout, or this
            // cast throws ClassCastException.
            return new Edge6SuplementosRowBinding((RelativeLayout) rootView, ivPortadaSuplemento, progressBar);
        }
        // Turns the numeric id of the view that failed into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
