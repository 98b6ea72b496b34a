/*
 * Wraps the kiosco_publicacion_adjunta_viewpager layout: a LinearLayout root holding a ListView
 * with id lv_lista. inflate builds the tree and passes it to bind. bind looks up the list and
 * stores it with the root. If the list is missing, it throws an exception that names the id.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * air/epaper/protec/Orbyt/databinding/KioscoPublicacionAdjuntaViewpagerBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KioscoPublicacionAdjuntaViewpagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvLista;

    private KioscoPublicacionAdjuntaViewpagerBinding(@NonNull LinearLayout rootView, @NonNull ListView lvLista) {
        this.rootView = rootView;
        this.lvLista = lvLista;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KioscoPublicacionAdjuntaViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KioscoPublicacionAdjuntaViewpagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the addView below
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.kiosco_publicacion_adjunta_viewpager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KioscoPublicacionAdjuntaViewpagerBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, this block either returns the binding or falls through to the
        // error path with id still set to lv_lista.
        missingId: {
            id = R.id.lv_lista;
            // The ListView type comes from the declared variable, so a view of another type under
            // this id fails with a ClassCastException.
            ListView lvLista = ViewBindings.findChildViewById(rootView, id);
            if (lvLista == null) {
                break missingId;
            }

            return new KioscoPublicacionAdjuntaViewpagerBinding((LinearLayout) rootView, lvLista);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
