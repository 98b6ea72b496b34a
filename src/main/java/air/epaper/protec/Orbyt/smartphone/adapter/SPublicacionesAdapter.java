/*
 * Lists a group's publications as coloured tiles, each with a remote image and either subscription
 * prices or a view label. The list and group are kept as the same references the caller passes, so
 * getCount follows later changes to that list. For each row getView reuses the cached ViewHolder,
 * sets the background colour, starts the image load with a spinner, then chooses the purchased or
 * the price layout.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class SPublicacionesAdapter extends BaseAdapter {
	
	private ArrayList<PublicacionGrupoHome> listaPublicaciones ;
	private LayoutInflater inflater;
	private Grupo grupo;
	private Context context;
	
	public SPublicacionesAdapter(Context context, ArrayList<PublicacionGrupoHome> listaPublicaciones, Grupo grupo){
		this.listaPublicaciones = listaPublicaciones;
		this.grupo = grupo;
		inflater = LayoutInflater.from( context ) ;
		this.context = context;
	}

	@Override
	public int getCount() {
		return listaPublicaciones.size();
	}

	@Override
	public PublicacionGrupoHome getItem(int position) {
		return listaPublicaciones.get( position );
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		// Child views are looked up only when a row is first inflated; reused rows read them back
		// from the tag.
		if ( convertView == null){
			convertView = inflater.inflate(R.layout.smartphone_elemento_publicacion, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.llPrincipal = (LinearLayout) convertView.findViewById(R.id.ll_principal);
			viewHolder.progress = (ProgressBar)convertView.findViewById(R.id.pb_elemento);
			viewHolder.imageView = (ImageView)convertView.findViewById(R.id.iv_element_publicacion);
			viewHolder.llContenedorTexto = (LinearLayout)convertView.findViewById(R.id.ll_contenedor_texto);
			viewHolder.llCuotaAnual = (LinearLayout)convertView.findViewById(R.id.ll_cuota_anual);
			viewHolder.tvCuotaMensual = (TextView)convertView.findViewById(R.id.tv_cuota_mensual);
			viewHolder.tvCuotaAnual = (TextView)convertView.findViewById(R.id.tv_cuota_anual);
			viewHolder.tvPrecioMensual = (TextView)convertView.findViewById(R.id.tv_precio_cuota_mensual);
			viewHolder.tvPrecioAnual = (TextView)convertView.findViewById(R.id.tv_precio_cuota_anual);
			viewHolder.tvVer = (TextView)convertView.findViewById(R.id.tv_ver);
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// Final alias so the image listener callbacks can reach this row's views.
		final ViewHolder vH = viewHolder;
		
		PublicacionGrupoHome publicacionGrupoHome = getItem(position);
		vH.llPrincipal.setBackgroundColor(ResourcesUtils.getColor(this.context, publicacionGrupoHome.getColor())) ;
		
		// The URL is the group's smartphone base, a slash and the publication's image name: base
		// "b" with image "p.png" gives "b/p.png".
		final String imagen = grupo.getUrlSmartphone()+ "/" + publicacionGrupoHome.getImagen();
		BitmapUtils.loadImagen(context, vH.imageView, imagen, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// INVISIBLE rather than GONE keeps the image's space, so the tile keeps its size
				// while the spinner shows.
				vH.imageView.setVisibility(View.INVISIBLE);
				vH.progress.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// Only the spinner is hidden here; the image stays invisible as set when loading
				// started.
				vH.progress.setVisibility(View.GONE);
				
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				vH.imageView.setVisibility(View.VISIBLE);
				vH.progress.setVisibility(View.GONE);
				
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				vH.progress.setVisibility(View.GONE);
			}
		});
		
		
		// Login is checked first, so GestorContratos is asked about a purchase only for a logged
		// user. Both branches set every visibility because a recycled row keeps whatever the
		// previous publication left.
		if ( GeneralAPI.isUserLogged(this.context) && GestorContratos.getInstance(this.context).isPublicacionPurchased(publicacionGrupoHome) ){

			vH.tvCuotaMensual.setVisibility(View.GONE);
			vH.tvCuotaAnual.setVisibility(View.GONE);
			vH.tvPrecioMensual.setVisibility(View.GONE);
			vH.tvPrecioAnual.setVisibility(View.GONE);
			
			// A purchased publication gets the line background and only the view label, with all
			// price texts gone.
			vH.llContenedorTexto.setBackground( ResourcesUtils.getPublicacionLineBackgroundSmartphone(this.context, publicacionGrupoHome.getColor() )); 
			vH.tvVer.setVisibility(View.VISIBLE);
		}
		else{
	
			vH.tvCuotaMensual.setVisibility(View.VISIBLE);
			vH.tvCuotaAnual.setVisibility(View.VISIBLE);
			vH.tvPrecioMensual.setVisibility(View.VISIBLE);
			vH.tvPrecioAnual.setVisibility(View.VISIBLE);
			vH.tvVer.setVisibility(View.GONE);
			
			// Titles are upper-cased, while prices are shown exactly as given.
			vH.tvCuotaMensual.setText( publicacionGrupoHome.getTituloMensual().toUpperCase() );
			vH.tvCuotaAnual.setText( publicacionGrupoHome.getTituloAnual().toUpperCase() );
			vH.tvPrecioMensual.setText( publicacionGrupoHome.getCuotaMensual() );
			vH.tvPrecioAnual.setText( publicacionGrupoHome.getCuotaAnual()  );
			// Only when both prices are non-empty do the full background and the annual block
			// appear; a monthly price with an empty annual price gives the line background and
			// collapses the annual block.
			if (publicacionGrupoHome.getCuotaMensual().length() > 0 && publicacionGrupoHome.getCuotaAnual().length() > 0){
				vH.llContenedorTexto.setBackgroundDrawable( ResourcesUtils.getPublicacionBackgroundSmartphone(this.context, publicacionGrupoHome.getColor() )); 
				vH.llCuotaAnual.setVisibility(View.VISIBLE);
			}
			else{
				vH.llContenedorTexto.setBackgroundDrawable( ResourcesUtils.getPublicacionLineBackgroundSmartphone(this.context, publicacionGrupoHome.getColor() )); 
				vH.llCuotaAnual.setVisibility(View.GONE);
			}
			
		}
	
		return convertView;
	}
	
	class ViewHolder {
		LinearLayout llPrincipal;
		ImageView imageView;
		ProgressBar progress;
		LinearLayout llContenedorTexto;
		LinearLayout llCuotaAnual;
		TextView tvCuotaMensual;
		TextView tvCuotaAnual;
		TextView tvPrecioMensual;
		TextView tvPrecioAnual;
		TextView tvVer;
	}
	
}
