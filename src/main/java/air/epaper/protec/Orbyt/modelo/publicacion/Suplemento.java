/*
 * A supplement, a variant of PublicacionAdjunta with no fields of its own. Construction and parcel
 * reading go straight to the superclass. Only toString and the CREATOR are specific, so parcelled
 * instances are rebuilt as Suplemento.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class Suplemento extends PublicacionAdjunta{
    public Suplemento(String nombre, Date fecha, String portada, boolean principal, String edi, ArrayList<String> edicionesDisponibles, int tpu, int pub, int dummy) {
        super(nombre, fecha, portada, principal, edi,edicionesDisponibles, tpu, pub, dummy);
    }

    @Override
    public String toString() {
        return "Suplemento{" +
                "nombre='" + getNombre() + '\'' +
                ", fecha=" + getFecha() +
                ", portada='" + getPortada() + '\'' +
                ", principal=" + isPrincipal() +
                ", edi='" + getEdi() + '\'' +
                ", edicionesDisponibles=" + getEdicionesDisponibles() +
                ", tpu=" + getTpu() +
                ", pub=" + getPub() +
                ", dummy=" + getDummy() +
                '}';
    }

    /**
     * Reads nothing itself; the field order is set by the inherited writeToParcel and the
     * superclass Parcel constructor.
     */
    private Suplemento(Parcel in) {
        super(in);
    }

    /**
     * Required static CREATOR, so that Parcel returns Suplemento instances and arrays rather than
     * the base type.
     */
    public static final Parcelable.Creator<Suplemento> CREATOR = new Parcelable.Creator<Suplemento>() {
        public Suplemento createFromParcel(Parcel in) {
            return new Suplemento(in);
        }

        public Suplemento[] newArray(int size) {
            return new Suplemento[size];
        }
    };
}
