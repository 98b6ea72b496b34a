/*
 * Holds one Grupo entry, made of six strings, two ints and one flag, as a mutable Parcelable.
 * Instances come from the full constructor, from the empty constructor followed by setters, or
 * from CREATOR, which calls the private Parcel constructor. writeToParcel and that constructor
 * share one field order, and that order is the only contract between the writing and reading
 * sides.
 */
package air.epaper.protec.Orbyt.modelo.grupo;

import android.os.Parcel;
import android.os.Parcelable;

public class Grupo implements Parcelable {

	private String color;
	private String imagen;
	private String titulo;
	private String texto;
	private int clase;
	private int sizeAndroid;
	private boolean nuevoAndroid;
	private String urlAndroid;
	private String urlSmartphone;

	/**
	 * Leaves the strings null, clase and sizeAndroid 0 and nuevoAndroid false until setters fill
	 * them; writeToParcel accepts that state as it is.
	 */
	public Grupo() {
	}

	public Grupo(String color, String imagen, String titulo, String texto, int clase, int sizeAndroid,
			boolean nuevoAndroid, String urlAndroid, String urlSmartphone) {
		this.color = color;
		this.imagen = imagen;
		this.titulo = titulo;
		this.texto = texto;
		this.clase = clase;
		this.sizeAndroid = sizeAndroid;
		this.nuevoAndroid = nuevoAndroid;
		this.urlAndroid = urlAndroid;
		this.urlSmartphone = urlSmartphone;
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

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public int getClase() {
		return clase;
	}

	public void setClase(int clase) {
		this.clase = clase;
	}

	public int getSizeAndroid() {
		return sizeAndroid;
	}

	public void setSizeAndroid(int sizeAndroid) {
		this.sizeAndroid = sizeAndroid;
	}

	public boolean isNuevoAndroid() {
		return nuevoAndroid;
	}

	public void setNuevoAndroid(boolean nuevoAndroid) {
		this.nuevoAndroid = nuevoAndroid;
	}

	public String getUrlAndroid() {
		return urlAndroid;
	}

	public void setUrlAndroid(String urlAndroid) {
		this.urlAndroid = urlAndroid;
	}

	public String getUrlSmartphone() {
		return urlSmartphone;
	}

	public void setUrlSmartphone(String urlSmartphone) {
		this.urlSmartphone = urlSmartphone;
	}

	@Override
	public String toString() {
		// Strings are quoted and the two ints and the flag are not, for example clase=3,
		// sizeAndroid=2, nuevoAndroid=true.
		return "Grupo{" +
				"color='" + color + '\'' +
				", imagen='" + imagen + '\'' +
				", titulo='" + titulo + '\'' +
				", texto='" + texto + '\'' +
				", clase=" + clase +
				", sizeAndroid=" + sizeAndroid +
				", nuevoAndroid=" + nuevoAndroid +
				", urlAndroid='" + urlAndroid + '\'' +
				", urlSmartphone='" + urlSmartphone + '\'' +
				'}';
	}

	//PARCELABLE
	@Override
	public int describeContents() {
		// Zero because no file descriptors are flattened, only strings and ints.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must mirror the Parcel constructor: four strings, two ints, the flag as
		// an int, then two strings.
		dest.writeString(this.color);
		dest.writeString(this.imagen);
		dest.writeString(this.titulo);
		dest.writeString(this.texto);
		dest.writeInt(this.clase);
		dest.writeInt(this.sizeAndroid);
		// true is written as 1 and false as 0.
		dest.writeInt(this.nuevoAndroid ? 1 : 0);
		dest.writeString(this.urlAndroid);
		dest.writeString(this.urlSmartphone);
	}

	/**
	 * Android looks this field up by name when unparceling, so it must stay public, static, final
	 * and named CREATOR.
	 */
	public static final Parcelable.Creator<Grupo> CREATOR = new Parcelable.Creator<Grupo>() {

		public Grupo createFromParcel(Parcel in) {
			return new Grupo(in);
		}

		public Grupo[] newArray(int size) {
			return new Grupo[size];
		}

	};

	/**
	 * Reads four strings, two ints, an int flag and two strings, matching writeToParcel; a
	 * mismatch in type order would misread every following value.
	 */
	private Grupo(Parcel in) {
		this.color = in.readString();
		this.imagen = in.readString();
		this.titulo = in.readString();
		this.texto = in.readString();
		this.clase = in.readInt();
		this.sizeAndroid = in.readInt();
		// Only 1 is read as true, and the 0 that writeToParcel writes for false gives false.
		this.nuevoAndroid = in.readInt() == 1;
		this.urlAndroid = in.readString();
		this.urlSmartphone = in.readString();
	}

}
