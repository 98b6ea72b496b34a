/*
 * Carries one photo's caption (pie) and name (nombreFoto) as an Android Parcelable. writeToParcel
 * writes the two strings, and the private Parcel constructor, reached through CREATOR, reads them
 * back in the same order to rebuild the object.
 */
package air.epaper.protec.Orbyt.modelo.kiosko.multimedia;

import android.os.Parcel;
import android.os.Parcelable;

public class Foto implements Parcelable {

    private String pie;
    private String nombreFoto;

    /**
     * Constructor
     *
     * @param pie
     *            - pie de foto.
     * @param nombreFoto
     *            - nombre de la foto.
     */
    public Foto(String pie, String nombreFoto) {
        this.pie = pie;
        this.nombreFoto = nombreFoto;
    }

    public String getPie() {
        return pie;
    }

    public void setPie(String pie) {
        this.pie = pie;
    }

    public String getNombreFoto() {
        return nombreFoto;
    }

    public void setNombreFoto(String nombreFoto) {
        this.nombreFoto = nombreFoto;
    }

    @Override
    public String toString() {
        return "Foto{" +
                "pie='" + pie + '\'' +
                ", nombreFoto='" + nombreFoto + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Caption is written before name; the private constructor reads in this exact sequence, so
        // reordering either side swaps the two values.
        dest.writeString(pie);
        dest.writeString(nombreFoto);
    }

    private Foto(Parcel in) {
        pie = in.readString();
        nombreFoto = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unmarshalling a Foto, including each
     * entry of a GaleriaFotos list.
     */
    public static final Parcelable.Creator<Foto> CREATOR = new Parcelable.Creator<Foto>() {
        public Foto createFromParcel(Parcel in) {
            return new Foto(in);
        }

        public Foto[] newArray(int size) {
            return new Foto[size];
        }
    };
}
