/*
 * Pairs a version string with a list of strings and makes the pair Parcelable: writeToParcel
 * writes the version and then the list, and the private Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package air.epaper.protec.Orbyt.modelo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VersionMejora implements Parcelable {

    private String version;
    private ArrayList<String> mejoras;

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show
     * through getMejoras.
     */
    public VersionMejora(String version, ArrayList<String> mejoras) {
        this.version = version;
        this.mejoras = mejoras;
    }

    private VersionMejora(Parcel in) {
        this.version = in.readString();
        // An empty list is created first because readList adds into an existing list; the String
        // class loader is enough since the elements are strings.
        this.mejoras = new ArrayList<String>();

        in.readList(this.mejoras, String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        // writeList records each element's type with its value, which is what the readList call in
        // the Parcel constructor expects.
        dest.writeList(this.mejoras);
    }

    public static final Parcelable.Creator<VersionMejora> CREATOR = new Parcelable.Creator<VersionMejora>() {
        public VersionMejora createFromParcel(Parcel in) {
            return new VersionMejora(in);
        }

        public VersionMejora[] newArray(int size) {
            return new VersionMejora[size];
        }
    };

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<String> getMejoras() {
        return mejoras;
    }

    public void setMejoras(ArrayList<String> mejoras) {
        this.mejoras = mejoras;
    }

}
