/*
 * Shows a newspaper's cover followed by its attached publications, each as an image row with a
 * loading spinner. Row 0 is the PublicacionPeriodico and every later row maps to
 * publicacionAdjuntas at position minus one, so getCount, getItem, getItemViewType and
 * getRutaPortada all apply the same offset. getView picks a layout and holder by view type, builds
 * the image path with getRutaPortada and loads it through setImagen.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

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

public class SmartphoneKioskoDiariosAdapter extends ArrayAdapter<Object> {
	
	private PublicacionPeriodico publicacionPeriodico;
	private ArrayList<PublicacionAdjunta> publicacionAdjuntas;
	private String edicionPorDefecto;
	private LayoutInflater inflater;
	private Context context;
	
	public SmartphoneKioskoDiariosAdapter(PublicacionPeriodico publicacionPeriodico, ArrayList<PublicacionAdjunta> publicacionAdjuntas, Context context, String edicionPorDefecto) {
		// No list is given to ArrayAdapter, so its own storage stays empty and the overridden
		// getCount and getItem supply every row.
		super(context, R.layout.smart_kiosko_level2_row);
		this.publicacionPeriodico = publicacionPeriodico;
		this.publicacionAdjuntas = publicacionAdjuntas;
		this.context = context;
		this.edicionPorDefecto = edicionPorDefecto;
		
		inflater = LayoutInflater.from( context );
	}
	
	
	@Override
	public int getCount() {
		// One extra row for the main cover: three attachments give four rows.
		return publicacionAdjuntas.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		if ( this.getItemViewType(position) == 0){
			return publicacionPeriodico;
		}
		else{
			// Shifted by one for the cover row: position 2 returns attachment index 1.
			return publicacionAdjuntas.get(position - 1);
		}
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		if ( position == 0){
			return 0;
		}
		else{
			return 1;
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// Two view types make the list recycle cover and attachment rows separately, so a
		// convertView always carries the holder class cast below.
		return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = this.getItemViewType(position);
		
		
		String rutaPortada;
		
		switch ( type ) {
		
		case 0:
			
			PortadaViewHolder portadaViewHolder;
			
			if ( convertView == null){
				convertView = inflater.inflate(R.layout.smart_kiosko_level2_row, parent, false);
				portadaViewHolder = new PortadaViewHolder();
				
				portadaViewHolder.ivImagen = (ImageView)convertView.findViewById(R.id.iv_imagen_level2);
				portadaViewHolder.progress = (ProgressBar)convertView.findViewById(R.id.progressBar);
				
				convertView.setTag(portadaViewHolder);
			}
			else{
				portadaViewHolder = (PortadaViewHolder)convertView.getTag();
			}
			
			rutaPortada = getRutaPortada(position);
			setImagen(portadaViewHolder.ivImagen, rutaPortada, portadaViewHolder.progress);
			
			break;
			
		case 1:
			
			AdjuntosViewHolder viewHolder;
			
			if ( convertView == null){
				convertView = inflater.inflate(R.layout.smart_kiosko_level2_adjunta_row, parent, false);
				viewHolder = new AdjuntosViewHolder();
				
				viewHolder.ivImagen = (ImageView)convertView.findViewById(R.id.iv_imagen_level2);
				viewHolder.progress = (ProgressBar)convertView.findViewById(R.id.progressBar);
				
				convertView.setTag(viewHolder);
			}
			else{
				viewHolder = (AdjuntosViewHolder)convertView.getTag();
			}
			
			rutaPortada = getRutaPortada(position);
			setImagen(viewHolder.ivImagen, rutaPortada, viewHolder.progress);			
			
			break;
		}
		
		return convertView;
	}
	
	private String getRutaPortada(int position) {
		
		if ( this.getItemViewType(position) == 0 ){
			// The cover path comes from OrbytUtils for the default edition.
			return OrbytUtils.getPortadaEdicion( edicionPorDefecto, publicacionPeriodico );
		}
		else{
			
			// An attachment path joins a type-specific base from the newspaper with the
			// attachment's cover, where every "ipad" substring becomes "ipad_w8": cover
			// "a/ipad/p.jpg" becomes "a/ipad_w8/p.jpg".
			if ( publicacionAdjuntas.get(position - 1) instanceof Suplemento ){
				return  publicacionPeriodico.getPortadaBaseSuplementos() + "/" +publicacionAdjuntas.get(position - 1).getPortada().replace("ipad", "ipad_w8");
			} 
			else if ( publicacionAdjuntas.get(position - 1) instanceof RevistaAdjunta ){
				return  publicacionPeriodico.getPortadaBaseRevistas() + "/" +publicacionAdjuntas.get(position - 1).getPortada().replace("ipad", "ipad_w8");
			} 
			else if ( publicacionAdjuntas.get(position - 1) instanceof Documento ){
				return  publicacionPeriodico.getPortadaBaseDocumentos() + "/" +publicacionAdjuntas.get(position - 1).getPortada().replace("ipad", "ipad_w8");
			} 
			
			
		}
		
		// Attachments of any other type fall through to an empty path.
		return "";
	}
	/**
	 * Shows the spinner when loading starts and hides it on completion, failure or cancellation;
	 * the image itself is left to the loader.
	 */
	private void setImagen(ImageView iv, String rutaImage, final ProgressBar progress) {
		
		BitmapUtils.loadImagen(context, iv, rutaImage, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				progress.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				progress.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				progress.setVisibility(View.GONE);
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				progress.setVisibility(View.GONE);
				
			}
		});
	}
	
	
	class PortadaViewHolder{
		ImageView ivImagen;
		ProgressBar progress;
	}
	
	class AdjuntosViewHolder{
		ImageView ivImagen;
		ProgressBar progress;
	}

}
