/*
 * Planillo holds the data of one planillo: a numeric id, a database id, an online image URL, a
 * name, an XSL URL, and lists of PaginaPlanillo pages and Seccion sections. getSize adds up the
 * sizes reported by each page and turns the total into a short text in MB, KB or bytes. The class
 * is Parcelable. writeToParcel and the private Parcel constructor must handle the fields in
 * exactly the same order. CREATOR is the entry point that Android uses to rebuild an instance from
 * a Parcel.
 */
package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Esta clase tiene todas las propiedades de un planillo
 */
public class Planillo implements Parcelable {

    private int id;
    /**
     * Stays 0 when the object is built with the constructor that takes no idDatabase, until
     * setIdDatabase is called.
     */
    private int idDatabase;
    private String imgOnline;
    private String nombre;
    private String urlXSL;
    private ArrayList<PaginaPlanillo> listaPaginasPlanillo;
    private ArrayList<Seccion> listaSecciones;

    /**
     * Leaves idDatabase at its default of 0. Both lists are stored as the same objects passed in,
     * so later changes the caller makes to them show up in this Planillo.
     */
    public Planillo(int id, String imgOnline, String nombre, String urlXSL, ArrayList<PaginaPlanillo> listaPaginasPlanillo, ArrayList<Seccion> listaSecciones) {
        this.id = id;
        this.imgOnline = imgOnline;
        this.nombre = nombre;
        this.urlXSL = urlXSL;
        this.listaPaginasPlanillo = listaPaginasPlanillo;
        this.listaSecciones = listaSecciones;
    }

    public Planillo(int id, int idDatabase, String imgOnline, String nombre, String urlXSL, ArrayList<PaginaPlanillo> listaPaginasPlanillo, ArrayList<Seccion> listaSecciones) {
        this.id = id;
        this.idDatabase = idDatabase;
        this.imgOnline = imgOnline;
        this.nombre = nombre;
        this.urlXSL = urlXSL;
        this.listaPaginasPlanillo = listaPaginasPlanillo;
        this.listaSecciones = listaSecciones;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public String getImgOnline() {
        return imgOnline;
    }

    public void setImgOnline(String imgOnline) {
        this.imgOnline = imgOnline;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getUrlXSL() {
        return urlXSL;
    }

    public void setUrlXSL(String urlXSL) {
        this.urlXSL = urlXSL;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing pages through it
     * changes this object and what getSize reports.
     */
    public ArrayList<PaginaPlanillo> getListaPaginasPlanillo() {
        return listaPaginasPlanillo;
    }

    public void setListaPaginasPlanillo(ArrayList<PaginaPlanillo> listaPaginasPlanillo) {
        this.listaPaginasPlanillo = listaPaginasPlanillo;
    }

    public ArrayList<Seccion> getListaSecciones() {
        return listaSecciones;
    }

    public void setListaSecciones(ArrayList<Seccion> listaSecciones) {
        this.listaSecciones = listaSecciones;
    }

    /* Suma el tamaño de todas las paginas y lo devuelve formateado en MB, KB o bytes */
    public String getSize() {
        // The loop walks listaPaginasPlanillo and adds each page's size to an int total. The cast
        // narrows every partial sum back to int.
        Iterator<PaginaPlanillo> iterator = listaPaginasPlanillo.iterator();
        int size = 0;
        while (iterator.hasNext()) {
            size = (int) (size + iterator.next().getSize());
        }
        // The comparisons are strict. A total of exactly 1048576 falls through to KB ("1024.00
        // KB"), and exactly 1024 falls through to "1024 bytes". For example, 2097152 gives "2.00
        // MB" and 1536 gives "1.50 KB". String.format uses the default locale, so the decimal
        // separator may be a comma.
        if (size > 1048576) {
            return String.format("%.2f", Float.valueOf(size / 1.048576E06F)) + " MB";
        }
        if (size > 1024) {
            return String.format("%.2f", Float.valueOf(size / 1024.0F)) + " KB";
        }
        // Reached for totals up to 1024 and for an empty page list, which gives "0 bytes".
        return size + " bytes";
    }

    // ___Metodos para escritura___________________________________________________________________

    @Override
    public String toString() {
        return "Planillo{" +
                "id=" + id +
                ", idDatabase=" + idDatabase +
                ", imgOnline='" + imgOnline + '\'' +
                ", nombre='" + nombre + '\'' +
                ", urlXSL='" + urlXSL + '\'' +
                ", listaPaginasPlanillo=" + listaPaginasPlanillo +
                ", listaSecciones=" + listaSecciones +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names. The private Parcel constructor reads these values
        // back purely by position, so this order must match it exactly.
        dest.writeInt(this.id);
        dest.writeInt(this.idDatabase);
        dest.writeString(this.imgOnline);
        dest.writeString(this.nombre);
        dest.writeString(this.urlXSL);
        // writeList writes each element in turn, so PaginaPlanillo and Seccion elements must
        // themselves be writable to a Parcel.
        dest.writeList(this.listaPaginasPlanillo);
        dest.writeList(this.listaSecciones);
    }

    // ___Metodos para lectura__________________________________________________________________________

    public static final Creator<Planillo> CREATOR = new Creator<Planillo>() {

        @Override
        public Planillo createFromParcel(Parcel source) {
            return new Planillo(source);
        }

        @Override
        public Planillo[] newArray(int size) {
            return new Planillo[size];
        }
    };

    /**
     * Restores the fields in the same order writeToParcel wrote them. A mismatch would silently
     * put, for example, idDatabase into id, or shift every string by one.
     */
    private Planillo(Parcel in) {
        this.id = in.readInt();
        this.idDatabase = in.readInt();
        this.imgOnline = in.readString();
        this.nombre = in.readString();
        this.urlXSL = in.readString();
        // readList fills an existing list, so a fresh ArrayList is created first. Passing each
        // element class's loader lets the Parcel rebuild PaginaPlanillo and Seccion objects.
        this.listaPaginasPlanillo = new ArrayList<>();
        in.readList(this.listaPaginasPlanillo, PaginaPlanillo.class.getClassLoader());
        this.listaSecciones = new ArrayList<>();
        in.readList(this.listaSecciones, Seccion.class.getClassLoader());
    }
}
