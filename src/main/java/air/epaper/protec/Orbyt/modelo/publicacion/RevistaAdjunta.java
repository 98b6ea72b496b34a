/*
 * An attached magazine, a variant of PublicacionAdjunta that adds no state of its own. It passes
 * construction and parcel reading to the superclass and supplies only its own toString and
 * CREATOR. The CREATOR makes parcelled instances come back as RevistaAdjunta, not as the
 * superclass.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class RevistaAdjunta extends PublicacionAdjunta{
    public RevistaAdjunta(String nombre, Date fecha, String portada, boolean principal, String edi, ArrayList<String> edicionesDisponibles, int tpu, int pub, int dummy) {
        super(nombre, fecha, portada, principal, edi, edicionesDisponibles, tpu, pub, dummy);
    }

    @Override
    public String toString() {
        return "RevistaAdjunta{" +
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
     * All reading is done by the superclass constructor, so it must match the writeToParcel this
     * class inherits unchanged.
     */
    private RevistaAdjunta(Parcel in) {
        super(in);
    }

    /**
     * Parcel uses this static CREATOR to rebuild the concrete type and to allocate typed arrays
     * when unparcelling.
     */
    public static final Parcelable.Creator<RevistaAdjunta> CREATOR = new Parcelable.Creator<RevistaAdjunta>() {
        public RevistaAdjunta createFromParcel(Parcel in) {
            return new RevistaAdjunta(in);
        }

        public RevistaAdjunta[] newArray(int size) {
            return new RevistaAdjunta[size];
        }
    };
}
