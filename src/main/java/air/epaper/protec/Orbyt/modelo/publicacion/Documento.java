/*
 * Models an attached document with exactly the fields of PublicacionAdjunta, adding only its own
 * toString label and Parcelable creator. Parceling goes through the superclass: the inherited
 * writeToParcel writes the fields, and the private Parcel constructor hands the same Parcel to the
 * parent reader.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class Documento extends PublicacionAdjunta{
	
	
	public Documento(String nombre, Date fecha, String portada,
			boolean principal, String edi,
			ArrayList<String> edicionesDisponibles, int tpu, int pub,
			int dummy) {
		super(nombre, fecha, portada, principal, edi, edicionesDisponibles, tpu,
				pub, dummy);
	}

	public String toString(){
		
		String res = "Documento{" +
        		"nombre='" + getNombre() + '\'' +
        		", fecha=" + getFecha() +
        		", portada='" + getPortada() + '\'' +
        		", principal=" + isPrincipal() +
        		", edi='" + getEdi() + '\'' +
        		", edicionesDisponibles=" + getEdicionesDisponibles() +
        		", tpu=" + getTpu() +
        		", pub=" + getPub() +
        		", dummy=" + getDummy() +
                '}';
		return res;
		
	}

	/**
	 * Without this field, a parceled Documento would come back through the parent's CREATOR as a
	 * plain PublicacionAdjunta instead of a Documento.
	 */
	public static final Parcelable.Creator<Documento> CREATOR = new Parcelable.Creator<Documento>(){
		
		@Override
		public Documento createFromParcel(Parcel source) {
			return new Documento(source);
		}

		@Override
		public Documento[] newArray(int size) {
			return new Documento[size];
		}
	};
		
	private Documento(Parcel source) {
		super(source);
	}


}
