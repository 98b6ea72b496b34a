/*
 * Holds one news item: a title, a description, a flag for opening the app, a web address, an icon
 * and an image, all settable after construction. It implements Parcelable, so it can travel in
 * Android Bundles and Intents. writeToParcel and the private Parcel constructor must visit the six
 * fields in the same order, with the boolean carried as the int 1 or 0. CREATOR is the hook
 * Android uses to rebuild instances and arrays from a Parcel.
 */
package air.epaper.protec.Orbyt.modelo.widget;

import android.os.Parcel;
import android.os.Parcelable;

public class Noticia implements Parcelable {

    private String titulo;
    private String descripcion;
    /**
     * Kept as a boolean in memory but written to the Parcel as an int.
     */
    private boolean abrirAplicacion;
    private String urlWeb;
    private String icono;
    private String imagen;

    public Noticia(String titulo, String descripcion, boolean abrirAplicacion, String urlWeb, String icono, String imagen) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.abrirAplicacion = abrirAplicacion;
        this.urlWeb = urlWeb;
        this.icono = icono;
        this.imagen = imagen;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public boolean isAbrirAplicacion() {
        return abrirAplicacion;
    }

    public void setAbrirAplicacion(boolean abrirAplicacion) {
        this.abrirAplicacion = abrirAplicacion;
    }

    public String getUrlWeb() {
        return urlWeb;
    }

    public void setUrlWeb(String urlWeb) {
        this.urlWeb = urlWeb;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    /**
     * String fields are wrapped in single quotes, and a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "Noticia{" +
                "titulo='" + titulo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", abrirAplicacion=" + abrirAplicacion +
                ", urlWeb='" + urlWeb + '\'' +
                ", icono='" + icono + '\'' +
                ", imagen='" + imagen + '\'' +
                '}';
    }

    /**
     * Reads must follow the exact order of writeToParcel. Any int other than 1 becomes false, so
     * only 1 restores true.
     */
    private Noticia(Parcel in) {
        this.titulo = in.readString();
        this.descripcion = in.readString();
        this.abrirAplicacion = in.readInt() == 1;
        this.urlWeb = in.readString();
        this.icono = in.readString();
        this.imagen = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titulo);
        dest.writeString(descripcion);
        // true is written as 1 and false as 0, matching the readInt() == 1 test on the way back.
        dest.writeInt(abrirAplicacion ? 1 : 0);
        dest.writeString(urlWeb);
        dest.writeString(icono);
        dest.writeString(imagen);
    }

    /**
     * Android locates this static field by its name CREATOR when unparcelling, so it must stay
     * public, static and named exactly this.
     */
    public static final Creator<Noticia> CREATOR = new Creator<Noticia>() {
        @Override
        public Noticia createFromParcel(Parcel in) {
            return new Noticia(in);
        }

        @Override
        public Noticia[] newArray(int size) {
            // The returned array holds nulls; Android fills it with instances from
            // createFromParcel.
            return new Noticia[size];
        }
    };
}
