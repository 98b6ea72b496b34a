/*
 * Lists the editions of a newspaper publication in a dialog without a title bar and reports a
 * change of edition to the host activity. The kiosk, the publication and the current edition name
 * come from the arguments, and a utility helper uses all three to pick the row highlighted at
 * start. The host activity supplies both callbacks in onAttach when it implements the interfaces,
 * and setiDiariosEventSmartphone can also set the edition callback directly. A tap highlights the
 * row and compares the tapped edition with the current one, ignoring spaces and tabs. Only when
 * they differ does it dismiss and call changeEdition; either way the drawer is closed afterwards.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.smartphone.adapter.SEdicionesKioskoAdapter;
import air.epaper.protec.Orbyt.smartphone.interfaz.IAccionesMenuSmartphone;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDiariosEventSmartphone;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment con la lista de las diferentes ediciones que hay para elegir en el kiosko
 */
public class SEdicionesDialogFragment extends DialogFragment{

    private PublicacionPeriodico publicacionPeriodico;
    private Kiosko kiosko;
    /**
     * Current edition name, read from the arguments; it is replaced by the tapped one when they
     * differ.
     */
    String edicionSeleccionada;
    private IDiariosEventSmartphone iDiariosEventSmartphone;
    private IAccionesMenuSmartphone iAccionesMenuSmartphone;

    /**
     * If the host activity implements the interface, onAttach replaces the value set here whenever
     * onAttach runs afterwards.
     */
    public void setiDiariosEventSmartphone(IDiariosEventSmartphone iDiariosEventSmartphone) {
        this.iDiariosEventSmartphone=iDiariosEventSmartphone;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IDiariosEventSmartphone) {
            this.iDiariosEventSmartphone = (IDiariosEventSmartphone)activity;
        }
        if (activity instanceof IAccionesMenuSmartphone) {
            this.iAccionesMenuSmartphone = (IAccionesMenuSmartphone)activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.smartphone_ediciones_diario,container, false);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        setCancelable(true);

        getDialog().setCanceledOnTouchOutside(false);

        // The kiosk key uses the canonical class name while the publication key uses getName; for
        // a top-level class the two strings are equal.
        kiosko= getArguments().getParcelable(Kiosko.class.getCanonicalName());
        publicacionPeriodico=getArguments().getParcelable(PublicacionPeriodico.class.getName());
        edicionSeleccionada =getArguments().getString(Edicion.class.getName());

        final ListView lvEdiciones=(ListView)v.findViewById(R.id.lvEdiciones);
        lvEdiciones.setAdapter(new SEdicionesKioskoAdapter(getActivity(),
                                                            R.layout.smartphone_ediciones_quiosco_row,
                                                            publicacionPeriodico.getListaEdiciones(),
                                                            OrbytUtils.getPosicionEdicionPorDefecto(kiosko, publicacionPeriodico,edicionSeleccionada)));
        lvEdiciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SEdicionesKioskoAdapter adapterEdiciones=(SEdicionesKioskoAdapter)lvEdiciones.getAdapter();
                //Para marcar en visual la linea seleccionada
                if (adapterEdiciones!=null){
                    adapterEdiciones.setPositionSelected(position);
                    adapterEdiciones.notifyDataSetChanged();
                }
                if(adapterEdiciones!=null){
                    String edicionSelected=adapterEdiciones.getItem(position);
                    // Example: a stored "Madrid " and a tapped "Madrid" compare equal once tabs
                    // and spaces are removed, so the dialog only closes and changeEdition is not
                    // called.
                    if(!edicionSeleccionada.replace("\t","").replace(" ","").equals(edicionSelected.replace("\t","").replace(" ",""))){
                        edicionSeleccionada =edicionSelected;
                        dismiss();
                        iDiariosEventSmartphone.changeEdition(edicionSeleccionada);

                    }else{
                        dismiss();
                    }
                    //Cerrar el menu de la izquierda
                    iAccionesMenuSmartphone.closeDrawer();
                }

            }
        });

        return v;
    }

}
