/*
 * Shows the current user's downloaded publications as rows with name, optional edition, local
 * cover thumbnail, date and size, each with a checkbox. The constructor loads the list once from
 * GestorSD; with no logged user it stays empty. Checked rows are kept as Integer positions in the
 * inherited publicacionesMarcadas list, which callers read through getPublicacionesMarcadas before
 * passing the chosen publications to remove, which also clears every mark. Tapping a row's
 * background forwards its position to IDescargasEvent.abrirVisor.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;
import air.epaper.protec.Orbyt.smartphone.interfaz.IDescargasEvent;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.OrbytUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SMCPublicacionesAdapter extends SMiCarpetaAdapter {

	private LayoutInflater inflater;
	private ArrayList<PublicacionDescargada> listaPublicaciones = new ArrayList<>();
	private IDescargasEvent iDescargasEvent;
	private Context context;
	
	public SMCPublicacionesAdapter(Context context, IDescargasEvent iDescargasEvent){
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Usuario usuario = GeneralAPI.getUsuario(context);
		this.context = context;
		this.iDescargasEvent = iDescargasEvent;
		
		if ( usuario != null ){
			listaPublicaciones = GestorSD.getInstance( context ).getPublicacionesDescargadas( usuario ) ;
		}

		// Created here because the base class leaves the field null, and getView and remove both
		// read it.
		publicacionesMarcadas = new ArrayList<>();
	}
	
	
	
	
	
	
	
	@Override
	public int getCount() {
		return listaPublicaciones.size();
	}

	@Override
	public PublicacionDescargada getItem(int position) {
		return listaPublicaciones.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the publication itself, so it follows the item rather than its row
		// position.
		return listaPublicaciones.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		// A new row is inflated and its child views looked up once, then cached as the tag; a
		// reused row just reads that tag back.
		if ( convertView == null){
			convertView = inflater.inflate(R.layout.smartphone_mc_publicaciones_row, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.llFondo = (LinearLayout)convertView.findViewById(R.id.ll_publicacion_descargada);
			viewHolder.tvNombre = (TextView)convertView.findViewById(R.id.tv_nombre_publicacion);
			viewHolder.tvEdicion = (TextView)convertView.findViewById(R.id.tv_nombre_edicion);
			viewHolder.tvFecha = (TextView)convertView.findViewById(R.id.tv_nombre_fecha);
			viewHolder.tvSize = (TextView)convertView.findViewById(R.id.tv_size);
			viewHolder.ivImagen = (ImageView)convertView.findViewById(R.id.iv_imagen);
			viewHolder.ivDescargando = (ImageView)convertView.findViewById(R.id.iv_descargando);
			viewHolder.cbPublicaciones = (CheckBox)convertView.findViewById(R.id.cbPublicaciones);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		PublicacionDescargada publicacion = getItem( position );
		
		//----- NOMBRE --------------------------------
		viewHolder.tvNombre.setText( listaPublicaciones.get(position).getDatos().getNombrePublicacion().toUpperCase() );
		
		
		//----- EDICION-------------------------
		String edicion = listaPublicaciones.get( position ).getDatos().getEdicion() ;
		
		// A null or empty edition hides the view with GONE so the row collapses; the VISIBLE call
		// is needed because a recycled row may have been hidden by an earlier publication.
		if ( edicion != null && edicion.length() != 0){
			viewHolder.tvEdicion.setVisibility(View.VISIBLE);
			viewHolder.tvEdicion.setText( edicion );
		}
		else{
			viewHolder.tvEdicion.setVisibility(View.GONE);
		}
		final ViewHolder viewHolder2 = viewHolder;
		
		//----- IMAGEN ---------------------
		
		BitmapUtils.loadImagen(this.context, viewHolder.ivImagen, "file://" + listaPublicaciones.get(position).getMiniatura(), new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// Clearing the bitmap keeps a recycled row from showing the previous publication's
				// cover when this load fails.
				viewHolder2.ivImagen.setImageBitmap(null);
				
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});

		//----- FECHA --------------------------
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy" );
		// Formatted as day/month/four-digit year.
		String fecha = sdf.format(  listaPublicaciones.get(position).getDatos().getFecha() );
		viewHolder.tvFecha.setText( fecha );
		
		//----- SIZE-----------------------
		viewHolder.tvSize.setText(OrbytUtils.getPrettySize(publicacion.getSize()));
		
		
		
		viewHolder.llFondo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				// The listener is replaced on every bind, so a recycled row opens the publication
				// it currently shows.
				iDescargasEvent.abrirVisor(position);
			}
		});
		
		
		// Restored from the marks because a recycled checkbox still holds the previous row's
		// state; setChecked does not fire the OnClickListener set below.
		viewHolder.cbPublicaciones.setChecked( publicacionesMarcadas.contains( position ) );
		viewHolder.cbPublicaciones.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if ( ((CheckBox)v).isChecked() ){
					publicacionesMarcadas.add(position);
				}
				else{
					// Boxing picks remove(Object), deleting the value rather than an index: with
					// marks [5, 2], unchecking row 2 leaves [5], whereas remove(2) would ask for
					// index 2 and throw.
					publicacionesMarcadas.remove( Integer.valueOf(position) );
				}
			}
		});
		
		

		return convertView;
	}

	private class ViewHolder{
		LinearLayout llFondo;
		TextView tvNombre;
		TextView tvEdicion;
		TextView tvFecha;
		ImageView ivImagen;
		ImageView ivDescargando;
		CheckBox cbPublicaciones;
		TextView tvSize;
	}
	
	/** Dada una lista de las publicaciones seleccionadas, se las elimina del listado.*/
	public void remove(ArrayList<PublicacionDescargada> list){
		// Each publication is removed by equals, first match only; marks are cleared because
		// stored positions no longer line up with the shortened list.
		for (PublicacionDescargada pd : list) {
			listaPublicaciones.remove(pd);
		}
		publicacionesMarcadas.clear();
	}

}
