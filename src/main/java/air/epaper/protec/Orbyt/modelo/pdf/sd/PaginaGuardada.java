/*
 * Extends a planillo page with what is needed to keep it stored: a database id, the publication's
 * name, type and date, and its list of regions. It can be built from raw fields or by copying an
 * existing PaginaPlanillo through its getters, and it reports its size as readable text. It
 * travels as a Parcelable whose data is the parent's fields followed by its own, and its equality
 * adds the database id to whatever the parent compares.
 */
package air.epaper.protec.Orbyt.modelo.pdf.sd;

import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaginaGuardada extends PaginaPlanillo {
	
	private long idDatabase;
	private String nombrePublicacion;
    private String tipoPublicacion;
    private long fechaPublicacion;
    private ArrayList<Region> listaRegiones;
	
	public PaginaGuardada(long idDatabase, int alto, int ancho, String backgroundColor, String fileAlta,
                          String fileBaja, String fileMedia, String filePage, String filePDF, int id, int indice,
                          int numeroPaginaPlanillo, int nSinDesc, String seccion, String tipoPagina,
                          int zoomAlta, int zoomBaja, int zoomMedia, String pathMiniatura, String pathPDF,
                          String nombrePublicacion, String tipoPublicacion, long fechaPublicacion, ArrayList<Region> listaRegiones, long size) {
		super(alto, ancho, backgroundColor, fileAlta, fileBaja, fileMedia, filePage, filePDF, id, indice, numeroPaginaPlanillo, nSinDesc, seccion, tipoPagina, zoomAlta, zoomBaja, zoomMedia, pathMiniatura, pathPDF, size);

		this.idDatabase = idDatabase;
		this.nombrePublicacion = nombrePublicacion;
        this.tipoPublicacion = tipoPublicacion;
        this.fechaPublicacion = fechaPublicacion;
        this.listaRegiones = listaRegiones;
	}

	/**
	 * Copies every parent field from the given page through its getters. idDatabase is not set
	 * here and stays 0 until setIdDatabase is called.
	 */
	public PaginaGuardada(PaginaPlanillo paginaPlanillo, String nombrePublicacion, String tipoPublicacion, long fechaPublicacion, ArrayList<Region> listaRegiones) {
		super(paginaPlanillo.getAlto(), paginaPlanillo.getAncho(), paginaPlanillo.getBackgroundColor(), paginaPlanillo.getFileAlta(), paginaPlanillo.getFileBaja(), paginaPlanillo.getFileMedia(), paginaPlanillo.getFilePage(), paginaPlanillo.getFilePDF(), paginaPlanillo.getId(), paginaPlanillo.getIndice(), paginaPlanillo.getNumeroPaginaPlanillo(), paginaPlanillo.getnSinDesc(), paginaPlanillo.getSeccion(), paginaPlanillo.getTipoPagina(), paginaPlanillo.getZoomAlta(), paginaPlanillo.getZoomBaja(), paginaPlanillo.getZoomMedia(), paginaPlanillo.getPathMiniatura(), paginaPlanillo.getPathPDF(), paginaPlanillo.getSize());

		this.nombrePublicacion = nombrePublicacion;
		this.tipoPublicacion = tipoPublicacion;
		this.fechaPublicacion = fechaPublicacion;
		this.listaRegiones = listaRegiones;
	}

	public long getIdDatabase() {
		return idDatabase;
	}

	public void setIdDatabase(long idDatabase) {
		this.idDatabase = idDatabase;
	}

	public String getNombrePublicacion() {
		return nombrePublicacion;
	}

	public void setNombrePublicacion(String nombrePublicacion) {
		this.nombrePublicacion = nombrePublicacion;
	}

	public String getTipoPublicacion() {
		return tipoPublicacion;
	}

	public void setTipoPublicacion(String clasePublicacion) {
		this.tipoPublicacion = clasePublicacion;
	}
	
	public long getFechaPublicacion() {
		return fechaPublicacion;
	}

	public void setFechaPublicacion(long fecha) {
		this.fechaPublicacion = fecha;
	}

	public ArrayList<Region> getListaRegiones() {
		return listaRegiones;
	}

	public void setListaRegiones(ArrayList<Region> listaRegiones) {
		this.listaRegiones = listaRegiones;
	}

	public String getPrettySize() {

		// Thresholds are strict, so exactly 1024 bytes prints as "1024 bytes". 1536 bytes gives
		// 1536/1024 = 1.5 and prints "1.50 KB", and 3145728 bytes prints "3.00 MB". String.format
		// uses the default locale, so the decimal separator may be a comma.
		if (getSize() > 1024*1024) // > 1 MB
			return String.format("%.2f", getSize()/(1024*1024f)) + " MB";

		else if (getSize() > 1024) // > 1 KB
			return String.format("%.2f", getSize()/1024f) + " KB";

		else
			return getSize() + " bytes";

	}

	@Override
	public String toString() {
		return "PaginaGuardada{" +
				"idDatabase=" + idDatabase +
				", nombrePublicacion='" + nombrePublicacion + '\'' +
				", tipoPublicacion='" + tipoPublicacion + '\'' +
				", fechaPublicacion=" + fechaPublicacion +
				", listaRegiones=" + listaRegiones +
				"} " + super.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof PaginaGuardada)) return false;
		// The parent's equality must hold first, and only then is the database id compared. Two
		// pages the parent considers equal but saved under different ids are therefore not equal.
		if (!super.equals(o)) return false;

		PaginaGuardada that = (PaginaGuardada) o;

		return idDatabase == that.idDatabase;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the 64-bit id into 32 bits by XORing its high and low halves, then mixes it into
		// the parent hash with the usual multiplier 31. This matches the fields that equals
		// checks.
		result = 31 * result + (int) (idDatabase ^ (idDatabase >>> 32));
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The parent's fields go first because the Parcel constructor calls super(in) before
		// reading anything, so both sides find them in the same place. The own fields follow in a
		// fixed order that the constructor mirrors.
		super.writeToParcel(out, flags);

		out.writeLong(idDatabase);
		out.writeString(nombrePublicacion);
		out.writeString(tipoPublicacion);
		out.writeLong(fechaPublicacion);
		out.writeList(listaRegiones);
	}
	
	public static final Parcelable.Creator<PaginaGuardada> CREATOR = new Parcelable.Creator<PaginaGuardada>() {
		public PaginaGuardada createFromParcel(Parcel in) {
			return new PaginaGuardada(in);
		}

		public PaginaGuardada[] newArray(int size) {
			return new PaginaGuardada[size];
		}
	};
	
	private PaginaGuardada(Parcel in) {
		super(in);

		idDatabase = in.readLong();
		nombrePublicacion = in.readString();
		tipoPublicacion = in.readString();
		fechaPublicacion = in.readLong();

		// readList adds into an existing list, so a fresh empty one is created first. Region's
		// class loader is passed so the stored elements can be reconstructed.
		listaRegiones = new ArrayList<>();
		in.readList(listaRegiones, Region.class.getClassLoader());
	}
}
