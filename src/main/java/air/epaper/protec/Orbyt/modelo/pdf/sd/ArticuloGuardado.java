/*
 * Holds a saved article's publication name, class, date, article name and XML path, and lets
 * Android pass it between components as a Parcelable. Identity rests on the XML path alone, so
 * equals and hashCode agree, and two records with the same path count as the same article whatever
 * their other fields hold.
 */
package air.epaper.protec.Orbyt.modelo.pdf.sd;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticuloGuardado implements Parcelable {
	
	private String nombrePublicacion;
    private String clasePublicacion;
    private long fecha;
    private String nombreArticulo;
    private String pathXML;
    
    public ArticuloGuardado(String nombrePublicacion, String clasePublicacion, long fecha, String nombreArticulo, String pathXML) {
    	this.nombrePublicacion = nombrePublicacion;
        this.clasePublicacion = clasePublicacion;
        this.fecha = fecha;
        this.nombreArticulo = nombreArticulo;
        this.pathXML = pathXML;
    }

	public String getNombrePublicacion() {
		return nombrePublicacion;
	}

	public void setNombrePublicacion(String nombrePublicacion) {
		this.nombrePublicacion = nombrePublicacion;
	}

	public String getClasePublicacion() {
		return clasePublicacion;
	}

	public void setClasePublicacion(String clasePublicacion) {
		this.clasePublicacion = clasePublicacion;
	}

	public long getFecha() {
		return fecha;
	}

	public void setFecha(long fecha) {
		this.fecha = fecha;
	}

	public String getNombreArticulo() {
		return nombreArticulo;
	}

	public void setNombreArticulo(String nombreArticulo) {
		this.nombreArticulo = nombreArticulo;
	}

	public String getPathXML() {
		return pathXML;
	}

	public void setPathXML(String pathXML) {
		this.pathXML = pathXML;
	}

	@Override
	public String toString() {
		return "ArticuloGuardado{" +
				"nombrePublicacion='" + nombrePublicacion + '\'' +
				", clasePublicacion='" + clasePublicacion + '\'' +
				", fecha=" + fecha +
				", nombreArticulo='" + nombreArticulo + '\'' +
				", pathXML='" + pathXML + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ArticuloGuardado)) return false;

		ArticuloGuardado that = (ArticuloGuardado) o;

		// Only pathXML decides equality, so records that differ in name or date but share a path
		// are equal. pathXML is dereferenced directly, so it must be non-null on this object
		// whenever it is compared.
		return pathXML.equals(that.pathXML);
	}

	@Override
	public int hashCode() {
		// Hashes the one field that equals compares, which keeps the equals/hashCode contract; it
		// also needs a non-null pathXML.
		return pathXML.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order here must match the read order in the Parcel constructor field for
		// field; reordering either side shifts every later value.
		out.writeString(nombrePublicacion);		
		out.writeString(clasePublicacion);
		out.writeLong(fecha);
		out.writeString(nombreArticulo);
		out.writeString(pathXML);
	}
	
	public static final Parcelable.Creator<ArticuloGuardado> CREATOR = new Parcelable.Creator<ArticuloGuardado>() {
		public ArticuloGuardado createFromParcel(Parcel in) {
			return new ArticuloGuardado(in);
		}

		public ArticuloGuardado[] newArray(int size) {
			return new ArticuloGuardado[size];
		}
	};
	
	/**
	 * Reached only through CREATOR, to rebuild an instance from a Parcel that writeToParcel
	 * produced.
	 */
	private ArticuloGuardado(Parcel in) {
		nombrePublicacion = in.readString();		
		clasePublicacion = in.readString();
		fecha = in.readLong();
		nombreArticulo = in.readString();
		pathXML = in.readString();
	}
}
