/*
 * Describes a menu group that carries display data (label, colour name, colour, link) and two
 * nested lists, one of CategoriaMenu and one of PublicacionMenu, so a whole menu tree can be
 * flattened into one Parcel. writeToParcel writes the id, three strings, both lists and then link,
 * and the private Parcel constructor reads them back in exactly that order. A new field must
 * therefore be added at the same position in both. Nested CategoriaMenu objects are flattened and
 * rebuilt through their own Parcelable code and CREATOR.
 */
package air.epaper.protec.Orbyt.modelo.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GrupoMenu implements Parcelable {
    /**
     * Public static final, the form the framework needs to find the Creator by reflection when
     * unparcelling.
     */
    public static final Parcelable.Creator<GrupoMenu> CREATOR
            = new Parcelable.Creator<GrupoMenu>() {
        public GrupoMenu[] newArray(int size) {
            return new GrupoMenu[size];
        }

        public GrupoMenu createFromParcel(Parcel in) {
            return new GrupoMenu(in);
        }
    };
    private int id;
    private String label, nombreColor, color, link;
    private ArrayList<CategoriaMenu> listaCategorias;
    private ArrayList<PublicacionMenu> listaPublicaciones;

    /**
     * Leaves every String and both lists null. After a parcel round trip the lists come back as
     * empty ArrayLists, while the null strings stay null.
     */
    public GrupoMenu(int id) {
        this.id = id;
    }

    /**
     * Stores both lists by reference, so later changes the caller makes to those lists show in
     * this group.
     */
    public GrupoMenu(int id, String label, String nombreColor, String color,
                     ArrayList<CategoriaMenu> listaCategorias, ArrayList<PublicacionMenu> listaPublicaciones, String link) {
        this.id = id;
        this.label = label;
        this.nombreColor = nombreColor;
        this.color = color;
        this.listaCategorias = listaCategorias;
        this.listaPublicaciones = listaPublicaciones;
        this.link = link;

    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public String getNombreColor() {
        return nombreColor;
    }

    public void setNombreColor(String nombreColor) {
        this.nombreColor = nombreColor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<CategoriaMenu> getListaCategorias() {
        return listaCategorias;
    }

    public void setListaCategorias(ArrayList<CategoriaMenu> listaCategorias) {
        this.listaCategorias = listaCategorias;
    }

    public ArrayList<PublicacionMenu> getListaPublicaciones() {
        return listaPublicaciones;
    }

    public void setListaPublicaciones(ArrayList<PublicacionMenu> listaPublicaciones) {
        this.listaPublicaciones = listaPublicaciones;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.nombreColor);
        dest.writeString(this.color);

        // Categories are written before publications, and the reader must keep that order because
        // nothing in the parcel marks where one list ends and the next begins.
        dest.writeList(this.listaCategorias);
        dest.writeList(this.listaPublicaciones);
        // link is written last, after both lists, even though it is a plain String; the
        // constructor reads it last too.
        dest.writeString(this.link);
    }

    /**
     * Private, so a GrupoMenu is rebuilt from a Parcel only through CREATOR.
     */
    private GrupoMenu(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.nombreColor = in.readString();
        this.color = in.readString();

        // Each list is allocated before readList because readList only appends into an existing
        // list.
        this.listaCategorias = new ArrayList<>();
        in.readList(listaCategorias, CategoriaMenu.class.getClassLoader());

        this.listaPublicaciones = new ArrayList<>();
        in.readList(listaPublicaciones, PublicacionMenu.class.getClassLoader());
        this.link = in.readString();
    }

    @Override
    public String toString() {
        return "GrupoMenu{" +
                "id=" + id +
                ", label='" + label + '\'' +
                ", link='" + link + '\'' +
                ", nombreColor='" + nombreColor + '\'' +
                ", color='" + color + '\'' +
                ", listaCategorias=" + listaCategorias +
                ", listaPublicaciones=" + listaPublicaciones +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
