/*
 * Inflates the edge6_preferencias_publicaciones layout and exposes its ListView,
 * lvPublicacionesEdge6, alongside the LinearLayout root. The calls form one chain: inflate builds
 * the tree, optionally adds it to a parent, and hands it to bind, which looks up the list and
 * either builds the binding or throws.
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
 * The generated VIEWBINDING for the Edge6 Preferencias Publicaciones XML layout.
 *
 * layout: @layout/edge6_preferencias_publicaciones
 */
public final class Edge6PreferenciasPublicacionesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvPublicacionesEdge6;

    private Edge6PreferenciasPublicacionesBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvPublicacionesEdge6) {
        this.rootView = rootView;
        this.lvPublicacionesEdge6 = lvPublicacionesEdge6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root comes back unattached and without layout
     * params derived from a parent.
     */
    @NonNull
    public static Edge6PreferenciasPublicacionesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Edge6PreferenciasPublicacionesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edge6_preferencias_publicaciones, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edge6PreferenciasPublicacionesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported below.
        int id;
        missingId: {
            // The list is searched for among the root's descendants. If it is absent, the labeled
            // break skips construction, and the id is turned into a readable resource name for the
            // exception below.
            id = R.id.lvPublicacionesEdge6;
            ListView lvPublicacionesEdge6 = ViewBindings.findChildViewById(rootView, id);
            if (lvPublicacionesEdge6 == null) {
                break missingId;
            }

            return new Edge6PreferenciasPublicacionesBinding((LinearLayout) rootView, lvPublicacionesEdge6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
