/*
 * Base list adapter sharing a list of marked row positions, which subclasses must create before it
 * is read.
 */
package air.epaper.protec.Orbyt.smartphone.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class SMiCarpetaAdapter extends BaseAdapter {
	
	protected ArrayList<Integer> publicacionesMarcadas;
	
	public ArrayList<Integer> getPublicacionesMarcadas(){
		return publicacionesMarcadas;
	}
	
}
