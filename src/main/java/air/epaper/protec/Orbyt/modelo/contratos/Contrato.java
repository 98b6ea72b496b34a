/*
 * Holds one contract record as mutable fields and lets it travel between Android components
 * through a Parcel. The public constructor and setters fill the fields. writeToParcel flattens
 * them in a fixed order, and CREATOR rebuilds an instance through the private Parcel constructor,
 * which reads them back in that same order. The two booleans travel as ints, and toString gives a
 * one-line text dump of every field.
 */
package air.epaper.protec.Orbyt.modelo.contratos;

import android.os.Parcel;
import android.os.Parcelable;

public class Contrato implements Parcelable {

	private int id;
	private String tipo;
	private long fechaFin;
	private String publicacion;
	private int idProducto;
	private int periodicidad;
	private String descripcionBono;
	private int tipoPago;
	private boolean renovable;
	private String mensualidad;
	private int idPromocionAsociada;
	private boolean permanencia;

	/**
	 * Stores every argument as given with no validation, so null strings and any int or long
	 * values are accepted.
	 */
	public Contrato(int id, String tipo, long fechaFin, String publicacion, int idProducto, int periodicidad,
					String descripcionBono, int tipoPago, boolean renovable, String mensualidad, int idPromocionAsociada,
					boolean permanencia) {

		this.id                 = id;
		this.tipo               = tipo;
		this.fechaFin           = fechaFin;
		this.publicacion        = publicacion;
		this.idProducto         = idProducto;
		this.periodicidad       = periodicidad;
		this.descripcionBono    = descripcionBono;
		this.tipoPago           = tipoPago;
		this.renovable          = renovable;
		this.mensualidad        = mensualidad;
		this.idPromocionAsociada= idPromocionAsociada;
		this.permanencia        = permanencia;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public long getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(long fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getPublicacion() {
		return publicacion;
	}

	public void setPublicacion(String publicacion) {
		this.publicacion = publicacion;
	}

	public int getIdProducto() {
		return idProducto;
	}

	public void setIdProducto(int idProducto) {
		this.idProducto = idProducto;
	}

	public int getPeriodicidad() {
		return periodicidad;
	}

	public void setPeriodicidad(int periodicidad) {
		this.periodicidad = periodicidad;
	}

	public String getDescripcionBono() {
		return descripcionBono;
	}

	public void setDescripcionBono(String descripcionBono) {
		this.descripcionBono = descripcionBono;
	}

	public int getTipoPago() {
		return tipoPago;
	}

	public void setTipoPago(int tipoPago) {
		this.tipoPago = tipoPago;
	}

	public boolean isRenovable() {
		return renovable;
	}

	public void setRenovable(boolean renovable) {
		this.renovable = renovable;
	}

	public String getMensualidad() {
		return mensualidad;
	}

	public void setMensualidad(String mensualidad) {
		this.mensualidad = mensualidad;
	}

	public int getIdPromocionAsociada() {
		return idPromocionAsociada;
	}

	public void setIdPromocionAsociada(int idPromocionAsociada) {
		this.idPromocionAsociada = idPromocionAsociada;
	}

	public boolean isPermanencia() {
		return permanencia;
	}

	public void setPermanencia(boolean permanencia) {
		this.permanencia = permanencia;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes and numbers and booleans are not; a null
		// string prints as null inside the quotes, for example tipo='null'.
		return "Contrato{" +
				"id=" + id +
				", tipo='" + tipo + '\'' +
				", fechaFin=" + fechaFin +
				", publicacion='" + publicacion + '\'' +
				", idProducto=" + idProducto +
				", periodicidad=" + periodicidad +
				", descripcionBono='" + descripcionBono + '\'' +
				", tipoPago=" + tipoPago +
				", renovable=" + renovable +
				", mensualidad='" + mensualidad + '\'' +
				", idPromocionAsociada=" + idPromocionAsociada +
				", permanencia=" + permanencia +
				'}';
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form carries no file descriptors, which fits since only
		// primitives and strings are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here is the wire format: the Parcel constructor must read the same types
		// in the same sequence, so adding, removing or reordering a field needs the same change in
		// both places or every later field is misread.
		dest.writeInt(this.id);
		dest.writeString(this.tipo);
		// fechaFin is a long and must be paired with readLong; reading it as an int would shift
		// every field after it.
		dest.writeLong(this.fechaFin);
		dest.writeString(this.publicacion);
		dest.writeInt(this.idProducto);
		dest.writeInt(this.periodicidad);
		dest.writeString(this.descripcionBono);
		dest.writeInt(this.tipoPago);
		// Booleans are stored as the int 1 for true and 0 for false, and the reader maps only 1
		// back to true.
		dest.writeInt(this.renovable ? 1 : 0);
		dest.writeString(this.mensualidad);
		dest.writeInt(this.idPromocionAsociada);
		dest.writeInt(this.permanencia ? 1 : 0);
	}

	/**
	 * Android locates this field by its exact name when unparceling, so it must stay public,
	 * static, final and called CREATOR.
	 */
	public static final Parcelable.Creator<Contrato> CREATOR = new Parcelable.Creator<Contrato>() {

		public Contrato createFromParcel(Parcel in) {
			return new Contrato(in);
		}

		public Contrato[] newArray(int size) {
			// Returns an array of the requested size with every slot null.
			return new Contrato[size];
		}

	};

	/**
	 * Only reachable through CREATOR; reads the fields in exactly the order writeToParcel wrote
	 * them.
	 */
	private Contrato(Parcel in) {
		this.id = in.readInt();
		this.tipo = in.readString();
		this.fechaFin = in.readLong();
		this.publicacion = in.readString();
		this.idProducto = in.readInt();
		this.periodicidad = in.readInt();
		this.descripcionBono = in.readString();
		this.tipoPago = in.readInt();
		// Any value other than 1 becomes false, so the 1/0 encoding from writeToParcel round-trips
		// exactly.
		this.renovable = in.readInt() == 1;
		this.mensualidad = in.readString();
		this.idPromocionAsociada = in.readInt();
		this.permanencia = in.readInt() == 1;
	}
}
