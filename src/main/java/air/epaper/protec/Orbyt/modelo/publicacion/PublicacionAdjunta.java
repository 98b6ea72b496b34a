/*
 * Holds an attached publication: a name, a date, a cover, a principal flag, a list of available
 * editions as strings and three int fields. It is the parent of Documento, which reuses this
 * parcel layout unchanged. That layout is a fixed sequence: name, the date as epoch milliseconds,
 * cover, the flag as 1/0, edi, the list, then tpu, pub and dummy. Changing the order on one side
 * without the other corrupts every field after the change.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class PublicacionAdjunta implements Parcelable{

	private String nombre;
    private Date fecha;
    private String portada;
    private boolean principal;
    private String edi;
    /**
     * Kept by reference: the constructor, getter and setter all pass the same list instance, so a
     * caller's later changes to it show up here.
     */
    private ArrayList<String> edicionesDisponibles;
    private int tpu;
    private int pub;
    private int dummy;
    public PublicacionAdjunta(String nombre, Date fecha, String portada,
			boolean principal, String edi,
			ArrayList<String> edicionesDisponibles, int tpu, int pub, int dummy) {
		super();
		this.nombre = nombre;
		this.fecha = fecha;
		this.portada = portada;
		this.principal = principal;
		this.edi = edi;
		this.edicionesDisponibles = edicionesDisponibles;
		this.tpu = tpu;
		this.pub = pub;
		this.dummy = dummy;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public String getPortada() {
		return portada;
	}
	public void setPortada(String portada) {
		this.portada = portada;
	}
	public boolean isPrincipal() {
		return principal;
	}
	public void setPrincipal(boolean principal) {
		this.principal = principal;
	}
	public String getEdi() {
		return edi;
	}
	public void setEdi(String edi) {
		this.edi = edi;
	}
	public ArrayList<String> getEdicionesDisponibles() {
		return edicionesDisponibles;
	}
	public void setEdicionesDisponibles(ArrayList<String> edicionesDisponibles) {
		this.edicionesDisponibles = edicionesDisponibles;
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
	@Override
	public String toString() {
		return "PublicacionAdjunta{" +
				"nombre='" + nombre + '\'' +
				", fecha=" + fecha +
				", portada='" + portada + '\'' +
				", principal=" + principal +
				", edi='" + edi + '\'' +
				", edicionesDisponibles=" + edicionesDisponibles +
				", tpu=" + tpu +
				", pub=" + pub +
				", dummy=" + dummy +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nombre);
		// fecha must be non-null before parceling because getTime() is called on it.
		dest.writeLong(fecha.getTime());
		dest.writeString(portada);
		dest.writeInt(principal ? 1 : 0);
		dest.writeString(edi);
		// writeList records the element count before the elements, so readList can restore exactly
		// that many strings.
		dest.writeList(edicionesDisponibles);

		dest.writeInt(tpu);
		dest.writeInt(pub);
		dest.writeInt(dummy);
	}

	protected PublicacionAdjunta(Parcel source){
		this.nombre = source.readString();
		this.fecha = new Date(source.readLong());
		this.portada = source.readString();
		// Only 1 restores true, mirroring the 1/0 encoding written above.
		this.principal = source.readInt() == 1;
		this.edi = source.readString();
		// readList appends into a list it is given rather than returning one, so an empty list is
		// created first. After unparceling, edicionesDisponibles is therefore never null.
		this.edicionesDisponibles = new ArrayList<String>();
		source.readList(this.edicionesDisponibles,String.class.getClassLoader());

		this.tpu = source.readInt();
		this.pub = source.readInt();
		this.dummy = source.readInt();
	}

	public static final Parcelable.Creator<PublicacionAdjunta> CREATOR = new Parcelable.Creator<PublicacionAdjunta>() {

		@Override
		public PublicacionAdjunta createFromParcel(Parcel source) {
			return new PublicacionAdjunta(source);
		}

		@Override
		public PublicacionAdjunta[] newArray(int size) {
			return new PublicacionAdjunta[size];
		}
	};


    
    
}
