/*
 * Holds one menu publication entry and carries it through Parcels. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR calls that constructor, so adding a
 * field means changing both in step.
 */
package air.epaper.protec.Orbyt.modelo.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-level menu entry: a publication with its color, label, icon and link. Parcelable, so it can
 * travel inside GrupoMenu and CategoriaMenu lists and as an activity result.
 */
public class PublicacionMenu implements Parcelable {
    /**
     * Required by Parcelable; it is used whenever a Parcel or list holding this entry is read
     * back.
     */
    public static final Parcelable.Creator<PublicacionMenu> CREATOR
            = new Parcelable.Creator<PublicacionMenu>() {
        public PublicacionMenu[] newArray(int size) {
            return new PublicacionMenu[size];
        }

        public PublicacionMenu createFromParcel(Parcel in) {
            return new PublicacionMenu(in);
        }
    };
    /**
     * id is the only int field. The other four are strings, and writeString and readString carry a
     * null string through as null.
     */
    private int id;
    private String color;
    private String label;
    private String icon;
    private String link;

    public PublicacionMenu(int id, String color, String label, String icon, String link) {
        this.id = id;
        this.color = color;
        this.label = label;
        this.icon = icon;
        this.link = link;
    }

    public PublicacionMenu(Parcel in) {
        // Same order as writeToParcel: id, color, label, icon, link.
        this.id = in.readInt();
        this.color = in.readString();
        this.label = in.readString();
        this.icon = in.readString();
        this.link = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.color);
        dest.writeString(this.label);
        dest.writeString(this.icon);
        dest.writeString(this.link);
    }

    @Override
    public String toString() {
        return "PublicacionMenu{" +
                "id=" + id +
                ", color='" + color + '\'' +
                ", label='" + label + '\'' +
                ", icon='" + icon + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
