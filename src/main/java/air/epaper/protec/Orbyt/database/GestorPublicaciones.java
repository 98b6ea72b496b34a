package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.publicacion.Documento;
import air.epaper.protec.Orbyt.modelo.publicacion.Edicion;
import air.epaper.protec.Orbyt.modelo.publicacion.NumeroRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionPeriodico;
import air.epaper.protec.Orbyt.modelo.publicacion.PublicacionRevista;
import air.epaper.protec.Orbyt.modelo.publicacion.RevistaAdjunta;
import air.epaper.protec.Orbyt.modelo.publicacion.Suplemento;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class GestorPublicaciones {

	private final LogManager logManager = new LogManager(GestorPublicaciones.class.getName());
	private static GestorPublicaciones instance;

	private SQLiteDatabase db;

	private GestorPublicaciones(Context context){
		this.db = DBHelper.getInstance(context).open(context);
	}

	public static GestorPublicaciones getInstance(Context context){
		if (GestorPublicaciones.instance == null){
			GestorPublicaciones.instance = new GestorPublicaciones(context);
		}
		return GestorPublicaciones.instance;
	}


	/**
	 * Inserta las publicaciones de un kiosko en la base de datos
	 * @param publicacion Contiene todas las publicaciones que se quieren insertar
	 */
	public void insertarPeriodico(PublicacionPeriodico publicacion){
		// Everything for one newspaper is written in a single transaction, so a thrown exception
		// leaves none of its rows behind. Exceptions are logged and not rethrown, so the caller
		// cannot tell whether the data was stored. SQLiteDatabase.insert signals a failed row by
		// returning -1 rather than throwing, so such a row does not cancel the transaction.
		db.beginTransaction();
		try{

			// Insertamos la publicacion principal
			db.insert("TPublicacionesPeriodico", null, getPeriodicoCV(publicacion));

			// Insertamos todas las ediciones
			for(Edicion edi : publicacion.getListaEdiciones()){
				db.insert("TEdicionesDiaKiosko", null, getEdicionCV(edi, publicacion));
			}

			// Insertamos todos los suplementos
			long id;
			for(Suplemento suplemento : publicacion.getListaSuplementos()){
				// The attachment row must be inserted before its edition names, because its
				// returned row id becomes their idPublicacion. If this insert fails, id is -1 and
				// the edition names are stored under that value.
				id = db.insert("TPublicacionesAdjuntasKiosko", null, getPublicacionAdjuntaCV(suplemento, publicacion, "Suplemento"));
				for(String edicion : suplemento.getEdicionesDisponibles()){
					ContentValues cv = new ContentValues();
					cv.put("Nombre", edicion);
					cv.put("idPublicacion", id);
					db.insert("TEdicionesPublicacionesAdjuntas", null, cv);
				}
			}

			// Insertamos todas las revistas
			for(RevistaAdjunta revista : publicacion.getListaRevistas()){
				id = db.insert("TPublicacionesAdjuntasKiosko", null, getPublicacionAdjuntaCV(revista, publicacion, "RevistaAdjunta"));
				for(String edicion : revista.getEdicionesDisponibles()){
					ContentValues cv = new ContentValues();
					cv.put("Nombre", edicion);
					cv.put("idPublicacion", id);
					db.insert("TEdicionesPublicacionesAdjuntas", null, cv);
				}
			}

			// Insertamos todos los documentos
			for(Documento documento : publicacion.getListaDocumentos()){
				id = db.insert("TPublicacionesAdjuntasKiosko", null, getPublicacionAdjuntaCV(documento, publicacion, "Documento"));
				for(String edicion : documento.getEdicionesDisponibles()){
					ContentValues cv = new ContentValues();
					cv.put("Nombre", edicion);
					cv.put("idPublicacion", id);
					db.insert("TEdicionesPublicacionesAdjuntas", null, cv);
				}
			}

			// This is reached only when no exception was thrown. Without it, endTransaction rolls
			// back every insert above.
			db.setTransactionSuccessful();
		}catch (Exception e){
			logManager.error(e.getClass().getName() + ": " + e.getMessage());
		}finally {
			db.endTransaction();
		}

	}

	/**
	 * Inserta las revistas de un kiosko en la base de datos
	 * @param publicacion Contiene todas las revistas que se quieren insertar
	 */
	public void insertRevista(PublicacionRevista publicacion){
		// This follows the same transaction rule as insertarPeriodico. A thrown exception rolls
		// back the magazine and all its numbers, and is only logged.
		db.beginTransaction();
		try{

			// Insertamos el registro Principal
			db.insert("TPublicacionesRevista", null, getRevistaCV(publicacion));

			// Insertamos todas las ediciones
			for(NumeroRevista numeroRevista : publicacion.getListaNumeros()){
				db.insert("TNumerosRevista", null, getNumeroRevistaCV(numeroRevista, publicacion));
			}

			db.setTransactionSuccessful();
		}catch (Exception e){
			logManager.error(e.getClass().getName() + ": " + e.getMessage());
		}finally {
			db.endTransaction();
		}
	}

	/**
	 * Obtiene la publicacion de un kiosko en concreto en una fecha
	 * @param kiosko Kiosko al que pertenece la publicacion
	 * @param fecha Fecha de la publicacion
	 * @return Publicacion
	 */
	public PublicacionPeriodico getPeriodicoByKioskoYFecha(Kiosko kiosko, Date fecha){
		Cursor c;
		PublicacionPeriodico publicacion = null;

		// Dates are stored as "dd/MM/yyyy" text with zero-padded day and month, and lookups
		// compare that text exactly. Every reader and writer must use the same pattern, or rows
		// stop matching. The formatted day depends on the default time zone.
		SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
		String fechaStr = formatoFecha.format(fecha);

		// This array is reused for the editions query, which needs the same kiosk name and date in
		// the same order.
		String[] args = new String[]{kiosko.getNombre(), fechaStr};
		c = db.query("TPublicacionesPeriodico", null, "Nombre_Kiosko=? AND Fecha=?", args, null, null, null);
		if (c !=  null){
			// Only the first matching row is read. A missing newspaper returns null rather than an
			// empty object.
			if (c.moveToFirst()){

				String portadaBaseEdiciones = c.getString(c.getColumnIndex("portadaBaseEdiciones"));
				String portadaBaseSuplementos = c.getString(c.getColumnIndex("portadaBaseSuplementos"));
				String portadaBaseRevistas = c.getString(c.getColumnIndex("portadaBaseRevistas"));
				String portadaBaseDocumentos = c.getString(c.getColumnIndex("portadaBaseDocumentos"));

				String nombreSuplementos = c.getString(c.getColumnIndex("nombreSuplementos"));
				String nombreRevistas = c.getString(c.getColumnIndex("nombreRevistas"));
				String nombreDocumentos = c.getString(c.getColumnIndex("nombreDocumentos"));

				ArrayList<Edicion> listaEdiciones = new ArrayList<Edicion>();
				ArrayList<Suplemento> listaSuplementos = new ArrayList<Suplemento>();
				ArrayList<RevistaAdjunta> listaRevistas = new ArrayList<RevistaAdjunta>();
				ArrayList<Documento> listaDocumentos = new ArrayList<Documento>();
				Cursor cursor;

				// Obtenemos todas las ediciones
				cursor = db.query("TEdicionesDiaKiosko", null, "Kiosko=? AND Fecha=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaEdiciones.add(getEdicionByCursor(cursor));
					}
					cursor.close();
				}

				// Obtenemos todos los suplementos
				args = new String[]{kiosko.getNombre(), formatoFecha.format(fecha), "Suplemento"};
				// The cast below holds only because the query filters on the same Tipo that
				// getPublicacionAdjuntaByCursor uses to pick the subclass.
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaSuplementos.add((Suplemento) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				// Obtenemos todas las revistas
				args = new String[]{kiosko.getNombre(), formatoFecha.format(fecha), "RevistaAdjunta"};
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaRevistas.add((RevistaAdjunta) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				// Obtenemos todos los documentos
				args = new String[]{kiosko.getNombre(), formatoFecha.format(fecha), "Documento"};
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaDocumentos.add((Documento) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				publicacion = new PublicacionPeriodico(kiosko.getNombre(), fecha,
					portadaBaseEdiciones, portadaBaseSuplementos, portadaBaseRevistas, portadaBaseDocumentos,
					nombreSuplementos, nombreRevistas, nombreDocumentos,
					listaEdiciones, listaSuplementos, listaRevistas, listaDocumentos);
			}
			c.close();
		}
		return publicacion;
	}

	/**
	 * Obtiene la primera publicacion que cumpla unos criterios de busqueda
	 * @param kiosko Kiosko al que pertenece la publicacion
	 * @return Publicacion
	 */
	public PublicacionPeriodico getPublicacionTelvaByKiosko(Kiosko kiosko){
		Cursor c;
		PublicacionPeriodico publicacion = null;
		String[] args = new String[]{kiosko.getNombre()};
		// There is no date filter and no ORDER BY. When several dates are stored for this kiosk,
		// which row comes first is not defined.
		c = db.query("TPublicacionesPeriodico", null, "Nombre_Kiosko=?", args, null, null, null);
		if (c !=  null){
			if (c.moveToFirst()){

				String portadaBaseEdiciones = c.getString(c.getColumnIndex("portadaBaseEdiciones"));
				String portadaBaseSuplementos = c.getString(c.getColumnIndex("portadaBaseSuplementos"));
				String portadaBaseRevistas = c.getString(c.getColumnIndex("portadaBaseRevistas"));
				String portadaBaseDocumentos = c.getString(c.getColumnIndex("portadaBaseDocumentos"));

				String nombreSuplementos = c.getString(c.getColumnIndex("nombreSuplementos"));
				String nombreRevistas = c.getString(c.getColumnIndex("nombreRevistas"));
				String nombreDocumentos = c.getString(c.getColumnIndex("nombreDocumentos"));

				String fechaStr = c.getString(c.getColumnIndex("Fecha"));
				// If the stored text cannot be parsed, fecha keeps the current time. The child
				// queries below still use the raw fechaStr, so they match the stored rows either
				// way.
				Date fecha = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				try {
					fecha = sdf.parse(fechaStr);
				} catch (ParseException e) {
					logManager.error("EXCEPTION: " + e.getMessage());
				}

				ArrayList<Edicion> listaEdiciones = new ArrayList<Edicion>();
				ArrayList<Suplemento> listaSuplementos = new ArrayList<Suplemento>();
				ArrayList<RevistaAdjunta> listaRevistas = new ArrayList<RevistaAdjunta>();
				ArrayList<Documento> listaDocumentos = new ArrayList<Documento>();
				Cursor cursor;

				// Obtenemos todas las ediciones
				args = new String[]{kiosko.getNombre(), fechaStr};
				cursor = db.query("TEdicionesDiaKiosko", null, "Kiosko=? AND Fecha=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaEdiciones.add(getEdicionByCursor(cursor));
					}
					cursor.close();
				}

				// Obtenemos todos los suplementos
				args = new String[]{kiosko.getNombre(), fechaStr, "Suplemento"};
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaSuplementos.add((Suplemento) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				// Obtenemos todas las revistas
				args = new String[]{kiosko.getNombre(), fechaStr, "RevistaAdjunta"};
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaRevistas.add((RevistaAdjunta) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				// Obtenemos todos los documentos
				args = new String[]{kiosko.getNombre(), fechaStr, "Documento"};
				cursor = db.query("TPublicacionesAdjuntasKiosko", null, "Kiosko=? AND Fecha_Kiosko=? AND Tipo=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){
						listaDocumentos.add((Documento) getPublicacionAdjuntaByCursor(cursor, fecha));
					}
					cursor.close();
				}

				publicacion = new PublicacionPeriodico(kiosko.getNombre(), fecha,
					portadaBaseEdiciones, portadaBaseSuplementos, portadaBaseRevistas, portadaBaseDocumentos,
					nombreSuplementos, nombreRevistas, nombreDocumentos,
					listaEdiciones, listaSuplementos, listaRevistas, listaDocumentos);
			}
			c.close();
		}
		return publicacion;
	}

	/**
	 * Comprueba si un periodico existe en la base de datos
	 * @param kiosko Kiosko al que pertenece
	 * @param fecha Fecha del periodico
	 * @return true si existe, false si no
	 */
	public boolean isPeriodicoInDatabase(Kiosko kiosko, Date fecha){
		Cursor c;
		boolean existe = false;

		SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
		String fechaStr = formatoFecha.format(fecha);

		String[] args = new String[]{kiosko.getNombre(), fechaStr};
		c = db.query("TPublicacionesPeriodico", null, "Nombre_Kiosko=? AND Fecha=?", args, null, null, null);
		if (c !=  null){
			// This checks the same key that getPeriodicoByKioskoYFecha reads: kiosk name plus the
			// formatted date.
			if (c.getCount() > 0){
				existe = true;
			}
			c.close();
		}
		return existe;
	}

	/**
	 * Obtiene una revista de un kiosko
	 * @param kiosko Kiosko a la que pertenece la publicacion
	 * @return Publicacion
	 */
	public PublicacionRevista getRevistaByKiosko(Kiosko kiosko){
		Cursor c;
		PublicacionRevista revista = null;
		String[] args = new String[]{kiosko.getNombre()};
		c = db.query("TPublicacionesRevista", null, "Nombre_Kiosko=?", args, null, null, null);
		if (c !=  null){
			// Only the first magazine stored for the kiosk is returned. When there is none, the
			// result is null.
			if (c.moveToFirst()){

				String nombre = c.getString(c.getColumnIndex("Nombre"));
				String portadaBase = c.getString(c.getColumnIndex("portadaBase"));
				ArrayList<NumeroRevista> listaNumeros = new ArrayList<NumeroRevista>();
				Cursor cursor;

				// Obtenemos todas los numeros de revistas
				args = new String[]{nombre};
				// Numbers are linked through the magazine's Nombre, stored in Nombre_Revista by
				// getNumeroRevistaCV, not through the kiosk.
				cursor = db.query("TNumerosRevista", null, "Nombre_Revista=?", args, null, null, null);
				if (cursor != null){
					while(cursor.moveToNext()){

						String nombreNumero = cursor.getString(cursor.getColumnIndex("Nombre_Numero"));
						String nombrePublicacion = cursor.getString(cursor.getColumnIndex("Nombre_publicacion"));
						String fechaStr = cursor.getString(cursor.getColumnIndex("Fecha"));
						Date fecha;
						SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
						try {
							fecha = sdf.parse(fechaStr);
						} catch (ParseException e) {
							logManager.error("ParseException: " + e.getMessage());
							// An unreadable date is replaced with the current time, so the number
							// is still returned instead of being dropped.
							fecha = new Date();
						}
						String portada = cursor.getString(cursor.getColumnIndex("Portada"));
						String carpeta = cursor.getString(cursor.getColumnIndex("Carpeta"));
						String idProducto = cursor.getString(cursor.getColumnIndex("IdProducto"));
						String precio = cursor.getString(cursor.getColumnIndex("Precio"));

						listaNumeros.add(new NumeroRevista(nombreNumero, nombrePublicacion, fecha, portada, carpeta, idProducto, precio));
					}
					cursor.close();
				}

				revista = new PublicacionRevista(kiosko.getNombre(), nombre, portadaBase, listaNumeros);
			}
			c.close();
		}
		return revista;
	}

	/**
	 * Crea un objeto Edicion que coincida con el cursor que se le pasa
	 * @param cursor Cursor de la tabla
	 * @return Objeto Edicion
	 */
	private Edicion getEdicionByCursor(Cursor cursor){
		// Campos que necesitabamos
		String nombreEdicion = cursor.getString(cursor.getColumnIndex("Nombre"));
		String portada = cursor.getString(cursor.getColumnIndex("Portada"));
		String carpeta = cursor.getString(cursor.getColumnIndex("Carpeta"));
		String edi = cursor.getString(cursor.getColumnIndex("Edi"));
		int tpu = cursor.getInt(cursor.getColumnIndex("tpu"));
		int pub = cursor.getInt(cursor.getColumnIndex("pub"));
		int dummy = cursor.getInt(cursor.getColumnIndex("dummy"));
		// Only a stored 1 counts as true. Any other value, including 0, reads as false.
		boolean descargaObligatoria = (cursor.getInt(cursor.getColumnIndex("DescargaObligatoria")) == 1);

		return new Edicion(nombreEdicion, portada, carpeta, edi, tpu, pub, dummy, descargaObligatoria);
	}

	/**
	 * Crea un objeto PublicacionAdjunta que coincida con el cursor que se le pasa
	 * @param cursor Cursor de la tabla
	 * @param fechaPeriodico Fecha que se usa si la de la fila no se puede leer
	 * @return Objeto publicacion
	 */
	private PublicacionAdjunta getPublicacionAdjuntaByCursor(Cursor cursor, Date fechaPeriodico){
		// Campos que necesitabamos
		String nombre = cursor.getString(cursor.getColumnIndex("Nombre"));
		// This column is the attachment's own date. The newspaper's date lives in Fecha_Kiosko.
		String fechaStr = cursor.getString(cursor.getColumnIndex("Fecha"));
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date fecha;
		try {
			fecha = sdf.parse(fechaStr);
		} catch (ParseException e) {
			logManager.error("ParseException: " + e.getMessage());
			// If the attachment's date cannot be parsed, the newspaper's date is used instead.
			fecha = fechaPeriodico;
		}
		String portada = cursor.getString(cursor.getColumnIndex("Portada"));
		boolean isPrincipal = (cursor.getInt(cursor.getColumnIndex("Principal")) == 1) ? true : false;
		String edi = cursor.getString(cursor.getColumnIndex("Edi"));
		int tpu = cursor.getInt(cursor.getColumnIndex("tpu"));
		int pub = cursor.getInt(cursor.getColumnIndex("pub"));
		int dummy = cursor.getInt(cursor.getColumnIndex("dummy"));

		ArrayList<String> ediciones = new ArrayList<String>();
		// This is the row id returned by db.insert in insertarPeriodico, which was stored as
		// idPublicacion in TEdicionesPublicacionesAdjuntas.
		int idPublicacion = cursor.getInt(cursor.getColumnIndex("_id"));
		Cursor cur;
		String[] args = new String[]{String.valueOf(idPublicacion)};
		cur = db.query("TEdicionesPublicacionesAdjuntas", null, "idPublicacion=?", args, null, null, null);
		if (cur != null){
			while(cur.moveToNext()){
				ediciones.add(cur.getString(cur.getColumnIndex("Nombre")));
			}
			cur.close();
		}

		String tipo = cursor.getString(cursor.getColumnIndex("Tipo"));
		if (tipo.equals("Suplemento")){
			return new Suplemento(nombre, fecha, portada, isPrincipal, edi, ediciones, tpu, pub, dummy);
		}else if (tipo.equals("RevistaAdjunta")){
			return new RevistaAdjunta(nombre, fecha, portada, isPrincipal, edi, ediciones, tpu, pub, dummy);
		} else if (tipo.equals("Documento")){
			return new Documento(nombre, fecha, portada, isPrincipal, edi, ediciones, tpu, pub, dummy);
		}else{
			return new PublicacionAdjunta(nombre, fecha, portada, isPrincipal, edi, ediciones, tpu, pub, dummy);
		}
	}

	/**
	 * Obtiene un ContentValues a partir de un Objeto PublicacionPeriodico
	 * @param publicacion Objeto PublicacionPeriodico
	 * @return Content Values del objeto
	 */
	private ContentValues getPeriodicoCV(PublicacionPeriodico publicacion){
		ContentValues cv = new ContentValues();
		// Nombre_Kiosko and the formatted Fecha are the columns every newspaper lookup filters on.
		cv.put("Nombre_Kiosko", publicacion.getNombreKiosko());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		cv.put("Fecha", sdf.format(publicacion.getFecha()));
		cv.put("portadaBaseEdiciones", publicacion.getPortadaBaseEdiciones());
		cv.put("portadaBaseSuplementos", publicacion.getPortadaBaseSuplementos());
		cv.put("portadaBaseRevistas", publicacion.getPortadaBaseRevistas());
		cv.put("portadaBaseDocumentos", publicacion.getPortadaBaseDocumentos());
		cv.put("nombreSuplementos", publicacion.getNombreSuplementos());
		cv.put("nombreRevistas", publicacion.getNombreRevistas());
		cv.put("nombreDocumentos", publicacion.getNombreDocumentos());
		return cv;
	}

	/**
	 * Obtiene un ContentValues a partir de un objeto Edicion y un objeto PublicacionPeriodico
	 * @param edicion Objeto Edicion del que se quiere obtener el ContentValues
	 * @param publicacion PublicacionPeriodico a la que pertenece la edicion
	 * @return ContentValues del objeto
	 */
	private ContentValues getEdicionCV(Edicion edicion, PublicacionPeriodico publicacion){
		ContentValues cv = new ContentValues();
		cv.put("Nombre", edicion.getNombre());
		cv.put("Portada", edicion.getPortada());
		cv.put("Carpeta", edicion.getCarpeta());
		cv.put("Edi", edicion.getEdi());
		cv.put("tpu", edicion.getTpu());
		cv.put("pub", edicion.getPub());
		cv.put("dummy", edicion.getDummy());
		// The boolean is stored as 1 or 0, matching the comparison with 1 in getEdicionByCursor.
		cv.put("DescargaObligatoria", (edicion.isDescargaObligatoria()) ? 1 : 0);
		// Kiosko and Fecha tie the edition to its newspaper. getPeriodicoByKioskoYFecha reads the
		// editions back through these two columns only.
		cv.put("Kiosko", publicacion.getNombreKiosko());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		cv.put("Fecha", sdf.format(publicacion.getFecha()));
		return cv;
	}

	/**
	 * Obtiene un ContentValues a partir de un objeto PublicacionAdjunta, un objeto PublicacionPeriodico y un tipo de publicacionAdjunta
	 * @param publicacionAdjunta Objeto PublicacionAdjunta del que se quiere obtener el ContentValues
	 * @param publicacion PublicacionPeriodico a la que pertenece la PublicacionAdjunta
	 * @param tipo Tipo de PublicacionAdjunta (Suplemento, RevistaAdjunta o Documento)
	 * @return ContentValues del objeto
	 */
	private ContentValues getPublicacionAdjuntaCV(PublicacionAdjunta publicacionAdjunta, PublicacionPeriodico publicacion, String tipo){
		ContentValues cv = new ContentValues();
		cv.put("Nombre", publicacionAdjunta.getNombre());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		cv.put("Fecha", sdf.format(publicacionAdjunta.getFecha()));
		cv.put("Portada", publicacionAdjunta.getPortada());
		cv.put("Principal", (publicacionAdjunta.isPrincipal()) ? 1 : 0);
		cv.put("Edi", publicacionAdjunta.getEdi());
		cv.put("tpu", publicacionAdjunta.getTpu());
		cv.put("pub", publicacionAdjunta.getPub());
		cv.put("dummy", publicacionAdjunta.getDummy());
		cv.put("Kiosko", publicacion.getNombreKiosko());
		// Fecha_Kiosko repeats the newspaper's date, not the attachment's. Attachments are found
		// through Kiosko, Fecha_Kiosko and Tipo.
		cv.put("Fecha_Kiosko", sdf.format(publicacion.getFecha()));
		cv.put("Tipo", tipo);
		return cv;
	}

	/**
	 * Obtiene un ContentValues a partir de un objeto PublicacionRevista
	 * @param publicacion Objeto PublicacionRevista
	 * @return Content Values del objeto
	 */
	private ContentValues getRevistaCV(PublicacionRevista publicacion){
		ContentValues cv = new ContentValues();
		cv.put("Nombre", publicacion.getNombre());
		cv.put("portadaBase", publicacion.getPortadaBase());
		cv.put("Nombre_Kiosko", publicacion.getNombreKiosko());
		return cv;
	}

	/**
	 * Obtiene un ContentValues a partir de un objeto NumeroRevista y un objeto PublicacionRevista
	 * @param numeroRevista Objeto NumeroRevista del que se quiere obtener el ContentValues
	 * @param publicacion PublicacionRevista a la que pertenece el NumeroRevista
	 * @return ContentValues del objeto
	 */
	private ContentValues getNumeroRevistaCV(NumeroRevista numeroRevista, PublicacionRevista publicacion){
		ContentValues cv = new ContentValues();
		cv.put("Nombre_Numero", numeroRevista.getNombre());
		cv.put("Nombre_publicacion", numeroRevista.getNombrePublicacion());
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		cv.put("Fecha", sdf.format(numeroRevista.getFecha()));
		cv.put("Portada", numeroRevista.getPortada());
		cv.put("Carpeta", numeroRevista.getCarpeta());
		cv.put("IdProducto", numeroRevista.getIdProducto());
		cv.put("Precio", numeroRevista.getPrecio());
		// Nombre_Revista is the key getRevistaByKiosko uses to find the numbers of a magazine.
		cv.put("Nombre_Revista", publicacion.getNombre());
		return cv;
	}
}
