/*
 * Wraps the kiosko_publicacion_adjunta_list layout: a LinearLayout root with an MTextView title
 * and a ViewPager. inflate builds the tree and hands it to bind. bind looks up both children by id
 * and keeps them with the root. The first one it cannot find ends binding with an exception naming
 * its id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * air/epaper/protec/Orbyt/databinding/KioskoPublicacionAdjuntaListBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KioskoPublicacionAdjuntaListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MTextView tvTituloPA;

    @NonNull
    public final ViewPager viewPager;

    private KioskoPublicacionAdjuntaListBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvTituloPA, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tvTituloPA = tvTituloPA;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KioskoPublicacionAdjuntaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KioskoPublicacionAdjuntaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the addView below
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.kiosko_publicacion_adjunta_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KioskoPublicacionAdjuntaListBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so the error path can name the child that failed.
        int id;
        missingId: {
            // The title is checked before the pager, so if both are missing, the message names
            // tvTituloPA.
            id = R.id.tvTituloPA;
            // The MTextView type comes from the declared variable, so a view of another class
            // under this id fails with a ClassCastException.
            MTextView tvTituloPA = ViewBindings.findChildViewById(rootView, id);
            if (tvTituloPA == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new KioskoPublicacionAdjuntaListBinding((LinearLayout) rootView, tvTituloPA, viewPager);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
