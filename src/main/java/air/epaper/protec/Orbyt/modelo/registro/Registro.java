package air.epaper.protec.Orbyt.modelo.registro;

import air.epaper.protec.Orbyt.modelo.promocion.PromocionEntry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Registration form data sent to the registration services. The promotion is the one the user
 * picked, or null when none was picked.
 */
public class Registro implements Parcelable {

	private String nombre;
	private String apellido1;
	private String apellido2;
	private String email;
	private String password;
	private PromocionEntry promocion;

	public Registro(String nombre, String apellido1, String apellido2, String email, String password, PromocionEntry promocion) {
		this.nombre = nombre;
		this.apellido1 = apellido1;
		this.apellido2 = apellido2;
		this.email = email;
		this.password = password;
		this.promocion = promocion;
	}

	public String getNombre() {
		return nombre;
	}

	public String getApellido1() {
		return apellido1;
	}

	public String getApellido2() {
		return apellido2;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public PromocionEntry getPromocion() {
		return promocion;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor. A null promotion is written as null and read back
		// as null.
		dest.writeString(this.nombre);
		dest.writeString(this.apellido1);
		dest.writeString(this.apellido2);
		dest.writeString(this.email);
		dest.writeString(this.password);
		dest.writeParcelable(this.promocion, flags);
	}

	private Registro(Parcel in) {
		this.nombre = in.readString();
		this.apellido1 = in.readString();
		this.apellido2 = in.readString();
		this.email = in.readString();
		this.password = in.readString();
		this.promocion = in.readParcelable(PromocionEntry.class.getClassLoader());
	}

	public static final Parcelable.Creator<Registro> CREATOR = new Parcelable.Creator<Registro>() {

		@Override
		public Registro createFromParcel(Parcel source) {
			return new Registro(source);
		}

		@Override
		public Registro[] newArray(int size) {
			return new Registro[size];
		}
	};
}
