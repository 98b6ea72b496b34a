/*
 * Holds four strings (nombre, url, dutyFreeVertical, dutyFreeHorizontal) as a mutable Parcelable.
 * The constructor and setters fill the fields, and writeToParcel flattens the four strings in
 * declaration order. CREATOR rebuilds an instance through the private Parcel constructor, which
 * reads them back in the same order.
 */
package air.epaper.protec.Orbyt.modelo.grupo;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoriaPublicidadGrupos implements Parcelable {

	private String nombre;
	private String url;
	private String dutyFreeVertical;
	private String dutyFreeHorizontal;

	public CategoriaPublicidadGrupos(String nombre, String url, String dutyFreeVertical, String dutyFreeHorizontal) {
		this.nombre = nombre;
		this.url = url;
		this.dutyFreeVertical = dutyFreeVertical;
		this.dutyFreeHorizontal = dutyFreeHorizontal;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDutyFreeVertical() {
		return dutyFreeVertical;
	}

	public void setDutyFreeVertical(String dutyFreeVertical) {
		this.dutyFreeVertical = dutyFreeVertical;
	}

	public String getDutyFreeHorizontal() {
		return dutyFreeHorizontal;
	}

	public void setDutyFreeHorizontal(String dutyFreeHorizontal) {
		this.dutyFreeHorizontal = dutyFreeHorizontal;
	}

	@Override
	public String toString() {
		// Every field is a string, so each value is quoted; a null one appears as 'null'.
		return "CategoriaPublicidadGrupos{" +
				"nombre='" + nombre + '\'' +
				", url='" + url + '\'' +
				", dutyFreeVertical='" + dutyFreeVertical + '\'' +
				", dutyFreeHorizontal='" + dutyFreeHorizontal + '\'' +
				'}';
	}

	//PARCELABLE
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings are allowed here; readString returns null for them on the reading side.
		dest.writeString(this.nombre);
		dest.writeString(this.url);
		dest.writeString(this.dutyFreeVertical);
		dest.writeString(this.dutyFreeHorizontal);
	}

	/**
	 * Must keep this exact public static final name so Android can find it when unparceling.
	 */
	public static final Parcelable.Creator<CategoriaPublicidadGrupos> CREATOR = new Parcelable.Creator<CategoriaPublicidadGrupos>() {

		public CategoriaPublicidadGrupos createFromParcel(Parcel in) {
			return new CategoriaPublicidadGrupos(in);
		}

		public CategoriaPublicidadGrupos[] newArray(int size) {
			return new CategoriaPublicidadGrupos[size];
		}

	};

	/**
	 * Reads the four strings in the order writeToParcel wrote them. Swapping two lines would
	 * silently swap their values, because all four have the same type and nothing fails.
	 */
	private CategoriaPublicidadGrupos(Parcel in) {
		this.nombre = in.readString();
		this.url = in.readString();
		this.dutyFreeVertical = in.readString();
		this.dutyFreeHorizontal = in.readString();
	}

}
