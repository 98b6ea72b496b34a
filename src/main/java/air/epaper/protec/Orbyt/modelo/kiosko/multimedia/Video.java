package air.epaper.protec.Orbyt.modelo.kiosko.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

public class Video extends Multimedia {

	private String seccion;
	private int pagina;
	private String fotograma;

	/**
	 * Empty video, for the ones played straight from a page link: only the URL is set afterwards.
	 */
	public Video() {
		super(null, null);
	}

	/**
	 * Constructor
	 *
	 * @param titulo - titulo del video.
	 * @param url - url del video.
	 * @param seccion - seccion del periodico a la que pertenece.
	 * @param pagina - pagina de la seccion.
	 * @param fotograma - url de la imagen de previsualizacion.
	 */
	public Video(String titulo, String url, String seccion, int pagina, String fotograma) {
		super(titulo, url);

		this.seccion = seccion;
		this.pagina = pagina;
		this.fotograma = fotograma;
	}

	public String getSeccion() {
		return seccion;
	}

	public int getPagina() {
		return pagina;
	}

	public String getFotograma() {
		return fotograma;
	}

	@Override
	public String toString() {
		return "Video{" +
				"seccion='" + seccion + '\'' +
				", pagina=" + pagina +
				", fotograma='" + fotograma + '\'' +
				"} " + super.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Superclass fields first, then seccion, pagina and fotograma, in the order read below.
		super.writeToParcel(dest, flags);
		dest.writeString(seccion);
		dest.writeInt(pagina);
		dest.writeString(fotograma);
	}

	private Video(Parcel in) {
		super(in);
		seccion = in.readString();
		pagina = in.readInt();
		fotograma = in.readString();
	}

	public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
		public Video createFromParcel(Parcel in) {
			return new Video(in);
		}

		public Video[] newArray(int size) {
			return new Video[size];
		}
	};
}
