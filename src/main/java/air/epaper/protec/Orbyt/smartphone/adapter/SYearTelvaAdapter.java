/*
 * Feeds year strings to a spinner: the closed spinner uses spinner_year_telva with a cached
 * ViewHolder, and the open list uses spinner_year_telva_dropdown. The same list goes to
 * ArrayAdapter and is kept in years, which getCount, getItem and both view methods read.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import air.epaper.protec.Orbyt.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SYearTelvaAdapter extends ArrayAdapter<String>{
	
	
	private LayoutInflater inflater;
	private ArrayList<String> years;

	public SYearTelvaAdapter( Context context, ArrayList<String> years) {
		super(context, R.layout.spinner_year_telva, years);
		this.years = years;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return this.years.size();
	}

	@Override
	public String getItem(int position) {
		return this.years.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		
		if ( convertView == null){
			convertView = inflater.inflate(R.layout.spinner_year_telva, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.textView = (TextView)convertView.findViewById(R.id.text1);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		

		// A reused row keeps its holder, so only the text is updated.
		viewHolder.textView.setText(this.years.get(position));
		
		
		return convertView;
	}
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A drop-down row is inflated fresh on every call, ignoring convertView, and uses its own
		// layout and text id (textYear) rather than text1.
		View row =  inflater.inflate(R.layout.spinner_year_telva_dropdown, parent, false);
        TextView textView = (TextView) row.findViewById(R.id.textYear);
        String year = this.years.get(position);
        textView.setText(year);
        return row;
	}
	
	class ViewHolder{
		TextView textView;
	}
}
