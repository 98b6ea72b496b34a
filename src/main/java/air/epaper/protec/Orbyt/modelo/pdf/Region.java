/*
 * Region describes one region of a planillo page. It holds article file and URL strings, names, a
 * link, several integer type codes, and the region's position, size and z order. It also holds the
 * position and size of an icon, article, page and region ids, and a flag marking it as an article.
 * Apart from the constructors and the accessors, the object moves through a Parcel. writeToParcel
 * emits strings, ints and the flag as 1 or 0 in a fixed sequence, and the private Parcel
 * constructor consumes them in that same sequence. The nested TipoExtraContenido and
 * ExtraContenido classes name the photo gallery codes used for the extra content fields.
 */
package air.epaper.protec.Orbyt.modelo.pdf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Esta clase tiene todas las propiedades de una region de planillo
 */
public class Region implements Parcelable {

    private String fileArt;
    private String urlFileArt; /*Esta variable es la que almacena la url original*/
    private String link;
    private String nombre; /* Nombre visible y representativo para que el usuario tenga un nombre que asignarle */
    private String nomArt;
    private String recurso;
    private int tipoRegion;
    private String titArt; /*Titulo del articulo*/
    private String suID;
    private int tipoMCM;
    private int tipoContenido;
    private int zOrder; /*Indica la posicion en z para poner encima o debajo*/
    private int linkPag; /*Indica la pagina del ejemplar donde se encuentra el articulo*/
    private int height; /*Indica la altura de la region*/
    private int width; /*Indica la anchura de la region*/
    private int top; /*Indica la posicion top de la region*/
    private int left; /*Indica la posicion left de la region*/
    private int iconHeight; /*Indica la altura del icono*/
    private int iconWidth; /*Indica la anchura del icono*/
    private int iconLeft; /*Indica la posicion left del icono*/
    private int iconTop; /*Indica la posicion top del icono*/
    private int tipoRecurso;
    private String tipoExtraCont; /*Codigo del contenido extra (F = Galería de fotos)*/
    /**
     * Integer code paired with tipoExtraCont. ExtraContenido.GALERIA_FOTOS gives the value 7 for
     * this field under the same name.
     */
    private int extraCont;
    private int idArticulo;
    private int idPagina;
    private int id;
    private boolean regionArt; /*Indica si la region es un articulo*/

    /**
     * Takes no urlFileArt, so that field stays null until setUrlFileArt is called. A parcel round
     * trip keeps the null.
     */
    public Region(String fileArt, String link, String nombre, String nomArt, String recurso, int tipoRegion, String titArt, String suID, int tipoMCM, int tipoContenido, int zOrder, int linkPag, int height, int width, int top, int left, int iconHeight, int iconWidth, int iconLeft, int iconTop, int tipoRecurso, String tipoExtraCont, int extraCont, int idArticulo, int idPagina, int id, boolean regionArt) {
        this.fileArt = fileArt;
        this.link = link;
        this.nombre = nombre;
        this.nomArt = nomArt;
        this.recurso = recurso;
        this.tipoRegion = tipoRegion;
        this.titArt = titArt;
        this.suID = suID;
        this.tipoMCM = tipoMCM;
        this.tipoContenido = tipoContenido;
        this.zOrder = zOrder;
        this.linkPag = linkPag;
        this.height = height;
        this.width = width;
        this.top = top;
        this.left = left;
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
        this.iconLeft = iconLeft;
        this.iconTop = iconTop;
        this.tipoRecurso = tipoRecurso;
        this.tipoExtraCont = tipoExtraCont;
        this.extraCont = extraCont;
        this.idArticulo = idArticulo;
        this.idPagina = idPagina;
        this.id = id;
        this.regionArt = regionArt;
    }

    /**
     * Same as the other constructor except for urlFileArt, which comes second and shifts every
     * later argument by one. Many neighbouring parameters are plain ints, so the compiler will not
     * notice two of them passed in swapped positions, for example width and height.
     */
    public Region(String fileArt, String urlFileArt, String link, String nombre, String nomArt, String recurso, int tipoRegion, String titArt, String suID, int tipoMCM, int tipoContenido, int zOrder, int linkPag, int height, int width, int top, int left, int iconHeight, int iconWidth, int iconLeft, int iconTop, int tipoRecurso, String tipoExtraCont, int extraCont, int idArticulo, int idPagina, int id, boolean regionArt) {
        this.fileArt = fileArt;
        this.urlFileArt = urlFileArt;
        this.link = link;
        this.nombre = nombre;
        this.nomArt = nomArt;
        this.recurso = recurso;
        this.tipoRegion = tipoRegion;
        this.titArt = titArt;
        this.suID = suID;
        this.tipoMCM = tipoMCM;
        this.tipoContenido = tipoContenido;
        this.zOrder = zOrder;
        this.linkPag = linkPag;
        this.height = height;
        this.width = width;
        this.top = top;
        this.left = left;
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
        this.iconLeft = iconLeft;
        this.iconTop = iconTop;
        this.tipoRecurso = tipoRecurso;
        this.tipoExtraCont = tipoExtraCont;
        this.extraCont = extraCont;
        this.idArticulo = idArticulo;
        this.idPagina = idPagina;
        this.id = id;
        this.regionArt = regionArt;
    }

    public String getFileArt() {
        return fileArt;
    }

    public void setFileArt(String fileArt) {
        this.fileArt = fileArt;
    }

    /**
     * Returns null for a Region built with the constructor that lacks urlFileArt, unless a value
     * was set later.
     */
    public String getUrlFileArt() {
        return urlFileArt;
    }

    public void setUrlFileArt(String urlFileArt) {
        this.urlFileArt = urlFileArt;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNomArt() {
        return nomArt;
    }

    public void setNomArt(String nomArt) {
        this.nomArt = nomArt;
    }

    public String getRecurso() {
        return recurso;
    }

    public void setRecurso(String recurso) {
        this.recurso = recurso;
    }

    public int getTipoRegion() {
        return tipoRegion;
    }

    public void setTipoRegion(int tipoRegion) {
        this.tipoRegion = tipoRegion;
    }

    public String getTitArt() {
        return titArt;
    }

    public void setTitArt(String titArt) {
        this.titArt = titArt;
    }

    public String getSuID() {
        return suID;
    }

    public void setSuID(String suID) {
        this.suID = suID;
    }

    public int getTipoMCM() {
        return tipoMCM;
    }

    public void setTipoMCM(int tipoMCM) {
        this.tipoMCM = tipoMCM;
    }

    public int getTipoContenido() {
        return tipoContenido;
    }

    public void setTipoContenido(int tipoContenido) {
        this.tipoContenido = tipoContenido;
    }

    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public int getLinkPag() {
        return linkPag;
    }

    public void setLinkPag(int linkPag) {
        this.linkPag = linkPag;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Like the other geometry setters, this accepts any int with no range check, so zero or
     * negative sizes are stored as given.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconLeft() {
        return iconLeft;
    }

    public void setIconLeft(int iconLeft) {
        this.iconLeft = iconLeft;
    }

    public int getIconTop() {
        return iconTop;
    }

    public void setIconTop(int iconTop) {
        this.iconTop = iconTop;
    }

    public int getTipoRecurso() {
        return tipoRecurso;
    }

    public void setTipoRecurso(int tipoRecurso) {
        this.tipoRecurso = tipoRecurso;
    }

    public String getTipoExtraCont() {
        return tipoExtraCont;
    }

    public void setTipoExtraCont(String tipoExtraCont) {
        this.tipoExtraCont = tipoExtraCont;
    }

    public int getExtraCont() {
        return extraCont;
    }

    public void setExtraCont(int extraCont) {
        this.extraCont = extraCont;
    }

    public int getIdArticulo() {
        return idArticulo;
    }

    public void setIdArticulo(int idArticulo) {
        this.idArticulo = idArticulo;
    }

    public int getIdPagina() {
        return idPagina;
    }

    public void setIdPagina(int idPagina) {
        this.idPagina = idPagina;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * After a parcel round trip this is true only if the stored int was exactly 1, which
     * writeToParcel guarantees for a true value.
     */
    public boolean isRegionArt() {
        return regionArt;
    }

    public void setRegionArt(boolean regionArt) {
        this.regionArt = regionArt;
    }

    // ___Metodos para escritura___________________________________________________________________

    @Override
    public String toString() {
        // Lists every field in declaration order. String fields are wrapped in single quotes, so a
        // null string shows as 'null' inside the quotes.
        return "Region{" +
                "fileArt='" + fileArt + '\'' +
                ", urlFileArt='" + urlFileArt + '\'' +
                ", link='" + link + '\'' +
                ", nombre='" + nombre + '\'' +
                ", nomArt='" + nomArt + '\'' +
                ", recurso='" + recurso + '\'' +
                ", tipoRegion=" + tipoRegion +
                ", titArt='" + titArt + '\'' +
                ", suID='" + suID + '\'' +
                ", tipoMCM=" + tipoMCM +
                ", tipoContenido=" + tipoContenido +
                ", zOrder=" + zOrder +
                ", linkPag=" + linkPag +
                ", height=" + height +
                ", width=" + width +
                ", top=" + top +
                ", left=" + left +
                ", iconHeight=" + iconHeight +
                ", iconWidth=" + iconWidth +
                ", iconLeft=" + iconLeft +
                ", iconTop=" + iconTop +
                ", tipoRecurso=" + tipoRecurso +
                ", tipoExtraCont='" + tipoExtraCont + '\'' +
                ", extraCont=" + extraCont +
                ", idArticulo=" + idArticulo +
                ", idPagina=" + idPagina +
                ", id=" + id +
                ", regionArt=" + regionArt +
                '}';
    }

    /**
     * Returning 0 declares that no file descriptors are part of the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value is written by position only, with strings and ints interleaved. The private
     * Parcel constructor must read them with the same method type in the same order; inserting a
     * field here without doing the same there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileArt);
        dest.writeString(this.urlFileArt);
        dest.writeString(this.link);
        dest.writeString(this.nombre);
        dest.writeString(this.nomArt);
        dest.writeString(this.recurso);
        dest.writeInt(this.tipoRegion);
        dest.writeString(this.titArt);
        dest.writeString(this.suID);
        dest.writeInt(this.tipoMCM);
        dest.writeInt(this.tipoContenido);
        dest.writeInt(this.zOrder);
        dest.writeInt(this.linkPag);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeInt(this.top);
        dest.writeInt(this.left);
        dest.writeInt(this.iconHeight);
        dest.writeInt(this.iconWidth);
        dest.writeInt(this.iconLeft);
        dest.writeInt(this.iconTop);
        dest.writeInt(this.tipoRecurso);
        dest.writeString(this.tipoExtraCont);
        dest.writeInt(this.extraCont);
        dest.writeInt(this.idArticulo);
        dest.writeInt(this.idPagina);
        dest.writeInt(this.id);
        // The flag is written as an int, 1 for true and 0 for false, and read back with readInt in
        // the Parcel constructor.
        dest.writeInt(this.regionArt ? 1 : 0);
    }

    // ___Metodos para lectura__________________________________________________________________________

    public static final Creator<Region> CREATOR = new Creator<Region>() {

        // Android finds this through the public static CREATOR field when unparcelling. It hands
        // the Parcel to the private constructor, which consumes the values in write order.
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        // Only allocates an array of the requested length filled with null, for Parcel code that
        // rebuilds typed arrays of Region.
        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field. fileArt, urlFileArt, link, nombre, nomArt and recurso
     * come first as strings, then tipoRegion as an int, and so on. Reading an int where a string
     * was written would desynchronise every following field.
     */
    private Region(Parcel in) {
        this.fileArt = in.readString();
        this.urlFileArt = in.readString();
        this.link = in.readString();
        this.nombre = in.readString();
        this.nomArt = in.readString();
        this.recurso = in.readString();
        this.tipoRegion = in.readInt();
        this.titArt = in.readString();
        this.suID = in.readString();
        this.tipoMCM = in.readInt();
        this.tipoContenido = in.readInt();
        this.zOrder = in.readInt();
        this.linkPag = in.readInt();
        this.height = in.readInt();
        this.width = in.readInt();
        this.top = in.readInt();
        this.left = in.readInt();
        this.iconHeight = in.readInt();
        this.iconWidth = in.readInt();
        this.iconLeft = in.readInt();
        this.iconTop = in.readInt();
        this.tipoRecurso = in.readInt();
        this.tipoExtraCont = in.readString();
        this.extraCont = in.readInt();
        this.idArticulo = in.readInt();
        this.idPagina = in.readInt();
        this.id = in.readInt();
        // Any value other than 1 becomes false, so the 0 written for false and any unexpected
        // value both map to false.
        this.regionArt = in.readInt() == 1;
    }

    /**
     * String code for tipoExtraCont. "F" marks a photo gallery, as the comment on that field also
     * says.
     */
    public static class TipoExtraContenido {
        public static final String GALERIA_FOTOS = "F";
    }


    /**
     * Numeric code with the same name, meant for the int extraCont field rather than the string
     * tipoExtraCont.
     */
    public static class ExtraContenido {
        public static final int GALERIA_FOTOS = 7;
    }

}
