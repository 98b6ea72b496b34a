package air.epaper.protec.Orbyt.modelo.contratos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Logged-in user, as read from the login response or from the saved login preferences. The nick is
 * the key of the user's rows and folders.
 * Parcelable, because it travels inside ResultadoLogin.
 */
public class Usuario implements Parcelable {

	private final String nombre;
	private final String email;
	private final String codUsuario;
	private final String nick;
	private final boolean validated;

	public Usuario(String nombre, String email, String codUsuario, String nick, boolean validated) {
		this.nombre     = nombre;
		this.email      = email;
		this.codUsuario = codUsuario;
		this.nick       = nick;
		this.validated  = validated;
	}

	public String getNombre() { return nombre; }
	public String getEmail() { return email; }
	public String getCodUsuario() { return codUsuario; }
	public String getNick() { return nick; }
	public boolean isValidated() { return validated; }

	@Override
	public String toString() {
		return "Usuario{" +
				"nombre='" + nombre + '\'' +
				", email='" + email + '\'' +
				", codUsuario='" + codUsuario + '\'' +
				", nick='" + nick + '\'' +
				", validated=" + validated +
				'}';
	}

	@Override
	public int describeContents() { return 0; }

	/**
	 * Write order must match the Parcel constructor: four strings, then the flag as a byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.nombre);
		dest.writeString(this.email);
		dest.writeString(this.codUsuario);
		dest.writeString(this.nick);
		dest.writeByte(this.validated ? (byte) 1 : (byte) 0);
	}

	protected Usuario(Parcel in) {
		this.nombre = in.readString();
		this.email = in.readString();
		this.codUsuario = in.readString();
		this.nick = in.readString();
		this.validated = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Usuario> CREATOR = new Parcelable.Creator<Usuario>() {

		public Usuario createFromParcel(Parcel in) { return new Usuario(in); }

		public Usuario[] newArray(int size) { return new Usuario[size]; }

	};
}
