/*
 * Shows configurable-edition items as title and subtitle rows, reusing rows through a ViewHolder
 * tag. The list handed to the constructor is both given to ArrayAdapter and kept in listaItems, so
 * getCount and getItem read the same items.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.smartphone.modelo.ItemConfigurarEdicion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SmartphoneConfigurarEdicionesAdapter extends  ArrayAdapter<ItemConfigurarEdicion>{

	
	private ArrayList<ItemConfigurarEdicion> listaItems;
	private LayoutInflater inflater;
	
	public SmartphoneConfigurarEdicionesAdapter(Context context, ArrayList<ItemConfigurarEdicion> listaItems) {
		super(context,R.layout.smart_configurar_edicion_row, listaItems);
		// The context must be an Activity; any other Context makes this cast throw
		// ClassCastException.
		inflater = ((Activity)context).getLayoutInflater();
		this.listaItems = listaItems;
	}
	
	
	
	@Override
	public int getCount() {
		return listaItems.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// getItem is ArrayAdapter's, reading the same list passed to super.
		ItemConfigurarEdicion item = getItem(position);
		ViewHolder viewHolder;
		
		// Views are looked up once per inflated row and cached in the tag; recycled rows only get
		// new texts.
		if ( convertView == null){
			convertView = inflater.inflate(R.layout.smart_configurar_edicion_row, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.tvTitleText = (TextView)convertView.findViewById(R.id.tv_nombre_publicacion);
			viewHolder.tvSubtitleText = (TextView)convertView.findViewById(R.id.tv_elegir_edicion);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.tvTitleText.setText(item.getTitle());
		viewHolder.tvSubtitleText.setText(item.getSubtitle());
		
		// Clears the pressed state so a reused row is not drawn as pressed.
		convertView.setPressed(false);

		return convertView;
	}
	
	class ViewHolder{
		TextView tvTitleText;
		TextView tvSubtitleText;
	}

}
