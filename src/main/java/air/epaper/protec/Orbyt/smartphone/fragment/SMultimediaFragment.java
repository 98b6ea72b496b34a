/*
 * Shows a list of photo galleries or videos and opens the tapped one in its own activity. On first
 * creation the list, kiosk name, date and edition come from the fragment arguments, and afterwards
 * from saved state, under the same keys onSaveInstanceState writes. The type of the first element
 * decides the action bar title, the adapter and which activity a tap starts. The host's fragment
 * counter goes up when the view is built and down when it is destroyed, and the host is expected
 * to implement IAccionesMenuSmartphone.
 */
package air.epaper.protec.Orbyt.smartphone.fragment;

import air.epaper.protec.Orbyt.GaleriaFotosActivity;
import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.VideoActivity;
import air.epaper.protec.Orbyt.adapter.FotosDialogAdapter;
import air.epaper.protec.Orbyt.adapter.VideosDialogAdapter;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SMultimediaFragment extends Fragment
{
    /**
     * Elements are taken to be all of one kind: only element 0 is checked to choose between photos
     * and videos, and the video branch casts each tapped element to Video.
     */
    private ArrayList<? extends Multimedia> listaMultimedia;
    private boolean isFoto = false;
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;
    private String nombreKiosko;
    private String fecha;
    private String edicion;

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        if(activity instanceof IAccionesMenuSmartphone){
            iAccionesMenuSmartphone = (IAccionesMenuSmartphone) activity;
        }
    }

    /**
     * Keys match the ones read back in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(Multimedia.class.getName(), listaMultimedia);
        outState.putString("nombre", nombreKiosko);
        outState.putString("fecha", fecha);
        outState.putString("default_edition", edicion);
        outState.putBoolean(Boolean.class.getName(), isFoto);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View v = inflater.inflate(R.layout.smartphone_multimedia, container, false);

        // Arguments carry no isFoto entry. It is restored from saved state here, but initViews
        // recomputes it from the first element anyway.
        if(savedInstanceState == null){
            listaMultimedia = getArguments().getParcelableArrayList(Multimedia.class.getName());
            nombreKiosko = getArguments().getString("nombre");
            fecha = getArguments().getString("fecha");
            edicion = getArguments().getString("default_edition");
        }else{
            listaMultimedia = savedInstanceState.getParcelableArrayList(Multimedia.class.getName());
            nombreKiosko = savedInstanceState.getString("nombre");
            fecha = savedInstanceState.getString("fecha");
            edicion = savedInstanceState.getString("default_edition");
            isFoto = savedInstanceState.getBoolean(Boolean.class.getName());
        }

        initViews(v);

        return v;
    }

    private void initViews(View v)
    {
        ListView lvLista = (ListView) v.findViewById(R.id.lv_lista_multimedias);
        ArrayAdapter adaptador;
        // Hides the menu indicator and counts this screen. disminuirNumeroFragments in
        // onDestroyView undoes the count, so each created view is counted once.
        iAccionesMenuSmartphone.showMenuIndicator(false);
        iAccionesMenuSmartphone.aumentarNumeroFragments();
        if(listaMultimedia.get(0) instanceof GaleriaFotos)
        {
            iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.fotos));
            isFoto = true;
            // The raw List cast drops the wildcard type so the list can be passed to either
            // adapter.
            adaptador = new FotosDialogAdapter(getActivity(), (List) listaMultimedia);
        }
        else
        {
            iAccionesMenuSmartphone.cambiarTituloActionBar(getString(R.string.videos));
            isFoto = false;
            adaptador = new VideosDialogAdapter(getActivity(), (List) listaMultimedia);
        }

        lvLista.setAdapter(adaptador);
        lvLista.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Offline taps open nothing and show a no-connection dialog instead.
                if(AppUtils.isConnected(getActivity())){
                    if(isFoto){
                        Intent i = new Intent(getActivity(), GaleriaFotosActivity.class);
                        i.putExtra(GaleriaFotos.class.getName(), listaMultimedia.get(position));
                        i.putExtra("fecha", fecha);
                        i.putExtra("default_edition", edicion);
                        i.putExtra("nombre", nombreKiosko);
                        // A gallery is opened with an empty section and page 0, while a video
                        // passes its own section and page.
                        i.putExtra("seccion", "");
                        i.putExtra("pagina", 0);
                        getActivity().startActivity(i);
                    }else{
                        Video video = (Video)listaMultimedia.get(position);
                        Intent i = new Intent(getActivity(), VideoActivity.class);
                        i.putExtra(Multimedia.class.getName(), video);
                        i.putExtra("fecha", fecha);
                        i.putExtra("default_edition", edicion);
                        i.putExtra("nombre", nombreKiosko);
                        i.putExtra("seccion", video.getSeccion());
                        i.putExtra("pagina", video.getPagina());
                        getActivity().startActivity(i);
                    }
                }else{
                    new DialogMensaje1Button(getActivity(), getString(R.string.no_conexion),null).show();
                }
            }
        });
    }

    /**
     * Runs once per destroyed view, matching the increment made in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iAccionesMenuSmartphone.disminuirNumeroFragments();
    }
}
