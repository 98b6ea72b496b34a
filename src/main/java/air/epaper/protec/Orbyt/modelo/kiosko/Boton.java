/*
 * Holds one button: its label text, image, target URL and a full-screen flag. It implements
 * Parcelable so it can travel inside Bundles, Intents and the button list of Botones.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order: three
 * strings, then the flag as an int.
 */
package air.epaper.protec.Orbyt.modelo.kiosko;

import android.os.Parcel;
import android.os.Parcelable;

public class Boton implements Parcelable{

    private String texto;
    private String imagen;
    private String url;
    private boolean pantallaCompleta;

    public Boton(String texto, String imagen, String url, boolean pantallaCompleta) {
        this.texto = texto;
        this.imagen = imagen;
        this.url = url;
        this.pantallaCompleta = pantallaCompleta;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPantallaCompleta() {
        return pantallaCompleta;
    }

    public void setPantallaCompleta(boolean pantallaCompleta) {
        this.pantallaCompleta = pantallaCompleta;
    }

    @Override
    public String toString() {
        return "Boton{" +
                "texto='" + texto + '\'' +
                ", imagen='" + imagen + '\'' +
                ", url='" + url + '\'' +
                ", pantallaCompleta='" + pantallaCompleta + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(texto);
        parcel.writeString(imagen);
        parcel.writeString(url);
        // Parcel writes the boolean as 1 or 0. The private constructor reads it back with == 1, so
        // any other stored value becomes false.
        parcel.writeInt(pantallaCompleta? 1 : 0);
    }

    /**
     * Android looks up this exact static field name to rebuild a Boton from a Parcel, including
     * when Botones reads its list with Boton's class loader.
     */
    public static final Parcelable.Creator<Boton> CREATOR = new Creator<Boton>() {
        @Override
        public Boton[] newArray(int i) {
            return new Boton[i];
        }

        @Override
        public Boton createFromParcel(Parcel parcel) {
            return new Boton(parcel);
        }
    };

    private Boton(Parcel parcel){
        this.texto = parcel.readString();
        this.imagen = parcel.readString();
        this.url = parcel.readString();
        this.pantallaCompleta = parcel.readInt() == 1;
    }
}
