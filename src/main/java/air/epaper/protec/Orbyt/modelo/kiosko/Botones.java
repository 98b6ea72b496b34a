/*
 * Groups a list of Boton objects with an image base string, as kiosk button configuration that can
 * be passed through Parcels. Writing and reading follow the same order: the base string first,
 * then the list, whose Boton elements are rebuilt through their own CREATOR.
 */
package air.epaper.protec.Orbyt.modelo.kiosko;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Botones implements Parcelable{

    private String imagenesBase;

    private ArrayList<Boton> listaBotones;

    public Botones(String imagenesBase,ArrayList<Boton> botones) {
        this.imagenesBase = imagenesBase;
        this.listaBotones= botones;
    }

    /**
     * With this constructor imagenesBase stays null, and writeToParcel then writes it as a null
     * string.
     */
    public Botones(ArrayList<Boton> botones) {
        this.listaBotones= botones;
    }


    public String getImagenesBase() {
        return imagenesBase;
    }

    public void setImagenesBase(String imagenesBase) {
        this.imagenesBase = imagenesBase;
    }

    public ArrayList<Boton> getListaBotones() {
        return listaBotones;
    }

    public void setListaBotones(ArrayList<Boton> listaBotones) {
        this.listaBotones = listaBotones;
    }

    @Override
    public String toString() {
        return "Botones{" +
                "imagenesBase='" + imagenesBase + '\'' +
                ", listaBotones=" + listaBotones +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imagenesBase);
        // writeList writes each element with a type tag, so the reading side needs Boton's class
        // loader to resolve the Parcelable elements.
        parcel.writeList(listaBotones);
    }

    public static final Parcelable.Creator<Botones> CREATOR = new Creator<Botones>() {
        @Override
        public Botones[] newArray(int size) {
            return new Botones[size];
        }

        @Override
        public Botones createFromParcel(Parcel in) {
            return new Botones(in);
        }
    };

    /**
     * The list is always created here, so after unparcelling it is never null. A null list that
     * was written comes back empty.
     */
    public Botones(Parcel in) {
        this.imagenesBase = in.readString();
        listaBotones = new ArrayList<>();
        in.readList(listaBotones, Boton.class.getClassLoader());
    }
}
