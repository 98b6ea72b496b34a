/*
 * Holds one menu category (an id, a label, a colour string and a list of PublicacionMenu entries)
 * and lets it cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor use the same field order: id, label, color, then the list. Parcel values carry no
 * names, so a mismatch would shift every later read.
 */
package air.epaper.protec.Orbyt.modelo.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoriaMenu implements Parcelable {
    /**
     * The framework looks up this Creator by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * typed array.
     */
    public static Parcelable.Creator<CategoriaMenu> CREATOR
            = new Parcelable.Creator<CategoriaMenu>() {
        public CategoriaMenu[] newArray(int size) {
            return new CategoriaMenu[size];
        }

        public CategoriaMenu createFromParcel(Parcel in) {
            return new CategoriaMenu(in);
        }
    };
    private int id;
    private String label;
    private String color;
    private ArrayList<PublicacionMenu> listaPublicacion;

    public CategoriaMenu(int id, String label, String color, ArrayList<PublicacionMenu> listaPublicacion) {
        this.id = id;
        this.label = label;
        this.color = color;
        this.listaPublicacion = listaPublicacion;
    }

    public CategoriaMenu(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.color = in.readString();
        // The list is created before reading because readList fills a list the caller supplies. A
        // list written as null comes back empty rather than null.
        this.listaPublicacion = new ArrayList<>();
        // Elements are resolved with PublicacionMenu's class loader so the receiving side can
        // instantiate them.
        in.readList(listaPublicacion, PublicacionMenu.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<PublicacionMenu> getListaPublicacion() {
        return listaPublicacion;
    }

    public void setListaPublicacion(ArrayList<PublicacionMenu> listaPublicacion) {
        this.listaPublicacion = listaPublicacion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.color);
        dest.writeList(this.listaPublicacion);

    }

    @Override
    public String toString() {
        return "CategoriaMenu{" +
                "id=" + id +
                ", label='" + label + '\'' +
                ", color='" + color + '\'' +
                ", listaPublicacion=" + listaPublicacion +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
