/*
 * Fills one page of the magazine grid with up to six issue covers. setData picks the issues for
 * the page, and insertInFilaPort maps each slot (0 to 5) onto a cell of the first or second row.
 * insertNFila finds the cell's progress and content views, and getImageView loads the cover, sets
 * the labels and wires the click that passes the issue to RevistaAPI. Cells with no issue left are
 * not touched, so they keep the state the layout gives them.
 */
package air.epaper.protec.Orbyt.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.api.RevistaAPI;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.DateUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class RevistasAdapterAPI {

    public static void setData(Activity context, View view, int position, PublicacionRevista publicacionRevista, Kiosko kiosko, PublicacionGrupoHome publicacionGroupHome) {
        LinearLayout fila1 = view.findViewById(R.id.llFila1);
        LinearLayout fila2 = view.findViewById(R.id.llFila2);

        // i is the slot on the page (0 to 5) and j the issue index; j starts at position * 6 and
        // stops at the page end or the list end. With 8 issues, page 1 fills slots 0 and 1 with
        // issues 6 and 7, both in fila1.
        for (int i = 0, j = (position * 6); j < publicacionRevista.getListaNumeros().size() && j < ((position + 1) * 6); j++, i++) {
            if (i < 3) {
                insertInFilaPort(fila1, i, j, publicacionRevista, context, kiosko, publicacionGroupHome);
            } else {
                insertInFilaPort(fila2, i, j, publicacionRevista, context, kiosko, publicacionGroupHome);
            }
        }
    }

    private static void insertNFila(int idElemento, LinearLayout fila, int i, PublicacionRevista publicacionRevista, Activity context, Kiosko kiosko, PublicacionGrupoHome publicacionGroupHome) {
        RelativeLayout contenedorElemento;
        View elemento;
        // Each cell id holds a LinearLayout whose first child is a RelativeLayout; that layout's
        // child 0 is the progress view, shown while loading, and child 1 is the content container
        // with the image and labels, so the layout must keep this child order.
        contenedorElemento = (RelativeLayout) ((LinearLayout) fila.findViewById(idElemento))
                .getChildAt(0);

        elemento = contenedorElemento.getChildAt(0);
        elemento.setVisibility(View.VISIBLE);
        getImageView(publicacionRevista.getListaNumeros().get(i),
                contenedorElemento.getChildAt(1),
                elemento, publicacionRevista, context, kiosko, publicacionGroupHome);
    }

    /**
     * elemento is the slot number and i the issue index; for slots 3 to 5 the caller passes fila2,
     * which holds the llFila2 ids. Values outside 0 to 5 fall through with no effect.
     */
    private static void insertInFilaPort(LinearLayout fila, int elemento, int i,
                                         PublicacionRevista publicacionRevista, Activity context, Kiosko kiosko, PublicacionGrupoHome publicacionGroupHome) {
        switch (elemento) {
            case 0:
                insertNFila(R.id.llFila1Elemento1, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
            case 1:
                insertNFila(R.id.llFila1Elemento2, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
            case 2:
                insertNFila(R.id.llFila1Elemento3, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
            case 3:
                insertNFila(R.id.llFila2Elemento1, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
            case 4:
                insertNFila(R.id.llFila2Elemento2, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
            case 5:
                insertNFila(R.id.llFila2Elemento3, fila, i, publicacionRevista, context, kiosko, publicacionGroupHome);
                break;
        }
    }

    private static View getImageView(final NumeroRevista numeroRevista, final View container, final View progress, PublicacionRevista publicacionRevista, final Activity activity, final Kiosko kiosko, PublicacionGrupoHome publicacionGroupHome) {
        ImageView iv;

        TextView tvNumero = container.findViewById(R.id.tvNumero);
        TextView tvFecha = container.findViewById(R.id.tvFecha);

        iv = container.findViewById(R.id.ivImagen);

        // The cover path joins portadaBase, the platform file separator and the issue's cover
        // name.
        String path = publicacionRevista.getPortadaBase()
                + File.separator + numeroRevista.getPortada();

        BitmapUtils.loadImagen(activity, iv, path, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Failed and cancelled loads hide the progress view without showing the container.
                progress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {

                // On success the container is shown and fades from transparent to opaque over 400
                // ms; fillAfter holds it at full opacity once the animation ends.
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setDuration(400);
                alpha.setFillAfter(true);
                container.setVisibility(View.VISIBLE);
                progress.setVisibility(View.INVISIBLE);
                container.startAnimation(alpha);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                progress.setVisibility(View.INVISIBLE);
            }
        });

        // Tapping the cover passes this issue, with its publication, kiosk and home group, to
        // RevistaAPI.revistaClicked.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RevistaAPI.revistaClicked(activity, publicacionRevista, numeroRevista, kiosko, publicacionGroupHome);
            }
        });

        tvNumero.setText(numeroRevista.getNombrePublicacion());
        // DateUtils turns the issue's raw date value into the displayed text.
        tvFecha.setText(DateUtils.getFecha(numeroRevista.getFecha()));

        return container;
    }
}
