/*
 * Holds one kiosk's configuration: 17 fields, mostly strings, plus a list of edition names and
 * three booleans (selector, botonera, isEpi). It is built either through the full constructor or
 * from a Parcel, and it implements Parcelable so it can be passed between Android components.
 * writeToParcel and the private Parcel constructor must list the 17 fields in exactly the same
 * order, and that order also follows the public constructor's parameters. Adding a field means
 * changing all three places, or every value read after it shifts. The getters return the stored
 * references directly, including the editions list, so callers share the same list.
 */
package air.epaper.protec.Orbyt.modelo.kiosko;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Kiosko implements Parcelable {

    private String nombre;
    private String tpu;
    private ArrayList<String> ediciones;
    private String url;
    private String hemeroteca;
    private String fotos;
    private String videos;
    private String edicionPorDefecto;
    private boolean selector;
    private String itemSelector;
    private boolean botonera;
    private String botonDutyFree;
    private String otrosBotones;
    private String dutyFreeHorizontal;
    private String dutyFreeVertical;
    private String tipo;
    private boolean isEpi;


    /**
     * The editions list reference is stored as given, not copied, so later changes by the caller
     * show up in this Kiosko.
     */
    public Kiosko(String nombre, String tpu, ArrayList<String> ediciones, String url, String hemeroteca, String fotos, String videos, String edicionPorDefecto, boolean selector, String itemSelector, boolean botonera, String botonDutyFree, String otrosBotones, String dutyFreeHorizontal, String dutyFreeVertical, String tipo, boolean isEpi) {
        this.nombre = nombre;
        this.tpu = tpu;
        this.ediciones = ediciones;
        this.url = url;
        this.hemeroteca = hemeroteca;
        this.fotos = fotos;
        this.videos = videos;
        this.edicionPorDefecto = edicionPorDefecto;
        this.selector = selector;
        this.itemSelector = itemSelector;
        this.botonera = botonera;
        this.botonDutyFree = botonDutyFree;
        this.otrosBotones = otrosBotones;
        this.dutyFreeHorizontal = dutyFreeHorizontal;
        this.dutyFreeVertical = dutyFreeVertical;
        this.tipo = tipo;
        this.isEpi = isEpi;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getTpu() {
        return tpu;
    }

    public void setTpu(String tpu) {
        this.tpu = tpu;
    }

    /**
     * Returns the live list, and changes to it change this kiosk's editions and what writeToParcel
     * writes.
     */
    public ArrayList<String> getEdiciones() {
        return ediciones;
    }

    public void setEdiciones(ArrayList<String> ediciones) {
        this.ediciones = ediciones;

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHemeroteca() {
        return hemeroteca;
    }

    public void setHemeroteca(String hemeroteca) {
        this.hemeroteca = hemeroteca;
    }

    public String getFotos() {
        return fotos;
    }

    public void setFotos(String fotos) {
        this.fotos = fotos;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getEdicionPorDefecto() {
        return edicionPorDefecto;
    }

    public void setEdicionPorDefecto(String edicionPorDefecto) {
        this.edicionPorDefecto = edicionPorDefecto;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    public String getItemSelector() {
        return itemSelector;
    }

    public void setItemSelector(String itemSelector) {
        this.itemSelector = itemSelector;
    }

    public boolean hasBotonera() {
        return botonera;
    }

    public void setBotonera(boolean botonera) {
        this.botonera = botonera;
    }

    public String getBotonDutyFree() {
        return botonDutyFree;
    }

    public void setBotonDutyFree(String botonDutyFree) {
        this.botonDutyFree = botonDutyFree;
    }

    public String getOtrosBotones() {
        return otrosBotones;
    }

    public void setOtrosBotones(String otrosBotones) {
        this.otrosBotones = otrosBotones;
    }

    public String getDutyFreeHorizontal() {
        return dutyFreeHorizontal;
    }

    public void setDutyFreeHorizontal(String dutyFreeHorizontal) {
        this.dutyFreeHorizontal = dutyFreeHorizontal;
    }

    public String getDutyFreeVertical() {
        return dutyFreeVertical;
    }

    public void setDutyFreeVertical(String dutyFreeVertical) {
        this.dutyFreeVertical = dutyFreeVertical;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * isEpi has no setter, so after construction it changes only when a new Kiosko is built, from
     * its arguments or from a Parcel.
     */
    public boolean isEpi() {
        return isEpi;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * tpu, selector and itemSelector are not included, so logged output will not show them.
     */
    @Override
    public String toString() {
        return "Kiosko{" +
                "nombre='" + nombre + '\'' +
                ", ediciones=" + ediciones +
                ", url='" + url + '\'' +
                ", hemeroteca='" + hemeroteca + '\'' +
                ", fotos='" + fotos + '\'' +
                ", videos='" + videos + '\'' +
                ", edicionPorDefecto='" + edicionPorDefecto + '\'' +
                ", botonera=" + botonera +
                ", botonDutyFree='" + botonDutyFree + '\'' +
                ", otrosBotones='" + otrosBotones + '\'' +
                ", dutyFreeHorizontal='" + dutyFreeHorizontal + '\'' +
                ", dutyFreeVertical='" + dutyFreeVertical + '\'' +
                ", tipo=" + tipo +
                ", isEpi=" + isEpi +
                '}';
    }

    /**
     * The three booleans are written as ints 1 or 0 at positions 9, 11 and 17 of the sequence,
     * mirrored by readInt() == 1 when reading.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nombre);
        parcel.writeString(tpu);
        // Each String element is written with a type tag, and the private constructor reads them
        // back into a new list.
        parcel.writeList(ediciones);
        parcel.writeString(url);
        parcel.writeString(hemeroteca);
        parcel.writeString(fotos);
        parcel.writeString(videos);
        parcel.writeString(edicionPorDefecto);
        parcel.writeInt(selector ? 1 : 0);
        parcel.writeString(itemSelector);
        parcel.writeInt(botonera ? 1 : 0);
        parcel.writeString(botonDutyFree);
        parcel.writeString(otrosBotones);
        parcel.writeString(dutyFreeHorizontal);
        parcel.writeString(dutyFreeVertical);
        parcel.writeString(tipo);
        parcel.writeInt(isEpi ? 1 : 0);
    }

    /**
     * Android finds this static field by name to rebuild Kiosko instances and arrays from Parcels.
     */
    public static final Parcelable.Creator<Kiosko> CREATOR = new Parcelable.Creator<Kiosko>() {
        @Override
        public Kiosko createFromParcel(Parcel parcel) {
            return new Kiosko(parcel);
        }

        @Override
        public Kiosko[] newArray(int size) {
            return new Kiosko[size];
        }
    };


    private Kiosko(Parcel parcel){
        this.nombre = parcel.readString();
        this.tpu = parcel.readString();
        // The list is created before readList fills it, so after unparcelling ediciones is never
        // null. A null list that was written comes back empty.
        this.ediciones = new ArrayList<>();
        parcel.readList(this.ediciones, String.class.getClassLoader());
        this.url = parcel.readString();
        this.hemeroteca = parcel.readString();
        this.fotos = parcel.readString();
        this.videos = parcel.readString();
        this.edicionPorDefecto = parcel.readString();
        // Only a stored 1 gives true, and any other int reads as false.
        this.selector = parcel.readInt() == 1;
        this.itemSelector = parcel.readString();
        this.botonera = parcel.readInt() == 1 ;
        this.botonDutyFree = parcel.readString();
        this.otrosBotones = parcel.readString();
        this.dutyFreeHorizontal = parcel.readString();
        this.dutyFreeVertical = parcel.readString();
        this.tipo = parcel.readString();
        this.isEpi = parcel.readInt() == 1;
    }
}
