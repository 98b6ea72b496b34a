/*
 * Parcelable record pairing a Kiosko with a display name and an edition string, for an
 * automatic-download list entry. Only the Kiosko can be replaced after construction; the name and
 * edition are fixed once set. The object is flattened into a Parcel and rebuilt by CREATOR through
 * the private constructor.
 */
package air.epaper.protec.Orbyt.smartphone.modelo;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemDescargaAutomatica implements Parcelable {
    private Kiosko kiosko;
    private String nombreAMostrar;
    private String edicion;

    public ItemDescargaAutomatica(Kiosko kiosko, String nombreAMostrar, String edicion) {
        this.kiosko = kiosko;
        this.nombreAMostrar = nombreAMostrar;
        this.edicion = edicion;
    }

    public Kiosko getKiosko() {
        return kiosko;
    }

    public void setKiosko(Kiosko kiosko) {
        this.kiosko = kiosko;
    }

    public String getNombreAMostrar() {
        return nombreAMostrar;
    }

    public String getEdicion() {
        return edicion;
    }

    @Override
    public String toString() {
        return "ItemDescargaAutomatica{" +
                "kiosko=" + kiosko +
                ", nombreAMostrar='" + nombreAMostrar + '\'' +
                ", edicion='" + edicion + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is kiosko, display name, edition; the private constructor must read the same
        // sequence, because Parcel values carry no field names.
        parcel.writeParcelable(kiosko, i);
        parcel.writeString(nombreAMostrar);
        parcel.writeString(edicion);
    }

    public static final Parcelable.Creator<ItemDescargaAutomatica> CREATOR
            = new Parcelable.Creator<ItemDescargaAutomatica>() {
        public ItemDescargaAutomatica createFromParcel(Parcel in) {
            return new ItemDescargaAutomatica(in);
        }

        public ItemDescargaAutomatica[] newArray(int size) {
            return new ItemDescargaAutomatica[size];
        }
    };

    private ItemDescargaAutomatica(Parcel in) {
        // Kiosko's class loader is passed so the nested Parcelable class can be found during
        // unmarshalling.
        kiosko = in.readParcelable(Kiosko.class.getClassLoader());
        nombreAMostrar = in.readString();
        edicion = in.readString();
    }
}
