/*
 * Describes one magazine issue as a mutable Parcelable bean: name, publication name, date, cover,
 * folder, product id and price. All fields except the date are sent as plain strings. The date is
 * flattened to epoch milliseconds on write and rebuilt into a new Date on read. The write and read
 * sequences must stay in the same order for the Parcel to decode correctly.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class NumeroRevista implements Parcelable{
	
	private String nombre;
	private String nombrePublicacion;
    private Date fecha;
    private String portada;
    private String carpeta;
    private String idProducto;
    /**
     * Kept as a String, so this class does no numeric parsing, rounding or currency handling of
     * the price.
     */
    private String precio;
    
    public NumeroRevista(String nombre, String nombrePublicacion, Date fecha,
			String portada, String carpeta, String idProducto, String precio) {
		super();
		this.nombre = nombre;
		this.nombrePublicacion = nombrePublicacion;
		this.fecha = fecha;
		this.portada = portada;
		this.carpeta = carpeta;
		this.idProducto = idProducto;
		this.precio = precio;
	}
    
    public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombrePublicacion() {
		return nombrePublicacion;
	}
	public void setNombrePublicacion(String nombrePublicacion) {
		this.nombrePublicacion = nombrePublicacion;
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
	public String getCarpeta() {
		return carpeta;
	}
	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}
	public String getIdProducto() {
		return idProducto;
	}
	public void setIdProducto(String idProducto) {
		this.idProducto = idProducto;
	}
	public String getPrecio() {
		return precio;
	}
	public void setPrecio(String precio) {
		this.precio = precio;
	}
	@Override
	public String toString() {
		return "NumeroRevista{" +
				"nombre='" + nombre + '\'' +
				", nombrePublicacion='" + nombrePublicacion + '\'' +
				", fecha=" + fecha +
				", portada='" + portada + '\'' +
				", carpeta='" + carpeta + '\'' +
				", idProducto=" + idProducto +
				", precio='" + precio + '\'' +
				'}';
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nombre);
		dest.writeString(nombrePublicacion);
		// fecha must be non-null here because getTime() is called on it. For example, a Date 1000
		// ms after the epoch is written as the long 1000.
		dest.writeLong(fecha.getTime());
		dest.writeString(portada);
		dest.writeString(carpeta);
		dest.writeString(idProducto);
		dest.writeString(precio);
	}
	
	private NumeroRevista(Parcel src) {
		this.nombre = src.readString();
		this.nombrePublicacion = src.readString();
		// Always builds a fresh Date, so the rebuilt object never shares the sender's Date
		// instance. In the 1000 ms example, the long 1000 reads back as a Date equal to the
		// original.
		this.fecha = new Date(src.readLong());
		this.portada = src.readString();
		this.carpeta = src.readString();
		this.idProducto = src.readString();
		this.precio = src.readString();
	}

	public static final Parcelable.Creator<NumeroRevista> CREATOR = new Parcelable.Creator<NumeroRevista>() {

		@Override
		public NumeroRevista createFromParcel(Parcel source) {
			return new NumeroRevista(source);
		}

		@Override
		public NumeroRevista[] newArray(int size) {
			return new NumeroRevista[size];
		}
	};
    

}
