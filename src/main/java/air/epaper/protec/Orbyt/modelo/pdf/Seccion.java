package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Section of a planillo with its articles. The id is the TSecciones row id, so it is 0 for a
 * section just read from the XML. Two sections are equal when their names are, which is how
 * duplicates are found when pages list their sections.
 */
public class Seccion implements Parcelable {

    public static final Parcelable.Creator<Seccion> CREATOR
            = new Parcelable.Creator<Seccion>() {
        public Seccion createFromParcel(Parcel in) {
            return new Seccion(in);
        }

        public Seccion[] newArray(int size) {
            return new Seccion[size];
        }
    };
    private int id;
    private String nombre;
    private ArrayList<Articulo> listaArticulos;

    public Seccion(String nombre, ArrayList<Articulo> listaArticulos) {
        this(0, nombre, listaArticulos);
    }

    public Seccion(int id, String nombre, ArrayList<Articulo> listaArticulos) {
        this.id = id;
        this.nombre = nombre;
        this.listaArticulos = listaArticulos;
    }

    public int getId() {
        return id;
    }

    public String getNombre() {
        return nombre;
    }

    public ArrayList<Articulo> getListaArticulos() {
        return listaArticulos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Seccion)) return false;
        Seccion otra = (Seccion) o;
        return nombre != null ? nombre.equals(otra.nombre) : otra.nombre == null;
    }

    @Override
    public int hashCode() {
        return nombre != null ? nombre.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Seccion{" +
                "id=" + id +
                ", nombre='" + nombre + '\'' +
                ", listaArticulos=" + listaArticulos +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: id, nombre, then the articles.
        dest.writeInt(id);
        dest.writeString(nombre);
        dest.writeList(listaArticulos);
    }

    /**
     * A null article list is written with a -1 length and comes back as an empty list.
     */
    private Seccion(Parcel in) {
        this.id = in.readInt();
        this.nombre = in.readString();
        this.listaArticulos = new ArrayList<>();
        in.readList(this.listaArticulos, Articulo.class.getClassLoader());
    }
}
