package air.epaper.protec.Orbyt.modelo.grupo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Publication category of a group, used as a filter. A value of -1 stands for "all".
 * Parcelable, so the list can be kept in the fragment's arguments and saved state.
 */
public class Categoria implements Parcelable {

	private int value;
	private String nombre;

	public Categoria(int value, String nombre) {
		this.value = value;
		this.nombre = nombre;
	}

	public int getValue() {
		return value;
	}

	public String getNombre() {
		return nombre;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor: the int, then the string.
		dest.writeInt(value);
		dest.writeString(nombre);
	}

	public static final Parcelable.Creator<Categoria> CREATOR = new Parcelable.Creator<Categoria>() {

		public Categoria createFromParcel(Parcel in) {
			return new Categoria(in);
		}

		public Categoria[] newArray(int size) {
			return new Categoria[size];
		}
	};

	private Categoria(Parcel in) {
		this.value = in.readInt();
		this.nombre = in.readString();
	}
}
