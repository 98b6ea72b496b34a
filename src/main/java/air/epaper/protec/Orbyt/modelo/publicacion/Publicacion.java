/*
 * Base Parcelable for a publication that carries only a kiosk name. Subclasses call
 * super.writeToParcel first and this protected Parcel constructor first. The kiosk name therefore
 * always sits at the start of the parcel, with subclass fields after it.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

public class Publicacion implements Parcelable{

	private String nombreKiosko;
	
	public Publicacion(String nombreKiosko) {
		super();
		this.nombreKiosko = nombreKiosko;
	}
	public String getNombreKiosko() {
		return nombreKiosko;
	}
	public void setNombreKiosko(String nombreKiosko) {
		this.nombreKiosko = nombreKiosko;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nombreKiosko);
	}

	/**
	 * Protected so that subclass Parcel constructors can read this leading string before reading
	 * their own fields.
	 */
	protected Publicacion(Parcel souce){
		this.nombreKiosko = souce.readString();
	}

	public static final Parcelable.Creator<Publicacion> CREATOR = new Parcelable.Creator<Publicacion>(){

		@Override
		public Publicacion createFromParcel(Parcel source) {
			return new Publicacion(source);
		}

		@Override
		public Publicacion[] newArray(int size) {
			return new Publicacion[size];
		}
	};
}
