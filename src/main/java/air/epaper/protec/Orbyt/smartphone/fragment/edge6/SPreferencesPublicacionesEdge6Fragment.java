/*
 * On first display, marks every publication name from Edge6Utils as enabled in the default shared
 * preferences, under "edge6" plus the lowercased name. A flag then stops these defaults from being
 * written again, so later changes are kept. The names are then shown in a list through
 * Edge6PublicacionesAMostrarAdapter.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.smartphone.adapter.edge6.Edge6PublicacionesAMostrarAdapter;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

public class SPreferencesPublicacionesEdge6Fragment extends Fragment {

    /**
     * Once true, the defaults are never rewritten, so names that appear later get no default entry
     * from this fragment.
     */
    private static final String PUBLICACIONES_EDGE_SELECCIONADAS = "edge_publications_selected";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.edge6_preferencias_publicaciones, container, false);

        final ListView lvPublicaciones = (ListView) view.findViewById(R.id.lvPublicacionesEdge6);

        String[] publicaciones = Edge6Utils.getNombresPublicaciones(getActivity());
        ArrayList<String> lstPublicaciones = new ArrayList<>();
        Collections.addAll(lstPublicaciones, publicaciones);

        SharedPreferences prefManager = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefManager.edit();
        if (!prefManager.getBoolean(PUBLICACIONES_EDGE_SELECCIONADAS, false)) {
            for (String publication : lstPublicaciones) {
                // For example, a publication named "Ejemplo" gets the key "edge6ejemplo".
                editor.putBoolean("edge6"+publication.toLowerCase(), true);
            }
            editor.putBoolean(PUBLICACIONES_EDGE_SELECCIONADAS, true);
            // apply writes to disk asynchronously, but the in-memory values change at once, so the
            // adapter created next already sees them.
            editor.apply();
        }

        Edge6PublicacionesAMostrarAdapter adapter = new Edge6PublicacionesAMostrarAdapter(getActivity(), lstPublicaciones);
        lvPublicaciones.setAdapter(adapter);

        return view;
    }

}
