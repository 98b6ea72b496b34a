/*
 * Holds one edition entry as a mutable bean of four strings, three ints and a mandatory-download
 * flag, and moves it between Android components as a Parcelable. Parcel data carries no field
 * names, so writeToParcel and the private Parcel constructor must handle the fields in the same
 * order. The platform rebuilds instances through CREATOR, including the entries of
 * PublicacionPeriodico's edition list.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

public class Edicion implements Parcelable{
	
	private String nombre;
    private String portada;
    private String carpeta;
    private String edi;
    private int tpu;
    private int pub;
    private int dummy;
    private boolean descargaObligatoria;
    
    public Edicion(String nombre, String portada, String carpeta,
			String edi, int tpu, int pub, int dummy, boolean descargaObligatoria) {
		super();
		this.nombre = nombre;
		this.portada = portada;
		this.carpeta = carpeta;
		this.edi = edi;
		this.tpu = tpu;
		this.pub = pub;
		this.dummy = dummy;
		this.descargaObligatoria = descargaObligatoria;
	}

	/**
	 * Leaves every string null, every int 0 and descargaObligatoria false, so callers must fill
	 * the fields through the setters.
	 */
	public Edicion(){
    	
    }

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPortada() {
		return portada;
	}

	public void setPortada(String portada) {
		this.portada = portada;
	}

	public String getCarpeta() {
		return carpeta;
	}

	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}

	public String getEdi() {
		return edi;
	}

	public void setEdi(String edi) {
		this.edi = edi;
	}

	public int getTpu() {
		return tpu;
	}

	public void setTpu(int tpu) {
		this.tpu = tpu;
	}

	public int getPub() {
		return pub;
	}

	public void setPub(int pub) {
		this.pub = pub;
	}

	public int getDummy() {
		return dummy;
	}

	public void setDummy(int dummy) {
		this.dummy = dummy;
	}

	public boolean isDescargaObligatoria() {
		return descargaObligatoria;
	}

	public void setDescargaObligatoria(boolean descargaObligatoria) {
		this.descargaObligatoria = descargaObligatoria;
	}

	@Override
	public String toString() {
		// Shows the flag as "S" or "NO" rather than true/false, so log text differs from the
		// boolean's own string form.
		return "Edicion{" +
				"nombre='" + nombre + '\'' +
				", portada='" + portada + '\'' +
				", carpeta='" + carpeta + '\'' +
				", edi='" + edi + '\'' +
				", tpu=" + tpu +
				", pub=" + pub +
				", dummy=" + dummy +
				", descargaObligatoria=" + (descargaObligatoria?"S":"NO") +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nombre);
		dest.writeString(portada);
		dest.writeString(carpeta);
		dest.writeString(edi);
		dest.writeInt(tpu);
		dest.writeInt(pub);
		dest.writeInt(dummy);
		// The flag travels as an int: 1 for true and 0 for false.
		dest.writeInt(descargaObligatoria?1:0);
	}

	private Edicion(Parcel src){
		this.nombre = src.readString();
		this.portada = src.readString();
		this.carpeta = src.readString();
		this.edi = src.readString();
		this.tpu = src.readInt();
		this.pub = src.readInt();
		this.dummy = src.readInt();
		// Only exactly 1 reads back as true; 0 or any other int gives false.
		this.descargaObligatoria = src.readInt() == 1;
	}

	public static final Parcelable.Creator<Edicion> CREATOR = new Parcelable.Creator<Edicion>() {

		@Override
		public Edicion createFromParcel(Parcel source) {
			return new Edicion(source);
		}

		@Override
		public Edicion[] newArray(int size) {
			return new Edicion[size];
		}
	};

}
