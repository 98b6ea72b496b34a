/*
 * Represents one monthly issue identified by its kiosk URL, holding a month name, a year, an
 * ordering position and a cover. equals and hashCode both use only urlKiosko. Hash-based
 * collections therefore treat two instances with the same URL as one entry, even if month or year
 * differ. The object is Parcelable, and writeToParcel and the private Parcel constructor use the
 * same field order.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

public class NumeroTelva implements Parcelable{

	private String mes;
	private int year;
	private int posicionMes; //permite ordenar por mes y año
    private String portada;
    private String urlKiosko;

    public NumeroTelva(String mes, int year, int posicionMes, String portada, String urlKiosko) {
		super();
		this.mes = mes;
		this.year = year;
		this.posicionMes = posicionMes;
		this.portada = portada;
		this.urlKiosko = urlKiosko;
	}
	public String getMes() {
		return mes;
	}
	public void setMes(String mes) {
		this.mes = mes;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getPosicionMes() {
		return posicionMes;
	}
	public void setPosicionMes(int posicionMes) {
		this.posicionMes = posicionMes;
	}
	public String getPortada() {
		return portada;
	}
	public void setPortada(String portada) {
		this.portada = portada;
	}
	public String getUrlKiosko() {
		return urlKiosko;
	}
	public void setUrlKiosko(String urlKiosko) {
		this.urlKiosko = urlKiosko;
	}
	@Override
	public String toString() {
		// Leaves out posicionMes, so two entries that print alike may still sort differently.
		return "NumeroTelva{" +
				"mes='" + mes + '\'' +
				", year=" + year +
				", portada='" + portada + '\'' +
				", urlKiosko='" + urlKiosko + '\'' +
				'}';
	}
	/**
	 * This instance's urlKiosko must be non-null because equals is called on it directly. A null
	 * or non-NumeroTelva argument returns false at the instanceof check.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (!(o instanceof NumeroTelva))
			return false;


		NumeroTelva num = (NumeroTelva) o;

		return this.urlKiosko.equals(num.urlKiosko);
	}

	/**
	 * Hashes only urlKiosko, so instances that equals treats as equal also get equal hash codes.
	 */
	@Override
	public int hashCode() {
		return this.urlKiosko.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mes);
		dest.writeInt(year);
		dest.writeInt(posicionMes);
		dest.writeString(portada);
		dest.writeString(urlKiosko);
	}

	private NumeroTelva(Parcel src){
		this.mes = src.readString();
		this.year = src.readInt();
		this.posicionMes = src.readInt();
		this.portada = src.readString();
		this.urlKiosko = src.readString();
	}

	public static final Parcelable.Creator<NumeroTelva> CREATOR = new Parcelable.Creator<NumeroTelva>() {

		@Override
		public NumeroTelva createFromParcel(Parcel source) {
			return new NumeroTelva(source);
		}

		@Override
		public NumeroTelva[] newArray(int size) {
			return new NumeroTelva[size];
		}
	};
}
