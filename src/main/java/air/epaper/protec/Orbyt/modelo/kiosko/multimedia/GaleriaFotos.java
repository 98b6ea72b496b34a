/*
 * Describes a photo gallery: a Multimedia entry with title and file name, plus a folder, an order
 * value and a list of Foto items. Its Parcel form is the superclass data first, then carpeta,
 * orden and listaFotos, and the private Parcel constructor reads them back in that sequence for
 * CREATOR.
 */
package air.epaper.protec.Orbyt.modelo.kiosko.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GaleriaFotos extends Multimedia {

	private String carpeta;
	private int orden;
	private ArrayList<Foto> listaFotos;
	
	/**
	 * Constructor
	 * 
	 * @param titulo - titulo de la foto.
	 * @param carpeta - carpeta en que se encuentra la foto.
	 * @param nombreArchivo - nombre de la foto.
	 * @param orden - orden.
	 * @param listaFotos - lista de fotos de la galeria.
	 */
	public GaleriaFotos(String titulo, String carpeta, String nombreArchivo, int orden, ArrayList<Foto> listaFotos) {
		super(titulo, nombreArchivo);

		this.carpeta = carpeta;
		this.orden = orden;
		// The list is kept by reference, so getListaFotos returns this same instance and changes
		// made outside show through.
		this.listaFotos = listaFotos;
	}
	
	public String getCarpeta() {
		return carpeta;
	}

	public void setCarpeta(String carpeta) {
		this.carpeta = carpeta;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public ArrayList<Foto> getListaFotos() {
		return listaFotos;
	}

	public void setListaFotos(ArrayList<Foto> listaFotos) {
		this.listaFotos = listaFotos;
	}

	@Override
	public String toString() {
		return "GaleriaFotos{" +
				"carpeta='" + carpeta + '\'' +
				", orden=" + orden +
				", listaFotos=" + listaFotos +
				"} " + super.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields go first because the Parcel constructor calls super(in) before reading
		// carpeta; both methods must change together.
		super.writeToParcel(dest, flags);
		dest.writeString(carpeta);
		dest.writeInt(orden);
		dest.writeList(listaFotos);
	}

	private GaleriaFotos(Parcel in) {
		super(in);
		carpeta = in.readString();
		orden = in.readInt();
		listaFotos = new ArrayList<>();
		// Foto's class loader lets readList resolve Foto.CREATOR for each element, which is
		// appended to the new empty list.
		in.readList(listaFotos, Foto.class.getClassLoader());
	}

	public static final Parcelable.Creator<GaleriaFotos> CREATOR = new Parcelable.Creator<GaleriaFotos>() {
		public GaleriaFotos createFromParcel(Parcel in) {
			return new GaleriaFotos(in);
		}

		public GaleriaFotos[] newArray(int size) {
			return new GaleriaFotos[size];
		}
	};
}
