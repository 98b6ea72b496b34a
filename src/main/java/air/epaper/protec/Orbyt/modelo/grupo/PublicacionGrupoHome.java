/*
 * Holds fourteen mutable fields and moves them between Android components as a Parcelable: eleven
 * strings, the int categoria and the two boolean flags. Objects are filled either by the full
 * constructor or by the empty constructor plus setters. writeToParcel flattens the fields in
 * declaration order, and CREATOR hands the Parcel to the private constructor, which reads them
 * back in that same order. The getters and setters are listed in a different order from the
 * fields, so the field declarations, not the accessor order, define the parcel layout.
 */
package air.epaper.protec.Orbyt.modelo.grupo;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicacionGrupoHome implements Parcelable {

	private String nombre;
	private String color;
	private String imagen;
	private int categoria;
	private String tituloMensual;
	private String tituloAnual;
	private String cuotaMensual;
	private String cuotaAnual;
	private String urlAndroid;
	private String urlSmartphone;
	private boolean android;
	private boolean smartphone;
	private String idPublicacion;
	private String urlCompra;

	/**
	 * Takes the values in field order and stores them unchecked, so nulls and any categoria value
	 * pass through.
	 */
	public PublicacionGrupoHome(String nombre, String color, String imagen, int categoria, String tituloMensual,
								String tituloAnual, String cuotaMensual, String cuotaAnual, String urlAndroid, String
										urlSmartphone, boolean android, boolean smartphone, String idPublicacion, String
										urlCompra) {
		this.nombre = nombre;
		this.color = color;
		this.imagen = imagen;
		this.categoria = categoria;
		this.tituloMensual = tituloMensual;
		this.tituloAnual = tituloAnual;
		this.cuotaMensual = cuotaMensual;
		this.cuotaAnual = cuotaAnual;
		this.urlAndroid = urlAndroid;
		this.urlSmartphone = urlSmartphone;
		this.android = android;
		this.smartphone = smartphone;
		this.idPublicacion = idPublicacion;
		this.urlCompra = urlCompra;
	}

	/**
	 * Leaves all strings null, categoria 0 and both flags false until setters are called.
	 */
	public PublicacionGrupoHome() {

	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public int getCategoria() {
		return categoria;
	}

	public void setCategoria(int categoria) {
		this.categoria = categoria;
	}

	public String getTituloMensual() {
		return tituloMensual;
	}

	public void setTituloMensual(String tituloMensual) {
		this.tituloMensual = tituloMensual;
	}

	public String getTituloAnual() {
		return tituloAnual;
	}

	public void setTituloAnual(String tituloAnual) {
		this.tituloAnual = tituloAnual;
	}

	public String getCuotaMensual() {
		return cuotaMensual;
	}

	public void setCuotaMensual(String cuotaMensual) {
		this.cuotaMensual = cuotaMensual;
	}

	public String getCuotaAnual() {
		return cuotaAnual;
	}

	public void setCuotaAnual(String cuotaAnual) {
		this.cuotaAnual = cuotaAnual;
	}

	public String getUrlAndroid() {
		return urlAndroid;
	}

	public void setUrlAndroid(String urlAndroid) {
		this.urlAndroid = urlAndroid;
	}

	public boolean isAndroid() {
		return android;
	}

	public void setAndroid(boolean android) {
		this.android = android;
	}

	public String getIdPublicacion() {
		return idPublicacion;
	}

	public void setIdPublicacion(String idPublicacion) {
		this.idPublicacion = idPublicacion;
	}

	public String getUrlCompra() {
		return urlCompra;
	}

	public void setUrlCompra(String urlCompra) {
		this.urlCompra = urlCompra;
	}

	public String getUrlSmartphone() {
		return urlSmartphone;
	}

	public void setUrlSmartphone(String urlSmartphone) {
		this.urlSmartphone = urlSmartphone;
	}

	public boolean isSmartphone() {
		return smartphone;
	}

	public void setSmartphone(boolean smartphone) {
		this.smartphone = smartphone;
	}

	@Override
	public String toString() {
		// Quotes every string and leaves categoria and both flags bare, for example categoria=2,
		// android=true, smartphone=false.
		return "PublicacionGrupoHome{" +
				"nombre='" + nombre + '\'' +
				", color='" + color + '\'' +
				", imagen='" + imagen + '\'' +
				", categoria=" + categoria +
				", tituloMensual='" + tituloMensual + '\'' +
				", tituloAnual='" + tituloAnual + '\'' +
				", cuotaMensual='" + cuotaMensual + '\'' +
				", cuotaAnual='" + cuotaAnual + '\'' +
				", urlAndroid='" + urlAndroid + '\'' +
				", urlSmartphone='" + urlSmartphone + '\'' +
				", android=" + android +
				", smartphone=" + smartphone +
				", idPublicacion='" + idPublicacion + '\'' +
				", urlCompra='" + urlCompra + '\'' +
				'}';
	}

	//PARCELABLE
	@Override
	public int describeContents() {
		// Zero because only strings and ints are flattened, with no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The layout is three strings, categoria as an int, six strings, the two flags as ints,
		// then idPublicacion and urlCompra. The Parcel constructor must read exactly this
		// sequence.
		dest.writeString(this.nombre);
		dest.writeString(this.color);
		dest.writeString(this.imagen);
		dest.writeInt(this.categoria);
		dest.writeString(this.tituloMensual);
		dest.writeString(this.tituloAnual);
		dest.writeString(this.cuotaMensual);
		dest.writeString(this.cuotaAnual);
		dest.writeString(this.urlAndroid);
		dest.writeString(this.urlSmartphone);
		// Both flags become 1 or 0. android is written before smartphone and must be read in that
		// order, or the two flags would trade values.
		dest.writeInt(this.android ? 1 : 0);
		dest.writeInt(this.smartphone ? 1 : 0);
		// idPublicacion is a String here, so it goes through writeString, not writeInt; changing
		// its type means changing both the writer and the reader.
		dest.writeString(this.idPublicacion);
		dest.writeString(this.urlCompra);
	}

	/**
	 * Android finds this field by its exact name when unparceling, so it must stay public, static,
	 * final and called CREATOR.
	 */
	public static final Parcelable.Creator<PublicacionGrupoHome> CREATOR = new Parcelable
			.Creator<PublicacionGrupoHome>() {

		public PublicacionGrupoHome createFromParcel(Parcel in) {
			return new PublicacionGrupoHome(in);
		}

		public PublicacionGrupoHome[] newArray(int size) {
			return new PublicacionGrupoHome[size];
		}

	};

	/**
	 * Reads the same fourteen values in the same order. Because many neighbouring fields are
	 * strings, a dropped or swapped line would not fail but would shift text into the wrong
	 * fields.
	 */
	private PublicacionGrupoHome(Parcel in) {
		this.nombre = in.readString();
		this.color = in.readString();
		this.imagen = in.readString();
		this.categoria = in.readInt();
		this.tituloMensual = in.readString();
		this.tituloAnual = in.readString();
		this.cuotaMensual = in.readString();
		this.cuotaAnual = in.readString();
		this.urlAndroid = in.readString();
		this.urlSmartphone = in.readString();
		// Only 1 maps to true, matching the 1/0 written by writeToParcel.
		this.android = in.readInt() == 1;
		this.smartphone = in.readInt() == 1;
		this.idPublicacion = in.readString();
		this.urlCompra = in.readString();
	}

}
