/*
 * Parcelable pair of a display name and an int icon, used by Edge6Utils to describe each enabled
 * edge-panel publication together with its drawable resource id. Instances can be written to a
 * Parcel and rebuilt from it, so they can travel inside Bundles or Intents.
 */
package air.epaper.protec.Orbyt.smartphone.modelo;

import android.os.Parcel;
import android.os.Parcelable;

public class Edge6Publicacion implements Parcelable {
    private String nombre;
    private int icono;

    public Edge6Publicacion(String nombre, int icono) {
        this.nombre = nombre;
        this.icono = icono;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public int getIcono() {
        return icono;
    }

    public void setIcono(int icono) {
        this.icono = icono;
    }

    @Override
    public String toString() {
        return "Edge6Publicacion{" +
                "nombre='" + nombre + '\'' +
                ", icono=" + icono +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the private Parcel constructor, which reads the name first
        // and then the icon.
        parcel.writeString(nombre);
        parcel.writeInt(icono);
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and typed arrays when
     * unmarshalling.
     */
    public static final Parcelable.Creator<Edge6Publicacion> CREATOR = new Parcelable.Creator<Edge6Publicacion>() {
        public Edge6Publicacion createFromParcel(Parcel in) {
            return new Edge6Publicacion(in);
        }

        public Edge6Publicacion[] newArray(int size) {
            return new Edge6Publicacion[size];
        }
    };

    private Edge6Publicacion(Parcel parcel) {
        nombre = parcel.readString();
        icono = parcel.readInt();
    }
}
