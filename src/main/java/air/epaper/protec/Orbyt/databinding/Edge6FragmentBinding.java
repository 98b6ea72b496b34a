/*
 * Inflates the edge6_fragment layout and resolves its six required child views into final fields,
 * failing at once if any of them is absent. Both inflate overloads end in bind, and bind can also
 * be called on a tree that is already inflated. The private constructor is reached only from bind,
 * and only after every lookup has succeeded, so each instance holds non-null views. The
 * RelativeLayout root is kept private and exposed through getRoot.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.ProgressBarCircularIndeterminate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The generated VIEWBINDING for the Edge6 Fragment XML layout.
 *
 * layout: @layout/edge6_fragment
 */
public final class Edge6FragmentBinding implements ViewBinding {

    /**
     * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a layout whose
     * top element is another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView blurredImage;

    @NonNull
    public final ImageView ivMiCarpetaEdge;

    @NonNull
    public final ImageView ivSettingsEdge;

    @NonNull
    public final LinearLayout llEdge6;

    @NonNull
    public final ProgressBarCircularIndeterminate progressBar;

    @NonNull
    public final RelativeLayout rlCargando;

    private Edge6FragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurredImage,
            @NonNull ImageView ivMiCarpetaEdge, @NonNull ImageView ivSettingsEdge,
            @NonNull LinearLayout llEdge6, @NonNull ProgressBarCircularIndeterminate progressBar,
            @NonNull RelativeLayout rlCargando) {
        this.rootView = rootView;
        this.blurredImage = blurredImage;
        this.ivMiCarpetaEdge = ivMiCarpetaEdge;
        this.ivSettingsEdge = ivSettingsEdge;
        this.llEdge6 = llEdge6;
        this.progressBar = progressBar;
        this.rlCargando = rlCargando;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with a null parent and false. The returned root
     * is detached and gets no layout params from a container.
     */
    @NonNull
    public static Edge6FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Edge6FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed even when the root is not attached, so the inflater can build
        // layout params that suit that parent. Attaching is done separately by the addView call
        // below.
        View root = inflater.inflate(R.layout.edge6_fragment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null, or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edge6FragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        // Any lookup that returns null breaks out of this block, which skips the remaining lookups
        // and the constructor; id still holds the view that failed. For example, if blurred_image
        // is found but ivMiCarpetaEdge is not, the report names ivMiCarpetaEdge even when later
        // views are missing too.
        missingId: {
            id = R.id.blurred_image;
            ImageView blurredImage = ViewBindings.findChildViewById(rootView, id);
            if (blurredImage == null) {
                break missingId;
            }

            id = R.id.ivMiCarpetaEdge;
            ImageView ivMiCarpetaEdge = ViewBindings.findChildViewById(rootView, id);
            if (ivMiCarpetaEdge == null) {
                break missingId;
            }

            id = R.id.ivSettingsEdge;
            ImageView ivSettingsEdge = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsEdge == null) {
                break missingId;
            }

            id = R.id.llEdge6;
            LinearLayout llEdge6 = ViewBindings.findChildViewById(rootView, id);
            if (llEdge6 == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBarCircularIndeterminate progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_cargando;
            RelativeLayout rlCargando = ViewBindings.findChildViewById(rootView, id);
            if (rlCargando == null) {
                break missingId;
            }

            return new Edge6FragmentBinding((RelativeLayout) rootView, blurredImage, ivMiCarpetaEdge,
                    ivSettingsEdge, llEdge6, progressBar, rlCargando);
        }
        // getResourceName gives the full "package:id/name" form, so the exception message names
        // exactly which id was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
