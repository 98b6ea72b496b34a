/*
 * Holds the metadata of one page: its size, background colour, three file names with matching zoom
 * values, page and PDF file names, position numbers, section and page type, plus two local paths
 * and a size. Identity rests on id alone, because equals and hashCode ignore every other field, so
 * hash-based collections treat two objects with the same id as one page. The Parcelable code
 * writes and reads all twenty fields in one fixed order. The nested TipoPagina class gives two
 * string codes for the page type.
 */
package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

public class PaginaPlanillo implements Parcelable {

    /**
     * Public static final, the form the framework needs to find the Creator by reflection when
     * unparcelling.
     */
    public static final Parcelable.Creator<PaginaPlanillo> CREATOR
            = new Parcelable.Creator<PaginaPlanillo>() {
        public PaginaPlanillo createFromParcel(Parcel in) {
            return new PaginaPlanillo(in);
        }

        public PaginaPlanillo[] newArray(int size) {
            return new PaginaPlanillo[size];
        }
    };
    private int alto;
    private int ancho;
    private String backgroundColor;
    /**
     * The three file fields share their suffixes (Alta, Baja, Media) with the three zoom fields,
     * but no code here ties each file to its zoom value.
     */
    private String fileAlta;
    private String fileBaja;
    private String fileMedia;
    private String filePage;
    private String filePDF;
    private int id;
    private int indice;
    private int numeroPaginaPlanillo;
    private int nSinDesc;
    private String seccion;
    private String tipoPagina;
    private int zoomAlta;
    private int zoomBaja;
    private int zoomMedia;
    /**
     * pathMiniatura, pathPDF and size are the only fields the shorter constructor does not take.
     */
    private String pathMiniatura;
    private String pathPDF;
    /**
     * A long rather than an int, so values above Integer.MAX_VALUE (2147483647) fit; writeLong
     * keeps that full range across the parcel.
     */
    private long size;

    /**
     * Shorter constructor: pathMiniatura and pathPDF stay null and size is set to 0, so a page
     * built here reports size 0 until setSize is called.
     */
    public PaginaPlanillo(int alto, int ancho, String backgroundColor, String fileAlta,
                          String fileBaja, String fileMedia, String filePage, String filePDF,
                          int id, int indice, int numeroPaginaPlanillo, int nSinDesc,
                          String seccion, String tipoPagina, int zoomAlta,
                          int zoomBaja, int zoomMedia) {
        this.alto = alto;
        this.ancho = ancho;
        this.backgroundColor = backgroundColor;
        this.fileAlta = fileAlta;
        this.fileBaja = fileBaja;
        this.fileMedia = fileMedia;
        this.filePage = filePage;
        this.filePDF = filePDF;
        this.id = id;
        this.indice = indice;
        this.numeroPaginaPlanillo = numeroPaginaPlanillo;
        this.nSinDesc = nSinDesc;
        this.seccion = seccion;
        this.tipoPagina = tipoPagina;
        this.zoomAlta = zoomAlta;
        this.zoomBaja = zoomBaja;
        this.zoomMedia = zoomMedia;
        size = 0;
    }

    /**
     * Full constructor: the same seventeen leading parameters in the same order, then the two
     * paths and size. The whole sequence matches the parcel layout.
     */
    public PaginaPlanillo(int alto, int ancho, String backgroundColor, String fileAlta,
                          String fileBaja, String fileMedia, String filePage, String filePDF,
                          int id, int indice, int numeroPaginaPlanillo, int nSinDesc, String seccion,
                          String tipoPagina, int zoomAlta, int zoomBaja, int zoomMedia,
                          String pathMiniatura, String pathPDF, long size) {
        this.alto = alto;
        this.ancho = ancho;
        this.backgroundColor = backgroundColor;
        this.fileAlta = fileAlta;
        this.fileBaja = fileBaja;
        this.fileMedia = fileMedia;
        this.filePage = filePage;
        this.filePDF = filePDF;
        this.id = id;
        this.indice = indice;
        this.numeroPaginaPlanillo = numeroPaginaPlanillo;
        this.nSinDesc = nSinDesc;
        this.seccion = seccion;
        this.tipoPagina = tipoPagina;
        this.zoomAlta = zoomAlta;
        this.zoomBaja = zoomBaja;
        this.zoomMedia = zoomMedia;
        this.pathMiniatura = pathMiniatura;
        this.pathPDF = pathPDF;
        this.size = size;
    }

    public int getAlto() {
        return alto;
    }

    public void setAlto(int alto) {
        this.alto = alto;
    }

    public int getAncho() {
        return ancho;
    }

    public void setAncho(int ancho) {
        this.ancho = ancho;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getFileAlta() {
        return fileAlta;
    }

    public void setFileAlta(String fileAlta) {
        this.fileAlta = fileAlta;
    }

    public String getFileBaja() {
        return fileBaja;
    }

    public void setFileBaja(String fileBaja) {
        this.fileBaja = fileBaja;
    }

    public String getFileMedia() {
        return fileMedia;
    }

    public void setFileMedia(String fileMedia) {
        this.fileMedia = fileMedia;
    }

    public String getFilePage() {
        return filePage;
    }

    public void setFilePage(String filePage) {
        this.filePage = filePage;
    }

    public String getFilePDF() {
        return filePDF;
    }

    public void setFilePDF(String filePDF) {
        this.filePDF = filePDF;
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

    public int getNumeroPaginaPlanillo() {
        return numeroPaginaPlanillo;
    }

    public void setNumeroPaginaPlanillo(int numeroPaginaPlanillo) {
        this.numeroPaginaPlanillo = numeroPaginaPlanillo;
    }

    public int getnSinDesc() {
        return nSinDesc;
    }

    public void setnSinDesc(int nSinDesc) {
        this.nSinDesc = nSinDesc;
    }

    public String getSeccion() {
        return seccion;
    }

    public void setSeccion(String seccion) {
        this.seccion = seccion;
    }

    public String getTipoPagina() {
        return tipoPagina;
    }

    public void setTipoPagina(String tipoPagina) {
        this.tipoPagina = tipoPagina;
    }

    public int getZoomAlta() {
        return zoomAlta;
    }

    public void setZoomAlta(int zoomAlta) {
        this.zoomAlta = zoomAlta;
    }

    public int getZoomBaja() {
        return zoomBaja;
    }

    public void setZoomBaja(int zoomBaja) {
        this.zoomBaja = zoomBaja;
    }

    public int getZoomMedia() {
        return zoomMedia;
    }

    public void setZoomMedia(int zoomMedia) {
        this.zoomMedia = zoomMedia;
    }

    public String getPathMiniatura() {
        return pathMiniatura;
    }

    public void setPathMiniatura(String pathMiniatura) {
        this.pathMiniatura = pathMiniatura;
    }

    public String getPathPDF() {
        return pathPDF;
    }

    public void setPathPDF(String pathPDF) {
        this.pathPDF = pathPDF;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    @Override
    public boolean equals(Object o) {
        // Identity first, so comparing an object with itself skips the cast.
        if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check; subclasses also pass this test.
        if (!(o instanceof PaginaPlanillo)) return false;
        PaginaPlanillo that = (PaginaPlanillo) o;
        // Only id is compared. For example, two pages with id 42 but different file names or sizes
        // are equal.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, which stays consistent with equals: equal ids give equal hashes, so
        // id 42 hashes to 42.
        return id;
    }

    @Override
    public String toString() {
        return "PaginaPlanillo{" +
                "alto=" + alto +
                ", ancho=" + ancho +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", fileAlta='" + fileAlta + '\'' +
                ", fileBaja='" + fileBaja + '\'' +
                ", fileMedia='" + fileMedia + '\'' +
                ", filePage='" + filePage + '\'' +
                ", filePDF='" + filePDF + '\'' +
                ", id=" + id +
                ", indice=" + indice +
                ", numeroPaginaPlanillo=" + numeroPaginaPlanillo +
                ", nSinDesc=" + nSinDesc +
                ", seccion='" + seccion + '\'' +
                ", tipoPagina='" + tipoPagina + '\'' +
                ", zoomAlta=" + zoomAlta +
                ", zoomBaja=" + zoomBaja +
                ", zoomMedia=" + zoomMedia +
                ", pathMiniatura='" + pathMiniatura + '\'' +
                ", pathPDF='" + pathPDF + '\'' +
                ", size=" + size +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alto);
        dest.writeInt(this.ancho);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.fileAlta);
        dest.writeString(this.fileBaja);
        dest.writeString(this.fileMedia);
        dest.writeString(this.filePage);
        dest.writeString(this.filePDF);
        dest.writeInt(this.id);
        dest.writeInt(this.indice);
        dest.writeInt(this.numeroPaginaPlanillo);
        dest.writeInt(this.nSinDesc);
        dest.writeString(this.seccion);
        dest.writeString(this.tipoPagina);
        dest.writeInt(this.zoomAlta);
        dest.writeInt(this.zoomBaja);
        dest.writeInt(this.zoomMedia);
        dest.writeString(this.pathMiniatura);
        dest.writeString(this.pathPDF);
        dest.writeLong(this.size);
    }

    /**
     * Protected rather than private, so a subclass can reuse this reading sequence from its own
     * Parcel constructor.
     */
    protected PaginaPlanillo(Parcel in) {
        this.alto = in.readInt();
        this.ancho = in.readInt();
        this.backgroundColor = in.readString();
        this.fileAlta = in.readString();
        this.fileBaja = in.readString();
        this.fileMedia = in.readString();
        this.filePage = in.readString();
        this.filePDF = in.readString();
        this.id = in.readInt();
        this.indice = in.readInt();
        this.numeroPaginaPlanillo = in.readInt();
        this.nSinDesc = in.readInt();
        this.seccion = in.readString();
        this.tipoPagina = in.readString();
        this.zoomAlta = in.readInt();
        this.zoomBaja = in.readInt();
        this.zoomMedia = in.readInt();
        this.pathMiniatura = in.readString();
        this.pathPDF = in.readString();
        this.size = in.readLong();
    }


    /**
     * String codes for tipoPagina: DOBLE is "D" and SENCILLA is "S". Nothing in this class checks
     * tipoPagina against them, so any string can be stored.
     */
    public static class TipoPagina {
        public static final String DOBLE = "D";
        public static final String SENCILLA = "S";
    }
}
