/*
 * Represents a newspaper issue for one kiosk. On top of Publicacion's kiosk name, it carries a
 * date, four base cover strings, three section names and four lists: editions, supplements,
 * attached magazines and documents. Parceling is layered: Publicacion writes the kiosk name first,
 * then this class appends the date as epoch milliseconds, the seven strings and the four lists.
 * The private Parcel constructor reads them back in exactly that order, filling each list with the
 * class loader of its element type. toString reports list sizes rather than list contents.
 */
package air.epaper.protec.Orbyt.modelo.publicacion;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class PublicacionPeriodico extends Publicacion{

    /**
     * Parceled as a long through getTime(), so it must be non-null when writeToParcel runs.
     */
    private Date fecha;	
	private String portadaBaseEdiciones;
	private String portadaBaseSuplementos;
	private String portadaBaseRevistas;
	private String portadaBaseDocumentos;
	private String nombreSuplementos;
	private String nombreRevistas;
	private String nombreDocumentos;
	
	/**
	 * The four lists are stored by reference from the constructor and setters, without copying.
	 */
	private ArrayList<Edicion> listaEdiciones;
	private ArrayList<Suplemento> listaSuplementos;
	private ArrayList<RevistaAdjunta> listaRevistas;
	private ArrayList<Documento> listaDocumentos;
	
	/**
	 * Takes the given lists without copying them. toString later calls size() on each list, so
	 * passing null for any of them makes toString throw a NullPointerException.
	 */
	public PublicacionPeriodico(String nombreKiosko, Date fecha, String portadaBaseEdiciones, String portadaBaseSuplementos,
			String portadaBaseRevistas, String portadaBaseDocumentos, String nombreSuplementos, String nombreRevistas, 
			String nombreDocumentos, ArrayList<Edicion> listaEdiciones, ArrayList<Suplemento> listaSuplementos, 
			ArrayList<RevistaAdjunta> listaRevistas, ArrayList<Documento> listaDocumentos){
		
		super(nombreKiosko);
		this.fecha = fecha;		
		this.portadaBaseEdiciones = portadaBaseEdiciones;
		this.portadaBaseSuplementos = portadaBaseSuplementos;
		this.portadaBaseRevistas = portadaBaseRevistas;
		this.portadaBaseDocumentos = portadaBaseDocumentos;
		this.nombreSuplementos = nombreSuplementos;
		this.nombreRevistas = nombreRevistas;
		this.nombreDocumentos = nombreDocumentos;
		this.listaEdiciones = listaEdiciones;
		this.listaSuplementos = listaSuplementos;
		this.listaRevistas = listaRevistas;
		this.listaDocumentos = listaDocumentos;

		
	}
	

	public Date getFecha() {
		return fecha;
	}
	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}
	public String getPortadaBaseEdiciones() {
		return portadaBaseEdiciones;
	}
	public void setPortadaBaseEdiciones(String portadaBaseEdiciones) {
		this.portadaBaseEdiciones = portadaBaseEdiciones;
	}
	public String getPortadaBaseSuplementos() {
		return portadaBaseSuplementos;
	}
	public void setPortadaBaseSuplementos(String portadaBaseSuplementos) {
		this.portadaBaseSuplementos = portadaBaseSuplementos;
	}
	public String getPortadaBaseRevistas() {
		return portadaBaseRevistas;
	}
	public void setPortadaBaseRevistas(String portadaBaseRevistas) {
		this.portadaBaseRevistas = portadaBaseRevistas;
	}
	public String getPortadaBaseDocumentos() {
		return portadaBaseDocumentos;
	}
	public void setPortadaBaseDocumentos(String portadaBaseDocumentos) {
		this.portadaBaseDocumentos = portadaBaseDocumentos;
	}
	public String getNombreSuplementos() {
		return nombreSuplementos;
	}
	public void setNombreSuplementos(String nombreSuplementos) {
		this.nombreSuplementos = nombreSuplementos;
	}
	public String getNombreRevistas() {
		return nombreRevistas;
	}
	public void setNombreRevistas(String nombreRevistas) {
		this.nombreRevistas = nombreRevistas;
	}
	public String getNombreDocumentos() {
		return nombreDocumentos;
	}
	public void setNombreDocumentos(String nombreDocumentos) {
		this.nombreDocumentos = nombreDocumentos;
	}
	public ArrayList<Edicion> getListaEdiciones() {
		return listaEdiciones;
	}
	public void setListaEdiciones(ArrayList<Edicion> listaEdiciones) {
		this.listaEdiciones = listaEdiciones;
	}
	public ArrayList<Suplemento> getListaSuplementos() {
		return listaSuplementos;
	}
	public void setListaSuplementos(ArrayList<Suplemento> listaSuplementos) {
		this.listaSuplementos = listaSuplementos;
	}
	public ArrayList<RevistaAdjunta> getListaRevistas() {
		return listaRevistas;
	}
	public void setListaRevistas(ArrayList<RevistaAdjunta> listaRevistas) {
		this.listaRevistas = listaRevistas;
	}
	public ArrayList<Documento> getListaDocumentos() {
		return listaDocumentos;
	}
	public void setListaDocumentos(ArrayList<Documento> listaDocumentos) {
		this.listaDocumentos = listaDocumentos;
	}
	@Override
	public String toString() {
		// Prints the sizes of the four lists instead of their contents, and requires every list to
		// be non-null. For example, three editions and no supplements print as 3 and 0.
		return "PublicacionPeriodico{" +
				"nombreKiosko='" + getNombreKiosko() + '\'' +
				", fecha=" + fecha +
				", portadaBaseEdiciones='" + portadaBaseEdiciones + '\'' +
				", portadaBaseSuplementos='" + portadaBaseSuplementos + '\'' +
				", portadaBaseRevistas='" + portadaBaseRevistas + '\'' +
				", portadaBaseDocumentos='" + portadaBaseDocumentos + '\'' +
				", nombreSuplementos='" + nombreSuplementos + '\'' +
				", nombreRevistas='" + nombreRevistas + '\'' +
				", nombreDocumentos='" + nombreDocumentos + '\'' +
				", tamao listaEdiciones=" + listaEdiciones.size() +
				", tamao listaSuplementos=" + listaSuplementos.size() +
				", tamao listaRevistas=" + listaRevistas.size() +
				", tamao listaDocumentos=" + listaDocumentos.size() +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must come first: the Parcel constructor calls super(source), which reads the kiosk name
		// from the start of the parcel. Moving this call would shift every later field.
		super.writeToParcel(dest,flags);
		dest.writeLong(fecha.getTime());
		dest.writeString(portadaBaseEdiciones);
		dest.writeString(portadaBaseSuplementos);
		dest.writeString(portadaBaseRevistas);
		dest.writeString(portadaBaseDocumentos);
		dest.writeString(nombreSuplementos);
		dest.writeString(nombreRevistas);
		dest.writeString(nombreDocumentos);


		// Each list is written as a count followed by its elements, in the order editions,
		// supplements, magazines, documents. The constructor must read the lists in the same
		// order.
		dest.writeList(listaEdiciones);
		dest.writeList(listaSuplementos);
		dest.writeList(listaRevistas);
		dest.writeList(listaDocumentos);

	}
	
	private PublicacionPeriodico(Parcel source){
		// Reads the kiosk name first, matching the super.writeToParcel call at the head of the
		// write sequence.
		super(source);
		this.fecha = new Date(source.readLong());
		this.portadaBaseEdiciones = source.readString();
		this.portadaBaseSuplementos = source.readString();
		this.portadaBaseRevistas = source.readString();
		this.portadaBaseDocumentos = source.readString();
		this.nombreSuplementos = source.readString();
		this.nombreRevistas = source.readString();
		this.nombreDocumentos = source.readString();

		// readList appends into the list passed in, so each list is created empty first. After
		// unparceling, none of the four lists is null, and the size() calls in toString succeed.
		this.listaEdiciones = new ArrayList<Edicion>();
		// The Edicion class loader lets Parcel find each element's class by name when rebuilding
		// the entry. The same pattern follows for Suplemento, RevistaAdjunta and Documento.
		source.readList(this.listaEdiciones, Edicion.class.getClassLoader());

		this.listaSuplementos = new ArrayList<Suplemento>();
		source.readList(this.listaSuplementos, Suplemento.class.getClassLoader());

		this.listaRevistas = new ArrayList<RevistaAdjunta>();
		source.readList(this.listaRevistas, RevistaAdjunta.class.getClassLoader());

		this.listaDocumentos = new ArrayList<Documento>();
		// Documento elements are rebuilt through Documento's own CREATOR, so they come back as
		// Documento rather than as PublicacionAdjunta.
		source.readList(this.listaDocumentos, Documento.class.getClassLoader());

	}

	/**
	 * The platform looks up this static CREATOR field to rebuild a PublicacionPeriodico from a
	 * Parcel using the layout above.
	 */
	public static final Parcelable.Creator<PublicacionPeriodico> CREATOR = new Parcelable.Creator<PublicacionPeriodico>() {

		@Override
		public PublicacionPeriodico createFromParcel(Parcel source) {
			return new PublicacionPeriodico(source);
		}

		@Override
		public PublicacionPeriodico[] newArray(int size) {
			return new PublicacionPeriodico[size];
		}
	};

}
