/*
 * Wraps the kiosko_publicacion_adjunta_row layout: a LinearLayout root holding an ImageView with
 * id ivPortadaPA. inflate builds the tree and passes it to bind. bind looks up the image and
 * stores it with the root. If the image is missing, it throws an exception that names the id.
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
 * air/epaper/protec/Orbyt/databinding/KioskoPublicacionAdjuntaRowBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KioskoPublicacionAdjuntaRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPortadaPA;

    private KioskoPublicacionAdjuntaRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPortadaPA) {
        this.rootView = rootView;
        this.ivPortadaPA = ivPortadaPA;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KioskoPublicacionAdjuntaRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KioskoPublicacionAdjuntaRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the addView below
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.kiosko_publicacion_adjunta_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KioskoPublicacionAdjuntaRowBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the block either returns the binding or falls through with id
        // still set to ivPortadaPA.
        missingId: {
            id = R.id.ivPortadaPA;
            // The ImageView type comes from the declared variable, so a view of another type under
            // this id fails with a ClassCastException.
            ImageView ivPortadaPA = ViewBindings.findChildViewById(rootView, id);
            if (ivPortadaPA == null) {
                break missingId;
            }

            return new KioskoPublicacionAdjuntaRowBinding((LinearLayout) rootView, ivPortadaPA);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
