package air.epaper.protec.Orbyt.modelo.kiosko.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common part of the kiosk multimedia items (photo galleries and videos): a title and a URL.
 * Subclasses write these two fields first through super.writeToParcel and read them back through
 * the Parcel constructor before their own fields.
 */
public abstract class Multimedia implements Parcelable {

	private String nombre;
	private String url;

	public Multimedia(String nombre, String url) {
		this.nombre = nombre;
		this.url = url;
	}

	public String getNombre() {
		return nombre;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "Multimedia{" +
				"nombre='" + nombre + '\'' +
				", url='" + url + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(nombre);
		dest.writeString(url);
	}

	protected Multimedia(Parcel in) {
		nombre = in.readString();
		url = in.readString();
	}
}
