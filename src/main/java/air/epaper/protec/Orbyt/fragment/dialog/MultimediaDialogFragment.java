/*
 * Shows a list of a kiosk's photo galleries or videos and opens the chosen one in its own
 * activity. The list and the kiosk name, date and edition come from the arguments on first
 * creation and from the saved state after recreation, under the same keys, so onSaveInstanceState
 * and onCreateView must stay in step. Views are wired in initViews on each resume rather than at
 * creation. The first element's class decides whether the whole list is treated as galleries or
 * videos.
 */
package air.epaper.protec.Orbyt.fragment.dialog;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.VideoActivity;
import air.epaper.protec.Orbyt.adapter.FotosDialogAdapter;
import air.epaper.protec.Orbyt.adapter.VideosDialogAdapter;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Muestra las Fotos o los Videos de un kiosko.
 */
public class MultimediaDialogFragment extends DialogFragment {


    /**
     * Holds either GaleriaFotos or Video items; the casts in initViews treat the whole list as the
     * type of its first element, so it must be non-empty and not mixed.
     */
    private ArrayList<? extends Multimedia> listaMultimedia;
    private String nombreKiosko;
    private String fecha;
    private String edicion;
    private LogManager logManager = new LogManager(MultimediaDialogFragment.class.getName());

    @Override
    public void onSaveInstanceState(Bundle outState) {
        logManager.onSavedInstance();
        // Written under the same keys that onCreateView reads back after recreation.
        outState.putParcelableArrayList(Multimedia.class.getName(), listaMultimedia);
        outState.putString("nombre", nombreKiosko);
        outState.putString("fecha", fecha);
        outState.putString("default_edition", edicion);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A null state means a fresh dialog, so the values come from the arguments, which must
        // have been set before showing.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            listaMultimedia = bundle.getParcelableArrayList(Multimedia.class.getName());
            nombreKiosko = bundle.getString("nombre");
            fecha = bundle.getString("fecha");
            edicion = bundle.getString("default_edition");
        } else {
            listaMultimedia = savedInstanceState.getParcelableArrayList(Multimedia.class.getName());
            nombreKiosko = savedInstanceState.getString("nombre");
            fecha = savedInstanceState.getString("fecha");
            edicion = savedInstanceState.getString("default_edition");
        }

        View v = inflater.inflate(R.layout.multimedia_dialog_fragment, container, false);

        return v;
    }

    @Override
    public void onResume() {
        logManager.onFragmentResumed();
        // Runs on every resume, so the adapter and listeners are rebuilt each time the dialog
        // returns to the foreground, using the current field values.
        initViews();
        super.onResume();
    }

    private void initViews() {
        View v = getView();

        MTextView tvMultimedia = (MTextView) v.findViewById(R.id.tv_multimedia);
        ImageView ivCerrar = (ImageView) v.findViewById(R.id.iv_cerrar);
        ListView lvMultimedias = (ListView) v.findViewById(R.id.lv_multimedias);

        ArrayAdapter adapter;

        // get(0) requires a non-empty list; its type picks the title, the adapter and later the
        // click action.
        if (listaMultimedia.get(0) instanceof GaleriaFotos) {
            tvMultimedia.setText(getString(R.string.fotos));

            adapter = new FotosDialogAdapter(getActivity(), (List<GaleriaFotos>) listaMultimedia);
        } else {
            tvMultimedia.setText(getString(R.string.videos));

            adapter = new VideosDialogAdapter(getActivity(), (List<Video>) listaMultimedia);
        }
        lvMultimedias.setAdapter(adapter);


        lvMultimedias.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Both targets need a connection; without one a message dialog is shown and
                // nothing opens.
                if (AppUtils.isConnected(getActivity())) {
                    if (listaMultimedia.get(0) instanceof GaleriaFotos) {
                        Intent galeria = new Intent(getActivity(), GaleriaFotosActivity.class);
                        // Galleries are opened with an empty section and page 0, whereas videos
                        // pass their own section and page.
                        galeria.putExtra(GaleriaFotos.class.getName(), listaMultimedia.get(position));
                        galeria.putExtra("fecha", fecha);
                        galeria.putExtra("default_edition", edicion);
                        galeria.putExtra("nombre", nombreKiosko);
                        galeria.putExtra("seccion", "");
                        galeria.putExtra("pagina", 0);
                        getActivity().startActivity(galeria);

                    } else {
                        Video video = (Video) listaMultimedia.get(position);

                        Intent videoActivity = new Intent(getActivity(), VideoActivity.class);
                        videoActivity.putExtra(Multimedia.class.getName(), video);
                        videoActivity.putExtra("fecha", fecha);
                        videoActivity.putExtra("default_edition", edicion);
                        videoActivity.putExtra("nombre", nombreKiosko);
                        videoActivity.putExtra("seccion", video.getSeccion());
                        videoActivity.putExtra("pagina", video.getPagina());
                        getActivity().startActivity(videoActivity);

                    }
                } else {
                    DialogMensaje1Button dialog = new DialogMensaje1Button(getActivity(), getString(R.string.no_conexion), null);
                    dialog.show();
                }

            }
        });

        ivCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
