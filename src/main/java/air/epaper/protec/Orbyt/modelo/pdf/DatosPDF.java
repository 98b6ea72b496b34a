/*
 * Carries the header data of a PDF edition (publication name, edition, date and user) between
 * Android components as a Parcelable. The Date is flattened into a long of milliseconds and
 * rebuilt from it. The string fields travel around it in the same order on write and read.
 */
package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DatosPDF implements Parcelable {

    public static final Parcelable.Creator<DatosPDF> CREATOR
            = new Parcelable.Creator<DatosPDF>() {
        public DatosPDF createFromParcel(Parcel in) {
            return new DatosPDF(in);
        }

        public DatosPDF[] newArray(int size) {
            return new DatosPDF[size];
        }
    };
    private String nombrePublicacion;
    private String edicion;
    private Date fecha;
    private String usuario;

    /**
     * Keeps the Date reference it is given, so changing that Date afterwards also changes this
     * object's fecha.
     */
    public DatosPDF(String nombrePublicacion, String edicion, Date fecha, String usuario) {
        this.nombrePublicacion = nombrePublicacion;
        this.edicion = edicion;
        this.fecha = fecha;
        this.usuario = usuario;
    }

    public String getNombrePublicacion() {
        return nombrePublicacion;
    }

    public void setNombrePublicacion(String nombrePublicacion) {
        this.nombrePublicacion = nombrePublicacion;
    }

    public String getEdicion() {
        return edicion;
    }

    public void setEdicion(String edicion) {
        this.edicion = edicion;
    }

    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    @Override
    public String toString() {
        return "DatosPDF{" +
                "nombrePublicacion='" + nombrePublicacion + '\'' +
                ", edicion='" + edicion + '\'' +
                ", fecha=" + fecha +
                ", usuario='" + usuario + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nombrePublicacion);
        dest.writeString(this.edicion);
        // fecha must be non-null here, because getTime is called on it. For example, a Date 1000
        // ms after the epoch is written as 1000L and read back as an equal Date.
        dest.writeLong(this.fecha.getTime());
        dest.writeString(this.usuario);
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR.
     */
    private DatosPDF(Parcel in) {
        this.nombrePublicacion = in.readString();
        this.edicion = in.readString();
        // A new Date object is built here, so the unparcelled instance holds its own date object
        // rather than a reference passed in.
        this.fecha = new Date(in.readLong());
        this.usuario = in.readString();
    }
}
