/*
 * A magazine publication that can be sent in an Android Parcel. It holds a name, a base cover path
 * and a list of issues, on top of the kiosk name kept by Publicacion. writeToParcel writes the
 * superclass fields first, then nombre, portadaBase and the issue list. The private Parcel
 * constructor reads them back in that same order, so the two must be changed together.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PublicacionRevista extends Publicacion
{

	private String nombre;
	private String portadaBase;
	/**
	 * The constructor and the setter store the given list itself, and the getter returns it, so
	 * every holder shares one mutable list.
	 */
	private ArrayList<NumeroRevista> listaNumeros;
	
	
	public PublicacionRevista(String nombreKiosko,String nombre, String portadaBase, ArrayList<NumeroRevista> listaNumeros)
	{
		super(nombreKiosko);
		this.nombre = nombre;
		this.portadaBase = portadaBase;
		this.listaNumeros = listaNumeros;
	}
	
	public String getNombre()
	{
		return nombre;
	}
	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}
	public String getPortadaBase()
	{
		return portadaBase;
	}
	public void setPortadaBase(String portadaBase)
	{
		this.portadaBase = portadaBase;
	}

	public ArrayList<NumeroRevista> getListaNumeros() {
		return listaNumeros;
	}

	public void setListaNumeros(ArrayList<NumeroRevista> listaNumeros) {
		this.listaNumeros = listaNumeros;
	}

	@Override
	public String toString()
	{
		return "PublicacionRevista{" +
				"nombreKiosko='" + getNombreKiosko() + '\'' +
				", nombre='" + nombre + '\'' +
				", portadaBase='" + portadaBase + '\'' +
				", listaNumeros=" + listaNumeros +
				'}';
	}

	@Override
	public int describeContents()
	{
		// 0 means the parcelled contents carry no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(nombre);
		dest.writeString(portadaBase);
		dest.writeList(listaNumeros);
	}
	
	public static final Parcelable.Creator<PublicacionRevista> CREATOR = new Parcelable.Creator<PublicacionRevista>() {
        public PublicacionRevista createFromParcel(Parcel in) {
        	return new PublicacionRevista(in);
        }
 
        public PublicacionRevista[] newArray(int size) {
            return new PublicacionRevista[size];
        }
    };
    
    private PublicacionRevista(Parcel in) {
    	super(in);
    	this.nombre = in.readString();
    	this.portadaBase = in.readString();
    	
    	// readList adds to an existing list instead of returning one, so an empty list is created
    	// first. The NumeroRevista class loader lets the parcel rebuild the elements as that type.
    	this.listaNumeros = new ArrayList<NumeroRevista>();
    	in.readList(this.listaNumeros, NumeroRevista.class.getClassLoader());
    }
}
