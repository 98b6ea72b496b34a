package air.epaper.protec.Orbyt.dialog;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.ElegirFechaAdapter;
import air.epaper.protec.Orbyt.view.fonts.MTextView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Dialogo que muestra un listado de valores y asigna el elegido al boton indicado
 */
public class DialogElegirFecha extends Dialog {

    /**
     * The Context.
     */
    private Context context;
    private String titulo;
    private Button button;
    /**
     * listaValoresButton is optional. When given, it must line up index by index with
     * listaValores, since the clicked position indexes both.
     */
    private ArrayList<String> listaValores, listaValoresButton;

    /**
     * Instantiates a new Dialog elegir fecha.
     *
     * @param context      the context
     * @param titulo       the titulo
     * @param listaValores the lista valores
     * @param button       the button
     */
    public DialogElegirFecha(Context context, String titulo, ArrayList<String> listaValores, Button button) {
        super(context);
        this.context = context;
        this.titulo = titulo;
        this.listaValores = listaValores;
        this.button = button;

        // Neither back nor an outside touch closes it; choosing an item is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Instantiates a new Dialog elegir fecha.
     *
     * @param context            the context
     * @param titulo             the titulo
     * @param listaValores       the lista valores
     * @param listaValoresButton the lista valores button
     * @param button             the button
     */
    public DialogElegirFecha(Context context, String titulo, ArrayList<String> listaValores, ArrayList<String> listaValoresButton, Button button) {
        super(context);
        this.context = context;
        this.titulo = titulo;
        this.listaValores = listaValores;
        this.listaValoresButton = listaValoresButton;
        this.button = button;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {

        // Oculto el titulo
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Obtiene e inicializa el layout
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.dialog_seleccion_fecha, null);
        // Content is set after requestWindowFeature, which Android requires to come first.
        super.setContentView(layout);

        // Inicializo el layout
        MTextView tvTitulo = layout.findViewById(R.id.tv_titulo);

        ListView lv = layout.findViewById(R.id.lv_dialog_fecha);
        ElegirFechaAdapter adapter = new ElegirFechaAdapter(context, listaValores);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Si el valor del boton para mostrarlo es distinto al valor para realizar un listado se pasa los dos
                if (listaValoresButton == null) {
                    // With no separate button list, the button shows the same text that was
                    // listed.
                    button.setText(listaValores.get(position));
                } else {
                    button.setText(listaValoresButton.get(position));
                }

                // The tag keeps the chosen index as an Integer, so callers can read the selection
                // without parsing the button text.
                button.setTag(position);
                cerrar();
            }
        });
        tvTitulo.setText(titulo);

        super.show();

    }

    /**
     * Cerrar.
     */
    public void cerrar() {
        dismiss();
    }
}
