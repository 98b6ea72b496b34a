/*
 * Describes a downloaded publication as an id, its PDF data, a thumbnail path, a downloaded flag
 * and a size, and passes it between Android components as a Parcelable. Equality and hashing use
 * only the id.
 */
package air.epaper.protec.Orbyt.modelo.pdf.sd;

import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;

import android.os.Parcel;
import android.os.Parcelable;

public class PublicacionDescargada implements Parcelable {
	
	private int id;
	private DatosPDF datos;
	private String miniatura;
	private boolean descargado;
	private long size;
	
	public PublicacionDescargada(int id, DatosPDF datos, String miniatura, boolean descargado, long size) {
		this.id = id;
		this.datos = datos;
		this.miniatura = miniatura;
		this.descargado = descargado;
		this.size = size;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public DatosPDF getDatos() {
		return datos;
	}

	public void setDatos(DatosPDF datos) {
		this.datos = datos;
	}

	public String getMiniatura() {
		return miniatura;
	}

	public void setMiniatura(String miniatura) {
		this.miniatura = miniatura;
	}

	public boolean isDescargado() {
		return descargado;
	}

	public void setDescargado(boolean descargado) {
		this.descargado = descargado;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public String toString() {
		return "PublicacionDescargada{" +
				"id=" + id +
				", datos=" + datos +
				", miniatura='" + miniatura + '\'' +
				", descargado=" + descargado +
				", size='" + size + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PublicacionDescargada)) return false;

		PublicacionDescargada that = (PublicacionDescargada) o;

		// Only the id counts, so two entries with the same id but different data, thumbnail or
		// flag are equal. hashCode returns that same id, which keeps both methods consistent.
		return id == that.id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		// datos is written as a nested Parcelable and read back with DatosPDF's class loader. The
		// boolean goes as an int, 1 for true and 0 for false, and the read side tests for exactly
		// 1. Both sides must keep this field order.
		dest.writeParcelable(this.datos, flags);
		dest.writeString(this.miniatura);
		dest.writeInt(descargado ? 1 : 0);
		dest.writeLong(this.size);
	}

	/**
	 * Reached only through CREATOR, reading the fields in the order writeToParcel wrote them.
	 */
	private PublicacionDescargada(Parcel in) {
		this.id = in.readInt();
		this.datos = in.readParcelable(DatosPDF.class.getClassLoader());
		this.miniatura = in.readString();
		this.descargado = in.readInt() == 1;
		this.size = in.readLong();
	}

	public static final Parcelable.Creator<PublicacionDescargada> CREATOR = new Parcelable.Creator<PublicacionDescargada>() {
		@Override
		public PublicacionDescargada createFromParcel(Parcel source) {
			return new PublicacionDescargada(source);
		}

		@Override
		public PublicacionDescargada[] newArray(int size) {
			return new PublicacionDescargada[size];
		}
	};
}
