/*
 * Parcelable holder of a title, a subtitle and the Kiosko they refer to, for an
 * edition-configuration list item. All three values can be replaced through setters, and the whole
 * item round-trips through a Parcel with the Kiosko nested as its own Parcelable.
 */
package air.epaper.protec.Orbyt.smartphone.modelo;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemConfigurarEdicion implements Parcelable {
    private String title;
    private String subtitle;
    private Kiosko kiosko;

    public ItemConfigurarEdicion(String title, String subtitle, Kiosko kiosko) {
        this.title = title;
        this.subtitle = subtitle;
        this.kiosko = kiosko;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Kiosko getKiosko() {
        return kiosko;
    }

    public void setKiosko(Kiosko kiosko) {
        this.kiosko = kiosko;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes title, subtitle, then kiosko; the Parcel constructor reads in that same order, so
        // reordering either side corrupts the restored item. The flags are forwarded so the nested
        // Kiosko sees the same write context.
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeParcelable(kiosko, i);
    }

    public static Parcelable.Creator<ItemConfigurarEdicion> CREATOR = new Parcelable.Creator<ItemConfigurarEdicion>() {
        @Override
        public ItemConfigurarEdicion createFromParcel(Parcel parcel) {
            return new ItemConfigurarEdicion(parcel);
        }

        @Override
        public ItemConfigurarEdicion[] newArray(int i) {
            return new ItemConfigurarEdicion[i];
        }
    };

    private ItemConfigurarEdicion(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // Kiosko's class loader is passed so the nested Parcelable class can be resolved during
        // unmarshalling.
        kiosko = in.readParcelable(Kiosko.class.getClassLoader());
    }
}
