/*
 * Holds one article of a PDF page: a numeric id, index and page number, plus string fields for
 * numNomPlaPro, pre-title, title, subtitle and body text. It is a plain data holder with getters
 * and setters. Its only behaviour is Parcelable flattening, where writeToParcel and the private
 * Parcel constructor walk the fields in the same mixed order: int, int, String, int, then four
 * Strings.
 */
package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

public class Articulo implements Parcelable {

    /**
     * Public static final, the form the framework needs to find the Creator by reflection when
     * unparcelling.
     */
    public static final Parcelable.Creator<Articulo> CREATOR
            = new Parcelable.Creator<Articulo>() {
        public Articulo createFromParcel(Parcel in) {
            return new Articulo(in);
        }

        public Articulo[] newArray(int size) {
            return new Articulo[size];
        }
    };
    private int id, indice, pagina;
    private String numNomPlaPro, antetitulo, titulo, subtitulo, texto;


    /**
     * Parameter order mirrors the parcel layout: pagina comes after the String numNomPlaPro
     * instead of next to the other two ints.
     */
    public Articulo(int id, int indice, String numNomPlaPro, int pagina,
                    String antetitulo, String titulo, String subtitulo, String texto) {
        this.id = id;
        this.indice = indice;
        this.numNomPlaPro = numNomPlaPro;
        this.pagina = pagina;
        this.antetitulo = antetitulo;
        this.titulo = titulo;
        this.subtitulo = subtitulo;
        this.texto = texto;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndice() {
        return indice;
    }

    public void setIndice(int indice) {
        this.indice = indice;
    }

    public String getNumNomPlaPro() {
        return numNomPlaPro;
    }

    public void setNumNomPlaPro(String numNomPlaPro) {
        this.numNomPlaPro = numNomPlaPro;
    }

    public int getPagina() {
        return pagina;
    }

    public void setPagina(int pagina) {
        this.pagina = pagina;
    }

    public String getAntetitulo() {
        return antetitulo;
    }

    public void setAntetitulo(String antetitulo) {
        this.antetitulo = antetitulo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getSubtitulo() {
        return subtitulo;
    }

    public void setSubtitulo(String subtitulo) {
        this.subtitulo = subtitulo;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    @Override
    public String toString() {
        // Includes the full texto, so the output grows with the length of the article body.
        return "Articulo{" +
                "id=" + id +
                ", indice=" + indice +
                ", numNomPlaPro='" + numNomPlaPro + '\'' +
                ", pagina=" + pagina +
                ", antetitulo='" + antetitulo + '\'' +
                ", titulo='" + titulo + '\'' +
                ", subtitulo='" + subtitulo + '\'' +
                ", texto='" + texto + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor must read in exactly this sequence. For example, reading pagina
        // right after indice would take part of numNomPlaPro's encoding as the page number and
        // shift every later field.
        dest.writeInt(this.id);
        dest.writeInt(this.indice);
        dest.writeString(numNomPlaPro);
        dest.writeInt(this.pagina);
        dest.writeString(this.antetitulo);
        dest.writeString(this.titulo);
        dest.writeString(this.subtitulo);
        dest.writeString(this.texto);
    }

    /**
     * Private, so instances come from a Parcel only through CREATOR.
     */
    private Articulo(Parcel in) {
        this.id = in.readInt();
        this.indice = in.readInt();
        this.numNomPlaPro = in.readString();
        this.pagina = in.readInt();
        this.antetitulo = in.readString();
        this.titulo = in.readString();
        this.subtitulo = in.readString();
        this.texto = in.readString();
    }
}
