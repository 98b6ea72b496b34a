/*
 * Carries the outcome of a login call as an immutable Parcelable: a numeric code, a text result, a
 * Usuario, a token and a ValidacionLogin. All fields are final and are set once, either by the
 * public constructor or by the Parcel constructor that CREATOR calls, which reads the fields in
 * the same order writeToParcel writes them.
 */
package air.epaper.protec.Orbyt.modelo.contratos;

import air.epaper.protec.Orbyt.modelo.ValidacionLogin;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultadoLogin implements Parcelable {

	private final int codigo;
	private final String resultado;
	private final Usuario usuario;
	private final String token;
	private final ValidacionLogin validacionLogin;

	public int getCodigo() { return codigo; }
	public String getResultado() { return resultado; }
	public Usuario getUsuario() { return usuario; }
	public String getToken() { return token; }
	public ValidacionLogin getValidacionLogin() { return validacionLogin; }

	public ResultadoLogin(int codigo, String resultado, Usuario usuario, String token, ValidacionLogin validacionLogin) {
		this.codigo             = codigo;
		this.resultado          = resultado;
		this.usuario            = usuario;
		this.token              = token;
		this.validacionLogin    = validacionLogin;
	}

	/**
	 * True only when the code is exactly 1; any other value, such as 0 or 2, counts as not valid.
	 */
	public boolean isLoginValid() { return this.getCodigo() == 1; }

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.codigo);
		dest.writeString(this.resultado);
		// Nested objects are written with flags 0 and may be null, in which case readParcelable
		// gives null back on the other side.
		dest.writeParcelable(this.usuario, 0);
		dest.writeString(this.token);
		dest.writeParcelable(this.validacionLogin, 0);
	}

	public static final Parcelable.Creator<ResultadoLogin> CREATOR = new Parcelable.Creator<ResultadoLogin>() {

		public ResultadoLogin createFromParcel(Parcel in) { return new ResultadoLogin(in); }

		public ResultadoLogin[] newArray(int size) { return new ResultadoLogin[size]; }

	};

	protected ResultadoLogin(Parcel in) {
		this.codigo = in.readInt();
		this.resultado = in.readString();
		// The class loader lets the Parcel instantiate the nested Usuario. The read order matches
		// the write order in writeToParcel.
		this.usuario = in.readParcelable(Usuario.class.getClassLoader());
		this.token = in.readString();
		this.validacionLogin = in.readParcelable(ValidacionLogin.class.getClassLoader());
	}
}
