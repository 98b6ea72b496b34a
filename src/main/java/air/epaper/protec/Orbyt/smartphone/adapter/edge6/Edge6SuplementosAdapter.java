/*
 * Shows the cover images of a newspaper's attachments (supplements, magazines and documents) as
 * list rows. getView reuses rows through a ViewHolder, asks getRutaPortada for the cover location
 * and loads it with BitmapUtils. A progress bar is shown and hidden from the loader's callbacks.
 * getRutaPortada chooses the base path from the PublicacionPeriodico given to the constructor,
 * according to the attachment's runtime type.
 */
package air.epaper.protec.Orbyt.smartphone.adapter.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;
import air.epaper.protec.Orbyt.utils.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class Edge6SuplementosAdapter extends ArrayAdapter<PublicacionAdjunta> {

    private LayoutInflater inflater;
    private ArrayList<PublicacionAdjunta> suplementos;
    private Context context;
    /**
     * Supplies the base cover paths, one for each attachment kind, that getRutaPortada joins with
     * each cover name.
     */
    private PublicacionPeriodico periodico;

    public Edge6SuplementosAdapter(Context context,
                                   ArrayList<PublicacionAdjunta> suplementos,
                                   PublicacionPeriodico periodico) {
        super(context, R.layout.edge6_suplementos_row, suplementos);
        this.suplementos = suplementos;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.periodico = periodico;
    }

    @Override
    public int getCount() {
        return suplementos.size();
    }

    @Override
    public PublicacionAdjunta getItem(int position) {
        return suplementos.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused, so one is inflated and its image and
        // progress bar are cached in a ViewHolder tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.edge6_suplementos_row, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.imagen = (ImageView) convertView
                    .findViewById(R.id.ivPortadaSuplemento);
            viewHolder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.progressBar);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Copied to a final local so the anonymous listener can use it, since viewHolder is
        // assigned in two branches.
        final ViewHolder viewHolderFinal = viewHolder;

        String rutaPortadaSuplemento = getRutaPortada(getItem(position));

        BitmapUtils.loadImagen(context, viewHolder.imagen, rutaPortadaSuplemento,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        // Clearing the image first stops a recycled row from showing the previous
                        // cover while the new one loads.
                        viewHolderFinal.imagen.setImageBitmap(null);
                        viewHolderFinal.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The progress bar is hidden on failure, completion and cancellation
                        // alike, so it does not stay visible whichever of these ends the load.
                        viewHolderFinal.progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        viewHolderFinal.progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        viewHolderFinal.progressBar.setVisibility(View.GONE);

                    }
                });

        return convertView;
    }

    /**
     * Joins the base for the attachment's kind, a slash, and the cover name with every "ipad"
     * replaced by "ipad_w8"; for example, base "B" and cover "p_ipad.jpg" give "B/p_ipad_w8.jpg".
     * Suplemento is tested first, then RevistaAdjunta, then Documento, and any other type returns
     * the empty string.
     */
    private String getRutaPortada(PublicacionAdjunta publicacionAdjunta) {
        String portada = "";
        if(publicacionAdjunta instanceof Suplemento){
            portada = periodico.getPortadaBaseSuplementos()+"/"+publicacionAdjunta.getPortada().replace("ipad", "ipad_w8");
        }else if(publicacionAdjunta instanceof RevistaAdjunta){
            portada = periodico.getPortadaBaseRevistas()+"/"+publicacionAdjunta.getPortada().replace("ipad", "ipad_w8");
        }else if(publicacionAdjunta instanceof Documento){
            portada = periodico.getPortadaBaseDocumentos()+"/"+publicacionAdjunta.getPortada().replace("ipad", "ipad_w8");
        }
        return portada;
    }

    /**
     * Holds the row's cover image and progress bar so they are looked up only when the row is
     * inflated.
     */
    class ViewHolder {
        ImageView imagen;
        ProgressBar progressBar;
    }

}
