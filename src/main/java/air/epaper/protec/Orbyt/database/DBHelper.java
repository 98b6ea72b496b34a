/*
 * Manages the app's SQLite database: it builds the schema for kiosks, publications, downloaded
 * planillos with their pages, sections and regions, saved pages and articles, the viewer and
 * widget tables, and it upgrades older schema versions. Callers reach the helper through
 * getInstance and the shared connection through open, which also turns on foreign keys; close
 * drops that shared connection. On upgrade, version 1 wipes files and tables, versions 2 and 3
 * rebuild rows in the new tables from the old tables and from files on disk, and versions 4 to 7
 * apply stepwise changes. The cursor readers and ContentValues builders convert between table rows
 * and the pdf model objects for both the migration and the page-size backfill.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.modelo.pdf.Articulo;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.Seccion;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.utils.FileUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * SQLiteOpenHelper calls onCreate or onUpgrade from the first getWritableDatabase call that finds
 * no database, or one stored with an older version number.
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "lanrelor_orbyt.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion, so the switch there needs a case that leads from the previous value to the new
	 * one.
	 */
	private static final int DATABASE_VERSION = 8;

	/**
	 * Both fields are static, so every caller in the process shares one helper and one open
	 * connection.
	 */
	private static DBHelper instance = null;
	private static SQLiteDatabase database;
	/**
	 * Used only to find the app's storage folder, its package name and a string resource during
	 * migration and wiping.
	 */
	private Context context;

	private DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * Lazy singleton: the first call fixes the Context kept by the helper, and later calls ignore
	 * their argument.
	 */
	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context);
		}
		return instance;
	}

	public SQLiteDatabase open(Context context) {
		if (database == null) {
			database = getInstance(context).getWritableDatabase();
			database.execSQL("PRAGMA foreign_keys=ON;");
		}
		return database;
	}

	@Override
	public void close() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * Every statement uses IF NOT EXISTS, which lets migrarBaseDeDatos and burnEverything call
	 * this on a database that already holds some of these tables; an existing table with the same
	 * name keeps whatever columns it already has.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Tablas de kioskos y publicaciones
		db.execSQL("CREATE TABLE IF NOT EXISTS TKiosko (_id INTEGER CONSTRAINT pk_kiosko PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, tpu TEXT NOT NULL, Url TEXT NOT NULL, hemeroteca TEXT NOT NULL, urlFotos TEXT NOT NULL, urlVideos TEXT NOT NULL, defaultEdition TEXT NOT NULL, Selector INTEGER NOT NULL, itemSelector TEXT NOT NULL, Botonera INTEGER NOT NULL, botonDutyFree TEXT NOT NULL, otrosBotones TEXT NOT NULL, dutyFreeHorizontal TEXT NOT NULL, dutyFreeVertical TEXT NOT NULL, tipo TEXT NOT NULL, edicionesIndividuales INTEGER NOT NULL DEFAULT 0, CONSTRAINT uk_kiosko_nombre UNIQUE (Nombre), CONSTRAINT uk_kiosko_url UNIQUE (Url))");
		// References TKiosko(Nombre), which the UNIQUE constraint on that column makes a valid
		// parent key; the newspaper, magazine, button and gallery tables point at Nombre the same
		// way, while the archive start-date table points at the unique Url.
		db.execSQL("CREATE TABLE IF NOT EXISTS TEdiciones_kiosko (_id INTEGER CONSTRAINT pk_ediciones_kiosko PRIMARY KEY AUTOINCREMENT, Nombre_edicion TEXT NOT NULL, Nombre_kiosko TEXT NOT NULL, CONSTRAINT fk_ediciones_kiosko FOREIGN KEY (Nombre_kiosko) REFERENCES TKiosko(Nombre))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TPublicaciones_Grupo_Home (_id INTEGER CONSTRAINT pk_publicacionesGrupoHome PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, Color TEXT NOT NULL, Imagen TEXT NOT NULL, Categoria INTEGER NOT NULL, TituloMensual TEXT NOT NULL, TituloAnual TEXT NOT NULL, CuotaMensual TEXT NOT NULL, CuotaAnual TEXT NOT NULL, UrlAndroid TEXT NOT NULL, UrlSmartphone TEXT NOT NULL, Android INTEGER NOT NULL, Smartphone INTEGER NOT NULL, idPublicacion TEXT NOT NULL, urlCompra TEXT NOT NULL, nombreGrupo TEXT NOT NULL, CONSTRAINT uk_nombre_publicacionesGrupoHome UNIQUE (Nombre))");
		// The pair (Nombre_Kiosko, Fecha) is unique, one row per kiosk per date, so the
		// daily-edition and attached-publication tables can reference it as a composite parent
		// key.
		db.execSQL("CREATE TABLE IF NOT EXISTS TPublicacionesPeriodico (_id INTEGER CONSTRAINT pk_publicaciones_periodico PRIMARY KEY AUTOINCREMENT, Nombre_Kiosko TEXT NOT NULL, Fecha TEXT NOT NULL, portadaBaseEdiciones TEXT NOT NULL, portadaBaseSuplementos TEXT NOT NULL, portadaBaseRevistas TEXT NOT NULL, portadaBaseDocumentos TEXT NOT NULL, nombreSuplementos TEXT NOT NULL, nombreRevistas TEXT NOT NULL, nombreDocumentos TEXT NOT NULL, CONSTRAINT uk_periodicos UNIQUE (Nombre_Kiosko,Fecha),CONSTRAINT fk_periodicos_kiosko FOREIGN KEY (Nombre_Kiosko) REFERENCES TKiosko(Nombre))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TEdicionesDiaKiosko (_id INTEGER CONSTRAINT pk_ediciones_dia_kiosko PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, Portada TEXT NOT NULL, Carpeta TEXT NOT NULL, Edi TEXT NOT NULL, tpu INTEGER NOT NULL, pub INTEGER NOT NULL, dummy INTEGER NOT NULL, DescargaObligatoria INTEGER NOT NULL, Kiosko TEXT NOT NULL, Fecha TEXT NOT NULL, CONSTRAINT fk_ediciones_dia_kiosko FOREIGN KEY (Kiosko, Fecha) REFERENCES TPublicacionesPeriodico(Nombre_Kiosko, Fecha))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TPublicacionesAdjuntasKiosko (_id INTEGER CONSTRAINT pk_publicaciones_adjuntas PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, Fecha TEXT NOT NULL, Portada TEXT NOT NULL, Principal INTEGER NOT NULL, Edi TEXT NOT NULL, tpu INTEGER NOT NULL, pub INTEGER NOT NULL, dummy INTEGER NOT NULL, Tipo TEXT NOT NULL, Kiosko TEXT NOT NULL, Fecha_Kiosko TEXT NOT NULL, CONSTRAINT fk_adjuntos_kiosko FOREIGN KEY (Kiosko, Fecha_Kiosko) REFERENCES TPublicacionesPeriodico(Nombre_Kiosko, Fecha))");

		db.execSQL("CREATE TABLE IF NOT EXISTS Tabla_Fecha_Inicio_Hemeroteca (_id INTEGER CONSTRAINT pk_hemeroteca PRIMARY KEY AUTOINCREMENT, url_quiosco TEXT NOT NULL, Fecha TEXT NOT NULL, CONSTRAINT fk_hemeroteca_kiosko FOREIGN KEY (url_quiosco) REFERENCES TKiosko(Url));");

		// Nombre is unique so that TNumerosRevista can reference a magazine by its name.
		db.execSQL("CREATE TABLE IF NOT EXISTS TPublicacionesRevista (_id INTEGER CONSTRAINT pk_revistas PRIMARY KEY AUTOINCREMENT, Nombre_Kiosko TEXT NOT NULL, portadaBase TEXT NOT NULL, Nombre TEXT NOT NULL, CONSTRAINT uk_revista_nombre UNIQUE (Nombre), CONSTRAINT fk_revistas_kioskos FOREIGN KEY (Nombre_Kiosko) REFERENCES TKiosko(Nombre))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TNumerosRevista (_id INTEGER CONSTRAINT pk_numeros PRIMARY KEY AUTOINCREMENT, Nombre_Numero TEXT NOT NULL, Nombre_publicacion TEXT NOT NULL, Fecha TEXT NOT NULL, Portada TEXT NOT NULL, Carpeta TEXT NOT NULL, IdProducto TEXT NOT NULL, Precio TEXT NOT NULL, Nombre_Revista TEXT NOT NULL, CONSTRAINT fk_numeros_revistas FOREIGN KEY (Nombre_Revista) REFERENCES TPublicacionesRevista(Nombre))");
		// Points at an attached publication by its numeric _id, unlike the name-based links of the
		// kiosk tables.
		db.execSQL("CREATE TABLE IF NOT EXISTS TEdicionesPublicacionesAdjuntas (_id INTEGER CONSTRAINT pk_ediciones_adjuntas PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, idPublicacion INTEGER NOT NULL, CONSTRAINT fk_ediciones_adjuntas FOREIGN KEY (idPublicacion) REFERENCES TPublicacionesAdjuntasKiosko(_id))");

		// A category Value may repeat across groups but only once within a single URL_Grupo.
		db.execSQL("CREATE TABLE IF NOT EXISTS TCategoriasPublicaciones (_id INTEGER CONSTRAINT pk_categorias PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, Value INTEGER NOT NULL DEFAULT 0, URL_Grupo TEXT NOT NULL, CONSTRAINT uk_categoria_value_publicacion UNIQUE (Value,URL_Grupo))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TCategoriasGrupo (_id INTEGER CONSTRAINT pk_categorias_grupos PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, url TEXT NOT NULL, dutyFreeVertical TEXT NOT NULL, dutyFreeHorizontal TEXT NOT NULL, CONSTRAINT uk_categorias_grupos UNIQUE (Nombre))");

		db.execSQL("CREATE TABLE IF NOT EXISTS TBotones (_id INTEGER CONSTRAINT pk_botones PRIMARY KEY AUTOINCREMENT, texto TEXT NOT NULL, Imagen TEXT NOT NULL, url TEXT NOT NULL, Pantalla_completa INTEGER NOT NULL,Nombre_kiosko TEXT NOT NULL, CONSTRAINT fk_botones_kiosko FOREIGN KEY (Nombre_kiosko) REFERENCES TKiosko(Nombre))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TGalerias (_id INTEGER CONSTRAINT pk_galerias PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, Carpeta TEXT NOT NULL, Url TEXT NOT NULL, Orden INTEGER NOT NULL, Nombre_Kiosko TEXT NOT NULL, CONSTRAINT fk_galerias_kiosko FOREIGN KEY (Nombre_Kiosko) REFERENCES TKiosko(Nombre))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TFotos (_id INTEGER CONSTRAINT pk_fotos PRIMARY KEY AUTOINCREMENT, id_galeria INTEGER NOT NULL, Nombre_jpg TEXT NOT NULL, Pie TEXT NOT NULL, CONSTRAINT fk_fotos_galerias FOREIGN KEY (id_galeria) REFERENCES TGalerias(_id))");

		// TPlanillo has two identifiers: _id is the local row key that pages, sections and regions
		// reference, and ID_Planillo holds the planillo's own number (getPlanilloByCursor maps
		// them to idDatabase and id). The unique key rejects a second copy of the same
		// publication, edition, date and user; Fecha_Publicacion holds dd_MM_yyyy text.
		db.execSQL("CREATE TABLE IF NOT EXISTS TPlanillo (_id INTEGER CONSTRAINT pk_planillos PRIMARY KEY AUTOINCREMENT, ID_Planillo INTEGER NOT NULL, IMG_Online TEXT NOT NULL, Nombre_Planillo TEXT NOT NULL, url_XSL TEXT NOT NULL, Nombre_Publicacion TEXT NOT NULL, Edicion TEXT NOT NULL, Usuario TEXT NOT NULL, Fecha_Publicacion TEXT NOT NULL, Fecha_Descarga INTEGER NOT NULL, CONSTRAINT uk_planillo UNIQUE (Nombre_Publicacion, Edicion, Fecha_Publicacion, Usuario))");
		// Pages have no autoincrement key: _id is the page's own number and the primary key adds
		// Usuario and ID_Planillo, so one page number can occur once per planillo and user. A NULL
		// Path_PDF marks a page with no stored PDF, which the PublicacionesDescargadas view relies
		// on.
		db.execSQL("CREATE TABLE IF NOT EXISTS TPaginas (_id INTEGER NOT NULL, ID_Planillo INTEGER NOT NULL, alto INTEGER NOT NULL, ancho INTEGER NOT NULL, bckColor TEXT, File_alta TEXT NOT NULL, File_baja TEXT NOT NULL, File_media TEXT NOT NULL, File_page TEXT NOT NULL, File_PDF TEXT NOT NULL, Indice_pagina INTEGER NOT NULL, N_pag_pla INTEGER NOT NULL, N_sin_desc INTEGER NOT NULL, Seccion TEXT NOT NULL, Tipo_pagina TEXT NOT NULL, Zoom_alta INTEGER NOT NULL, Zoom_baja INTEGER NOT NULL, Zoom_media INTEGER NOT NULL, Path_PDF TEXT, Path_thumbnail TEXT, Usuario TEXT NOT NULL, Size INTEGER, CONSTRAINT pk_paginas PRIMARY KEY (_id,Usuario,ID_Planillo), CONSTRAINT fk_paginas_planillo FOREIGN KEY (ID_Planillo) REFERENCES TPlanillo(_id))");
		db.execSQL("CREATE TABLE IF NOT EXISTS TSecciones (_id INTEGER CONSTRAINT pk_secciones PRIMARY KEY AUTOINCREMENT, Nombre TEXT NOT NULL, ID_Planillo INTEGER NOT NULL, CONSTRAINT fk_secciones_planillo FOREIGN KEY (ID_Planillo) REFERENCES TPlanillo(_id))");
		// Articles are keyed by their own _id plus Usuario, so one article id can be stored once
		// for each user.
		db.execSQL("CREATE TABLE IF NOT EXISTS TArticulos (_id INTEGER, Indice INTEGER NOT NULL, NumNomPlaPro TEXT NOT NULL, Pagina INTEGER NOT NULL, Antetitulo TEXT, Titulo TEXT, Subtitulo TEXT, Texto TEXT, ID_Seccion INTEGER NOT NULL, Usuario TEXT NOT NULL, CONSTRAINT pk_articulos PRIMARY KEY (_id,Usuario), CONSTRAINT fk_articulos_seccion FOREIGN KEY (ID_Seccion) REFERENCES TSecciones(_id))");
		// Id_Pagina and Link_Pag each combine with Usuario and ID_Planillo to point at a TPaginas
		// row. getRegionCV writes NULL for a Link_Pag of 0, and SQLite skips a composite foreign
		// key check when any of its columns is NULL, so unlinked regions need no matching page.
		db.execSQL("CREATE TABLE IF NOT EXISTS TRegiones (_id INTEGER CONSTRAINT pk_regiones PRIMARY KEY AUTOINCREMENT, File_art TEXT, Url_File_art TEXT, Link TEXT, Nombre TEXT, NOM_ART TEXT, Recurso TEXT, Tipo_Region INTEGER, Tit_art TEXT, suID TEXT, TipoMCM INTEGER, TipoContenido INTEGER, Z_order INTEGER, Link_Pag INTEGER, Height INTEGER NOT NULL, Width INTEGER NOT NULL, Top INTEGER NOT NULL, Left INTEGER NOT NULL, Icon_Height INTEGER, Icon_Width INTEGER, Icon_Left INTEGER, Icon_Top INTEGER, Tipo_Recurso INTEGER, Tipo_Extra_Contenido TEXT, Extra_Contenido INTEGER, Id_Articulo INTEGER, Id_Pagina INTEGER NOT NULL, ID_Region INTEGER NOT NULL, isRegionArt INTEGER NOT NULL, Usuario TEXT NOT NULL, ID_Planillo INTEGER NOT NULL, CONSTRAINT fk_regiones_paginas FOREIGN KEY (Id_Pagina,Usuario,ID_Planillo) REFERENCES TPaginas(_id,Usuario,ID_Planillo), CONSTRAINT fk_regiones_link_paginas FOREIGN KEY (Link_Pag,Usuario,ID_Planillo) REFERENCES TPaginas(_id,Usuario,ID_Planillo))");
		
		// TContratos references no other table; a row is identified by _id together with
		// Id_Producto.
		db.execSQL("CREATE TABLE IF NOT EXISTS TContratos (_id INTEGER NOT NULL, Tipo TEXT NOT NULL, Fecha_fin INTEGER NOT NULL, Publicacion TEXT NOT NULL, Id_Producto INTEGER NOT NULL,Periodicidad INTEGER NOT NULL, Desc_bono TEXT NOT NULL, Tipo_pago INTEGER, Renovable INTEGER NOT NULL, Mensualidad TEXT NOT NULL, Id_Promo_asociada INTEGER NOT NULL, Permanencia INTEGER NOT NULL, PRIMARY KEY (_id, Id_Producto))");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS TNoticiasWidget (_id INTEGER CONSTRAINT pk_noticias_widget PRIMARY KEY AUTOINCREMENT, Titulo TEXT NOT NULL, Descripcion TEXT NOT NULL, Abrir_Aplicacion INTEGER NOT NULL, Url_Web TEXT, Icono TEXT NOT NULL, Imagen TEXT NOT NULL)");
		
		//Tablas Preguardado
		db.execSQL("CREATE TABLE IF NOT EXISTS TPaginas_Guardadas (_id INTEGER NOT NULL CONSTRAINT pk_paginas_guardadas PRIMARY KEY AUTOINCREMENT, id_Pagina INTEGER NOT NULL, alto INTEGER NOT NULL, ancho INTEGER NOT NULL, bckColor TEXT, File_alta TEXT NOT NULL, File_baja TEXT NOT NULL, File_media TEXT NOT NULL, File_page TEXT NOT NULL, File_PDF TEXT NOT NULL, Indice_pagina INTEGER NOT NULL, N_pag_pla INTEGER NOT NULL, N_sin_desc INTEGER NOT NULL, Seccion TEXT NOT NULL, Tipo_pagina TEXT NOT NULL, Zoom_alta INTEGER NOT NULL, Zoom_baja INTEGER NOT NULL, Zoom_media INTEGER NOT NULL, Path_PDF TEXT NOT NULL, Path_thumbnail TEXT NOT NULL, Nombre_Publicacion TEXT NOT NULL, Tipo_Publicacion TEXT NOT NULL, Fecha_Publicacion INTEGER NOT NULL, Usuario TEXT NOT NULL, size INTEGER)");
		// Saved regions point at a saved page by its autoincrement _id alone, so Id_Pagina must be
		// the row id returned when that page was inserted, not the page's own number.
		db.execSQL("CREATE TABLE IF NOT EXISTS TRegiones_Guardadas (_id INTEGER CONSTRAINT pk_regiones PRIMARY KEY AUTOINCREMENT, File_art TEXT, Url_File_art TEXT, Link TEXT, Nombre TEXT, NOM_ART TEXT, Recurso TEXT, Tipo_Region INTEGER, Tit_art TEXT, suID TEXT, TipoMCM INTEGER, TipoContenido INTEGER, Z_order INTEGER, Link_Pag INTEGER, Height INTEGER NOT NULL, Width INTEGER NOT NULL, Top INTEGER NOT NULL, Left INTEGER NOT NULL, Icon_Height INTEGER, Icon_Width INTEGER, Icon_Left INTEGER, Icon_Top INTEGER, Tipo_Recurso INTEGER, Tipo_Extra_Contenido TEXT, Extra_Contenido INTEGER, Id_Articulo INTEGER, Id_Pagina INTEGER NOT NULL, ID_Region INTEGER NOT NULL, isRegionArt INTEGER NOT NULL, Usuario TEXT NOT NULL, CONSTRAINT fk_regiones_paginas FOREIGN KEY (Id_Pagina) REFERENCES TPaginas_Guardadas(_id))");
		
		// Path_Archivo is unique, so inserting a second saved article for the same file fails and
		// SQLiteDatabase.insert returns -1 without adding a row.
		db.execSQL("CREATE TABLE IF NOT EXISTS TArticulos_Guardados (id INTEGER CONSTRAINT pk_articulos_guardados PRIMARY KEY AUTOINCREMENT, Nombre_Publicacion TEXT NOT NULL, Clase_Publicacion TEXT NOT NULL, Fecha_Pagina INTEGER NOT NULL,Nombre_Articulo TEXT NOT NULL, Path_Archivo TEXT NOT NULL, Usuario TEXT NOT NULL, CONSTRAINT uk_articulos UNIQUE(Path_Archivo));");
		
		// Tablas para el visor
		db.execSQL("CREATE TABLE IF NOT EXISTS TGaleriasVisor (_id INTEGER CONSTRAINT pk_galerias_visor PRIMARY KEY AUTOINCREMENT, ID_Region INTEGER NOT NULL, Nombre TEXT NOT NULL, Carpeta TEXT NOT NULL, URL TEXT NOT NULL, Orden INTEGER NOT NULL)");
		// This _id is a plain INTEGER PRIMARY KEY, an alias of the rowid, so SQLite still assigns
		// one when none is given, but without AUTOINCREMENT it may reuse ids of deleted rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS TFotosVisor (_id INTEGER CONSTRAINT pk_fotos_visor PRIMARY KEY, ID_Galeria_Visor INTEGER NOT NULL, Nombre_jpg TEXT NOT NULL, Pie_de_foto TEXT, CONSTRAINT fk_fotos_galerias_visor FOREIGN KEY (ID_Galeria_Visor) REFERENCES TGaleriasVisor(_id))");
		
		//Telva
		db.execSQL("CREATE TABLE IF NOT EXISTS Numeros_Telva (_id INTEGER CONSTRAINT pk_numerosTelva PRIMARY KEY AUTOINCREMENT, Mes TEXT NOT NULL, Year INTEGER NOT NULL, posicionMes INTEGER NOT NULL, Portada TEXT NOT NULL, UrlKiosko TEXT NOT NULL)");
		
		// Lists planillos whose pages all have a recorded PDF: in the subquery count(Path_PDF)
		// skips NULLs while count(*) does not, so HAVING paginas=total keeps only planillos with
		// no NULL Path_PDF, and sum(Size) gives their total size. The join to the page with
		// Indice_pagina 0 supplies the cover thumbnail. Sorting rebuilds an ISO date from
		// dd_MM_yyyy text: substr from position 7 gives the year, positions 4-5 the month and 1-2
		// the day.
		db.execSQL("CREATE VIEW IF NOT EXISTS PublicacionesDescargadas AS SELECT pl._id, Edicion,Nombre_Publicacion, Fecha_Publicacion, p.Path_thumbnail, s.size, pl.Usuario FROM TPlanillo pl, TPaginas p, (SELECT ID_Planillo, count(Path_PDF) paginas,  count(*) total, sum(Size) size FROM TPaginas GROUP BY ID_Planillo HAVING paginas=total) s WHERE pl._id=s.ID_Planillo AND p.ID_Planillo=pl._id AND p.ID_Planillo=s.ID_Planillo AND p.Indice_pagina=0 ORDER BY date(substr(Fecha_Publicacion, 7) || '-' || substr(Fecha_Publicacion,4,2) || '-' || substr(Fecha_Publicacion,1, 2)) DESC");
	}

	/**
	 * Reads every table name from sqlite_master into a list and closes the cursor before dropping
	 * anything. android_metadata and sqlite_sequence are skipped as SQLite and Android bookkeeping
	 * tables; sqlite_sequence cannot be dropped directly. Only objects of type 'table' are listed,
	 * so views such as PublicacionesDescargadas stay in place.
	 */
	private void deleteAllTables(SQLiteDatabase db){
		ArrayList<String> arrayTablas = new ArrayList<String>();
		Cursor cursor = db.rawQuery("SELECT type, name FROM sqlite_master WHERE type='table';", null);
		while(cursor.moveToNext()){
			String nombreTabla = cursor.getString(1);
			if(!nombreTabla.equals("android_metadata") && !nombreTabla.equals("sqlite_sequence")){
				arrayTablas.add(nombreTabla);
			}
		}
		cursor.close();
		for(String nombreTabla:arrayTablas){
			db.execSQL("DROP TABLE IF EXISTS " + nombreTabla);
		}
	}

	/**
	 * The starting step is chosen from oldVersion alone; newVersion is only logged.
	 * SQLiteOpenHelper runs this inside a transaction, so an exception rolls back the whole
	 * upgrade and the stored version stays at oldVersion.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		Log.w(DBHelper.class.getName(), "Upgrading database from "
				+ oldVersion + " to " + newVersion);
		switch (oldVersion) {
		
			// A version-1 database is not migrated: its app files and every table are removed and
			// the schema is built fresh, so all downloaded content is lost.
			case 1:
				burnEverything(db);
				break;
				
			// Versions 2 and 3 go through the old-schema migration and stop there; the steps for 4
			// to 7 below do not run for them, and they end with the schema created by onCreate
			// inside migrarBaseDeDatos.
			case 2:
			case 3:
				migrarBaseDeDatos(db);
				break;
		
			// There is no break from here down to case 7. A version-4, 5 or 6 database runs every
			// later step in order, up to the version-8 step.
			case 4:
				// to 5
				db.execSQL("CREATE TABLE IF NOT EXISTS Numeros_Telva (_id INTEGER CONSTRAINT pk_numerosTelva PRIMARY KEY AUTOINCREMENT, Mes TEXT NOT NULL, Year INTEGER NOT NULL, posicionMes INTEGER NOT NULL, Portada TEXT NOT NULL, UrlKiosko TEXT NOT NULL)");
			case 5:
				//to 6
				db.execSQL("ALTER TABLE TKiosko ADD COLUMN edicionesIndividuales INTEGER NOT NULL DEFAULT 0");
			case 6:
				// The two size columns must exist before setDownloadsSize runs, because its
				// readers look up Size and size by name and getColumnIndex gives -1 for a missing
				// column. The view is created after them because it sums TPaginas.Size.
				db.execSQL("ALTER TABLE TPaginas ADD COLUMN Size INTEGER");
				db.execSQL("ALTER TABLE TPaginas_Guardadas ADD COLUMN size INTEGER");
				setDownloadsSize(db);
				db.execSQL("CREATE VIEW IF NOT EXISTS PublicacionesDescargadas AS SELECT pl._id, Edicion,Nombre_Publicacion, Fecha_Publicacion, p.Path_thumbnail, s.size, pl.Usuario FROM TPlanillo pl, TPaginas p, (SELECT ID_Planillo, count(Path_PDF) paginas,  count(*) total, sum(Size) size FROM TPaginas GROUP BY ID_Planillo HAVING paginas=total) s WHERE pl._id=s.ID_Planillo AND p.ID_Planillo=pl._id AND p.ID_Planillo=s.ID_Planillo AND p.Indice_pagina=0 ORDER BY date(substr(Fecha_Publicacion, 7) || '-' || substr(Fecha_Publicacion,4,2) || '-' || substr(Fecha_Publicacion,1, 2)) DESC");
			case 7:
				//to 8
				db.execSQL("DROP TABLE IF EXISTS TContratos");
				db.execSQL("CREATE TABLE IF NOT EXISTS TContratos (_id INTEGER NOT NULL, Tipo TEXT NOT NULL, Fecha_fin INTEGER NOT NULL, Publicacion TEXT NOT NULL, Id_Producto INTEGER NOT NULL,Periodicidad INTEGER NOT NULL, Desc_bono TEXT NOT NULL, Tipo_pago INTEGER, Renovable INTEGER NOT NULL, Mensualidad TEXT NOT NULL, Id_Promo_asociada INTEGER NOT NULL, Permanencia INTEGER NOT NULL, PRIMARY KEY (_id, Id_Producto))");
				break;
			// Any other oldVersion, including 8 itself, changes nothing.
			default:
				break;
		}
	}
	
	/**
	 * Backfills the size columns from the files on disk. For each TPlanillo row, newest
	 * publication date first, getPlanilloByCursor loads its pages; each page whose Path_PDF names
	 * an existing file gets Size set to that file's length in bytes, matched on the page number
	 * and the planillo row _id. Pages without a path or file keep a NULL size. The second pass
	 * does the same for saved pages, keyed by their own _id.
	 */
	private void setDownloadsSize(SQLiteDatabase db){
		Cursor c = db.query("TPlanillo", null, null, null, null, null,
				"date(substr(Fecha_Publicacion, 7) || '-' || substr(Fecha_Publicacion,4,2) || '-' || substr(Fecha_Publicacion,1, 2)) DESC");
		if (c != null) {
			while (c.moveToNext()) {
				Planillo planillo=this.getPlanilloByCursor(c, db);
				
				for (PaginaPlanillo pagina : planillo.getListaPaginasPlanillo()) {
					if(pagina.getPathPDF()!=null){
						File fileDescarga=new File(pagina.getPathPDF());
						if(fileDescarga.exists()){
							long size = fileDescarga.length();
							
							String whereClause = "_id=? AND ID_Planillo=?";
							String[] whereArgs = { String.valueOf(pagina
									.getId()), String.valueOf(planillo
									.getIdDatabase()) };
							ContentValues cv = new ContentValues();
							cv.put("Size", size);
							
							db.update("TPaginas", cv,
									whereClause, whereArgs);
						}
					}
				}
			}
			c.close();
		}
		
		//Preguardados
		c=db.query("TPaginas_Guardadas", null, null, null, null, null, null);
		// Saved pages are read into a list and the cursor is closed before any update runs against
		// the same table.
		ArrayList<PaginaGuardada> listapaginas=new ArrayList<PaginaGuardada>();
		if(c!=null){
			while(c.moveToNext()){
				PaginaGuardada paginaGuardada=getPaginaGuardadaByCursor(c);
				listapaginas.add(paginaGuardada);
			}
			c.close();
		}
		if(listapaginas.size()>0){
			for(PaginaGuardada pagina:listapaginas){
				if(pagina.getPathPDF()!=null){
					File fileDescarga=new File(pagina.getPathPDF());
					if(fileDescarga.exists()){
						long size = fileDescarga.length();
						
						String whereClause = "_id=?";
						String[] whereArgs = { String.valueOf(pagina.getIdDatabase()) };
						ContentValues cv = new ContentValues();
						cv.put("size", size);
						
						db.update("TPaginas_Guardadas", cv,
								whereClause, whereArgs);
					}
				}
			}
		}
	}
	
	/**
	 * Maps one TPaginas_Guardadas row to a PaginaGuardada: _id becomes the database id and
	 * id_Pagina the page's own number. Regions are not loaded, so the page gets an empty list, and
	 * a NULL size reads as 0 through getLong.
	 */
	private PaginaGuardada getPaginaGuardadaByCursor(Cursor c) {
		long idDatabase = c.getLong(c.getColumnIndex("_id"));
		
		int id = c.getInt(c.getColumnIndex("id_Pagina"));
		int alto = c.getInt(c.getColumnIndex("alto"));
		int ancho = c.getInt(c.getColumnIndex("ancho"));
		String bckColor = c.getString(c.getColumnIndex("bckColor"));
		String fileAlta = c.getString(c
				.getColumnIndex("File_alta"));
		String fileBaja = c.getString(c
				.getColumnIndex("File_baja"));
		String fileMedia = c
				.getString(c
						.getColumnIndex("File_media"));
		String filePage = c.getString(c
				.getColumnIndex("File_page"));
		String filePdf = c.getString(c
				.getColumnIndex("File_PDF"));

		int indicePagina = c.getInt(c
				.getColumnIndex("Indice_pagina"));
		int numeroPaginaPlanillo = c.getInt(c
				.getColumnIndex("N_pag_pla"));
		int nSinDesc = c.getInt(c
				.getColumnIndex("N_sin_desc"));
		String seccion = c.getString(c
				.getColumnIndex("Seccion"));
		String tipoPagina = c
				.getString(c
						.getColumnIndex("Tipo_pagina"));
		int zoomAlta = c.getInt(c
				.getColumnIndex("Zoom_alta"));
		int zoomBaja = c.getInt(c
				.getColumnIndex("Zoom_baja"));
		int zoomMedia = c
				.getInt(c
						.getColumnIndex("Zoom_media"));

		String pathThumbnail = c.getString(c.getColumnIndex("Path_thumbnail"));
		String pathPdf=c.getString(c.getColumnIndex("Path_PDF"));
		
		String nombrePublicacion = c.getString(c.getColumnIndex("Nombre_Publicacion"));
		String tipoPublicacion = c.getString(c.getColumnIndex("Tipo_Publicacion"));
		long fechaPublicacion = c.getLong(c.getColumnIndex("Fecha_Publicacion"));
		long size = c.getLong(c.getColumnIndex("size"));
		
		ArrayList<Region> listaRegiones = new ArrayList<Region>();

		return new PaginaGuardada(idDatabase,alto, ancho, bckColor, fileAlta, fileBaja, fileMedia,
				filePage, filePdf, id, indicePagina, numeroPaginaPlanillo, nSinDesc, seccion, tipoPagina,
				zoomAlta, zoomBaja, zoomMedia, pathThumbnail,pathPdf,nombrePublicacion,tipoPublicacion,fechaPublicacion,listaRegiones,size);

	}
	
	/**
	 * Builds a Planillo from the current TPlanillo row with a second query for its pages:
	 * TPaginas.ID_Planillo is matched against this row's _id, not its ID_Planillo column, and
	 * pages come back in Indice_pagina order. The caller's cursor is only read, never moved or
	 * closed, so the caller keeps iterating it; sections are passed as null.
	 */
	protected Planillo getPlanilloByCursor(Cursor c, SQLiteDatabase db){
		String whereClause;
		String[] whereArgs;
		
		
		int mId = c.getInt(c
				.getColumnIndex("ID_Planillo"));
		
		int idDatabase = c.getInt(c.getColumnIndex("_id"));
		String mImgOnline = c.getString(c
				.getColumnIndex("IMG_Online"));
		String mNombre = c.getString(c
				.getColumnIndex("Nombre_Planillo"));
		
		String mUrlXSL = c.getString(c
				.getColumnIndex("url_XSL"));
		
		ArrayList<PaginaPlanillo> lista=new ArrayList<PaginaPlanillo>();
		
		whereClause = "ID_Planillo=?";
		String order = "Indice_pagina ASC";
		whereArgs = new String[] { String.valueOf(idDatabase) };
		Cursor c2 = db.query("TPaginas", null, whereClause, whereArgs, null, null, order);
		if (c2 != null) {

			while (c2.moveToNext()) {
				PaginaPlanillo pagina = getPaginaByCursor(c2);
				lista.add(pagina);
			}
			c2.close();
		}
		return new Planillo(mId, idDatabase, mImgOnline, mNombre, mUrlXSL, lista, null);
	}
	
	
	
	
	/**
	 * Maps one TPaginas row to a PaginaPlanillo by column name; it needs the Size column to exist,
	 * which is why onUpgrade adds it before setDownloadsSize calls this.
	 */
	private PaginaPlanillo getPaginaByCursor(Cursor c) {
		int id = c.getInt(c.getColumnIndex("_id"));
		int alto = c.getInt(c.getColumnIndex("alto"));
		int ancho = c.getInt(c.getColumnIndex("ancho"));
		String bckColor = c.getString(c.getColumnIndex("bckColor"));
		String fileAlta = c.getString(c
				.getColumnIndex("File_alta"));
		String fileBaja = c.getString(c
				.getColumnIndex("File_baja"));
		String fileMedia = c
				.getString(c
						.getColumnIndex("File_media"));
		String filePage = c.getString(c
				.getColumnIndex("File_page"));
		String filePdf = c.getString(c
				.getColumnIndex("File_PDF"));

		int indicePagina = c.getInt(c
				.getColumnIndex("Indice_pagina"));
		int numeroPaginaPlanillo = c.getInt(c
				.getColumnIndex("N_pag_pla"));
		int nSinDesc = c.getInt(c
				.getColumnIndex("N_sin_desc"));
		String seccion = c.getString(c
				.getColumnIndex("Seccion"));
		String tipoPagina = c
				.getString(c
						.getColumnIndex("Tipo_pagina"));
		int zoomAlta = c.getInt(c
				.getColumnIndex("Zoom_alta"));
		int zoomBaja = c.getInt(c
				.getColumnIndex("Zoom_baja"));
		int zoomMedia = c
				.getInt(c
						.getColumnIndex("Zoom_media"));

		String pathThumbnail = c.getString(c.getColumnIndex("Path_thumbnail"));
		String pathPdf=c.getString(c.getColumnIndex("Path_PDF"));
		
		long size = c.getLong(c.getColumnIndex("Size"));

		return new PaginaPlanillo(alto, ancho, bckColor, fileAlta, fileBaja, fileMedia,
				filePage, filePdf, id, indicePagina, numeroPaginaPlanillo, nSinDesc, seccion, tipoPagina,
				zoomAlta, zoomBaja, zoomMedia, pathThumbnail,pathPdf,size);

	}
	
	/**
	 * Clears the app folder on disk, drops every user table and recreates the current schema,
	 * leaving an empty database and no downloaded files.
	 */
	private void burnEverything(SQLiteDatabase db){
		formatMyDirectory();
		deleteAllTables(db);
		onCreate(db);
	}
	
	/**
	 * Order matters: onCreate runs first so the new tables exist to receive rows, then the three
	 * recovery passes read the old tables, and only after that are the old tables dropped.
	 */
	private void migrarBaseDeDatos(SQLiteDatabase db){
		String[] tablasBorrar = new String[] { 
				"tabla_quiosco", 
				"tabla_usuario",
				"tabla_contratos",
				"tabla_contenidos_regiones",
				"tabla_contenidos_regiones_pagina", 
				"tabla_regiones_activas",
				"tabla_regiones_activas_paginas", 
				"tabla_publicaciones", 
				"tabla_articulo",
				"tabla_pagina", 
				"tabla_file_page_publicaciones",
				"tabla_pagina_file_page",
				"Tabla_Fecha_Inicio_Hemeroteca"};
		onCreate(db);
		//Esto cargara los articulos guardados de la version anterior en la actual
		recuperarArticulos(db);
		//Esto cargara las paginas guardadas de la version anterior en la actual
		recuperarPaginas(db);
		//Esto cargara las publicaciones descargadas de la version anterior en la actual
		recuperarPublicaciones(db);
		for(int i=0;i<tablasBorrar.length;i++){
			db.execSQL("DROP TABLE IF EXISTS " + tablasBorrar[i]);
		}
		// Tabla_Fecha_Inicio_Hemeroteca is in the drop list although onCreate also creates it: an
		// older table with that name was kept by CREATE IF NOT EXISTS, so dropping and recreating
		// it here leaves it empty with this statement's columns.
		db.execSQL("CREATE TABLE IF NOT EXISTS Tabla_Fecha_Inicio_Hemeroteca (_id INTEGER CONSTRAINT pk_hemeroteca PRIMARY KEY AUTOINCREMENT, url_quiosco TEXT NOT NULL, Fecha TEXT NOT NULL, CONSTRAINT fk_hemeroteca_kiosko FOREIGN KEY (url_quiosco) REFERENCES TKiosko(Url));");
	}

	/**
	 * Removes every file and folder directly inside the app's storage folder through
	 * FileUtils.removeDirectory; the folder itself is not removed here.
	 */
	private void formatMyDirectory() {
		File miCarpeta = FileUtils.getPath(context, "air.epaper.protec.Orbyt/");

		for (File file : miCarpeta.listFiles()) {
			FileUtils.removeDirectory(file.getAbsolutePath());
		}
	}
	
	//Recupera las publicaciones descargadas con el esquema anterior
	private void recuperarPublicaciones(SQLiteDatabase db){
		// The first pass scans the storage folder: each top-level entry other than cache,
		// pdftron_thumbnail and localData is taken as an edition folder, and its type1, type2 and
		// type3 subfolders are indexed by mapearPublicacion into shared maps keyed by publication
		// id, while mapPlanillos records which ids each folder holds. The second pass uses these
		// maps to attach local PDF and thumbnail paths to rows from the old tables.
		File miCarpeta = FileUtils.getPath(context, "air.epaper.protec.Orbyt/");
		ArrayList<String> ediciones=new ArrayList<String>();
		HashMap<String,ArrayList<String>> mapPlanillos=new HashMap<String,ArrayList<String>>();
		HashMap<String,String> mapUrls=new HashMap<String,String>();
		HashMap<String, Long> mapFechas=new HashMap<String, Long>();
		HashMap<String, ArrayList<String>> mapPdf=new HashMap<String, ArrayList<String>>();
		HashMap<String, String> mapMiniaturas=new HashMap<String, String>();
		for(File fileUrl: miCarpeta.listFiles()){
			if(!fileUrl.getName().equals("cache") && !fileUrl.getName().equals("pdftron_thumbnail") && !fileUrl.getName().equals("localData")){
				String urlEdicion=fileUrl.getName();
				ediciones.add(urlEdicion);
				ArrayList<String> listaIDs=new ArrayList<String>();
				File type1=new File(fileUrl.getAbsolutePath()+File.separator+"type1");
				if(type1.exists()){
					mapearPublicacion(type1, listaIDs, mapMiniaturas, mapPdf, mapFechas, mapUrls);
				}
				File type2=new File(fileUrl.getAbsolutePath()+File.separator+"type2");
				if(type2.exists()){
					mapearPublicacion(type2, listaIDs, mapMiniaturas, mapPdf, mapFechas, mapUrls);
				}
				File type3=new File(fileUrl.getAbsolutePath()+File.separator+"type3");
				if(type3.exists()){
					mapearPublicacion(type3, listaIDs, mapMiniaturas, mapPdf, mapFechas, mapUrls);
				}
				mapPlanillos.put(urlEdicion, listaIDs);
			}
		}
		
		// Each old tabla_publicaciones row becomes one TPlanillo row with its pages, regions and
		// sections, but only when some edition folder holds files for its id; other rows are read
		// and left out.
		Cursor c=db.query("tabla_publicaciones", null, null, null, null, null, null);
		if(c!=null){
			while(c.moveToNext()){
				int id=c.getInt(c.getColumnIndex("id"));
				int idXML=c.getInt(c.getColumnIndex("id_xml"));
				String nombre=c.getString(c.getColumnIndex("nombre_periodico"));
				String edicion=c.getString(c.getColumnIndex("edicion_periodico"));
				String fecha=c.getString(c.getColumnIndex("fecha_periodico"));
				// An unparsable fecha_periodico falls back to the current time instead of stopping
				// the migration.
				long fechaLong=System.currentTimeMillis();
				try{
					SimpleDateFormat sdf=new SimpleDateFormat("dd_MM_yyyy");
					Date date=sdf.parse(fecha);
					fechaLong=date.getTime();
				}catch(ParseException e){
					
				}
				
				// url ends with a separator, so the relative file names from
				// tabla_file_page_publicaciones are appended to it directly.
				String url=c.getString(c.getColumnIndex("url_base"))+File.separator;
				ArrayList<PaginaPlanillo> lista=new ArrayList<PaginaPlanillo>();
				ArrayList<Seccion> listaSecciones=new ArrayList<Seccion>();
				HashMap<Integer, ArrayList<Region>> mapRegiones=new HashMap<Integer, ArrayList<Region>>();
				
				// Pages are numbered from 0 in cursor order with i, which becomes both the page
				// index and its position number; that index is later matched against the suffix of
				// the local PDF names.
				Cursor filePage=db.query("tabla_file_page_publicaciones", null, "id="+id, null, null, null, null);
				if(filePage!=null){
					int i=0;
					while(filePage.moveToNext()){
						String miniatura=filePage.getString(filePage.getColumnIndex("miniatura"));
						String page=filePage.getString(filePage.getColumnIndex("file_paje"));
						String filePDF=filePage.getString(filePage.getColumnIndex("pdf"));
						int alto=filePage.getInt(filePage.getColumnIndex("alto"));
						int ancho=filePage.getInt(filePage.getColumnIndex("ancho"));
						int idBase=filePage.getInt(filePage.getColumnIndex("id_xml"));
						String seccion=filePage.getString(filePage.getColumnIndex("seccion"));
						
						String urlMiniatura=url+miniatura;
						String urlPage=url+page;
						String pdf=url+filePDF;
						// The media path comes from the thumbnail URL by swapping the folder name
						// and the extension: url + img_baja/p1.jpg becomes url + img_media/p1.swf.
						String pathMedia=urlMiniatura.replace("img_baja", "img_media").replace(".jpg", ".swf");
						Seccion seccionn= new Seccion(seccion, new ArrayList<Articulo>());
						if(!listaSecciones.contains(seccionn)){
							listaSecciones.add(seccionn);
						}
						PaginaPlanillo pagina=new PaginaPlanillo(alto, ancho, "", pathMedia, urlMiniatura, pathMedia, urlPage, pdf, idBase, i, i, 0, seccion, "S", 100, 10, 100);
						lista.add(pagina);
						i++;
						
						ArrayList<Region> listaRegiones=new ArrayList<Region>();
						// Regions of this page are the tabla_regiones_activas rows whose
						// pdf_asociado equals the page's file name; they are stored in mapRegiones
						// under the page's id_xml, and the later loops look them up with the
						// page's getId().
						Cursor region=db.query("tabla_regiones_activas", null, "pdf_asociado=?", new String[]{page}, null, null, null);
						if(region!=null){
							while(region.moveToNext()){
								String file_art=region.getString(region.getColumnIndex("file_art"));
								if(file_art!=null){
									// A fixed two-character sequence in file_art is replaced with
									// the tilde_o string resource before the name is used as a
									// path.
									file_art=file_art.replace("\u00c3\u00b3", context.getString(R.string.tilde_o));
								}
								int height=region.getInt(region.getColumnIndex("height"));
								int widht=region.getInt(region.getColumnIndex("widht"));
								int top=region.getInt(region.getColumnIndex("top"));
								int left=region.getInt(region.getColumnIndex("left"));
								String link=region.getString(region.getColumnIndex("link"));
								int pagLink=region.getInt(region.getColumnIndex("link_pag"));
								int tipo_recurso=region.getInt(region.getColumnIndex("tipo_recurso"));
								int id_articulo=region.getInt(region.getColumnIndex("id_articulo"));
								int id_pagina=region.getInt(region.getColumnIndex("id_pagina"));
								Region re=new Region(
										file_art, link, "", "", "", 1, "", "", 1, 1, 1, pagLink, height, widht,
										top, left, 0, 0, 0, 0, tipo_recurso, "", 0, id_articulo, id_pagina, 0,
										false);
								listaRegiones.add(re);
							}
							region.close();
							// mapRegiones gets an entry for a page only when the region query
							// returned a cursor; the loops below look up every page in it.
							mapRegiones.put(idBase, listaRegiones);
						}
					}
					filePage.close();
					// Only the first edition folder whose id list contains this publication is
					// used; the break below stops once it has been inserted.
					for(String url1:ediciones){
						if(mapPlanillos.get(url1)!=null && mapPlanillos.get(url1).contains(String.valueOf(id))){
							String base_url=url1;
							ArrayList<String> listaPDFS=mapPdf.get(String.valueOf(id));				
							for(PaginaPlanillo planillo:lista){
								for(String pdf:listaPDFS){
									// A page index is the text after the last underscore of the
									// local file path: a path ending in _4 matches the page with
									// index 4.
									String[] arrayPDF=pdf.split("_");
									String inidicePDF=arrayPDF[arrayPDF.length-1];
									if(String.valueOf(planillo.getIndice()).equals(inidicePDF)){
										planillo.setPathPDF(pdf);
										planillo.setPathMiniatura(mapMiniaturas.get(pdf));
										// Region file names become absolute paths under the folder
										// that mapearPublicacion recorded for this id, written to
										// both File_art and Url_File_art.
										for(Region region:mapRegiones.get(planillo.getId())){
											if(region.getFileArt()!=null && !region.getFileArt().equals("")){
												String fileart=mapUrls.get(String.valueOf(id))+File.separator+region.getFileArt();
												region.setFileArt(fileart);
												region.setUrlFileArt(fileart);
												
											}
										}
										break;
									}
								}
								
							}
							Planillo planillo=new Planillo(idXML, "0", edicion, url+File.separator+"/epaper.xsl" , lista, listaSecciones);
							DatosPDF datos = new DatosPDF(nombre, edicion, new Date(fechaLong), base_url);
							
							long idPlanillo=0;
							// Fecha_Descarga takes the folder's last-modified time from mapFechas.
							// The returned row id becomes ID_Planillo for every page, region and
							// section inserted below, which is what ties them to this planillo.
							idPlanillo=db.insert("TPlanillo", null, getPlanilloCV(planillo, datos, mapFechas.get(String.valueOf(id))));
							
							for (PaginaPlanillo pagina:planillo.getListaPaginasPlanillo()){
								// base_url, the edition folder name, is stored as Usuario on each
								// page and region.
								db.insert("TPaginas", null, getPaginaCV(pagina, idPlanillo, base_url));
								for(Region region:mapRegiones.get(pagina.getId())){
									db.insert("TRegiones", null, getRegionCV(region, pagina.getId(), base_url, idPlanillo));
								}
								
							}
							for(Seccion seccion:planillo.getListaSecciones()){
								db.insert("TSecciones", null, getSeccionCV(seccion, idPlanillo));
							}
							break;
						}
					}
					
				}
				
			}
			c.close();
		}
	}
	
	/**
	 * Indexes one typeN folder. Each child not ending in _xml is a publication folder whose id is
	 * the text before its first underscore, so 123_abc gives id 123; the id maps to the folder's
	 * last-modified time, absolute path and content files. Content files exclude min_ thumbnails,
	 * subfolders, epaper.xsl and .xml or .xml2 files, and each is paired with a min_ file of the
	 * same name, whether or not it exists. A later folder with the same id overwrites the earlier
	 * entries.
	 */
	private void mapearPublicacion(File type1, ArrayList<String> listaIDs, HashMap<String, String> mapMiniaturas,HashMap<String, ArrayList<String>> mapPdf, HashMap<String, Long> mapFechas,HashMap<String, String> mapUrls){
		for(File fileURlID:type1.listFiles()){
			if(!fileURlID.getName().endsWith("_xml")){
				ArrayList<String> listaPDF=new ArrayList<String>();
				String idEdicion=fileURlID.getName().split("_")[0];
				mapFechas.put(idEdicion, fileURlID.lastModified());
				mapUrls.put(idEdicion, fileURlID.getAbsolutePath());
				listaIDs.add(idEdicion);
				File folderEdicion=new File(fileURlID.getAbsolutePath());
				for(File PDF:folderEdicion.listFiles()){
					if(!PDF.getName().startsWith("min_") && !PDF.isDirectory() && !PDF.getName().equals("epaper.xsl") && !PDF.getName().endsWith(".xml") && !PDF.getName().endsWith(".xml2")){				
						listaPDF.add(PDF.getAbsolutePath());
						String miniaturaString="min_" +PDF.getName();
						File miniatura=new File(fileURlID.getAbsolutePath()+File.separator+miniaturaString);
						mapMiniaturas.put(PDF.getAbsolutePath(), miniatura.getAbsolutePath());
					}
				}
				mapPdf.put(idEdicion, listaPDF);
			}
			
			
		}
	}
	
	/**
	 * Moves saved single pages from the old tables into TPaginas_Guardadas and
	 * TRegiones_Guardadas. The scan of each edition folder's paginas/type1 keeps two parallel
	 * lists, file paths and ids, so an id's position in one gives its path in the other.
	 */
	private void recuperarPaginas(SQLiteDatabase db){
		File miCarpeta = FileUtils.getPath(context, "air.epaper.protec.Orbyt/");
		ArrayList<String> ediciones=new ArrayList<String>();
		HashMap<String,ArrayList<String>> mapPaginas=new HashMap<String,ArrayList<String>>();
		HashMap<String, ArrayList<String>> mapIdsPaginas=new HashMap<String, ArrayList<String>>();
		HashMap<String, String> mapMiniaturas=new HashMap<String, String>();
		for(File fileUrl: miCarpeta.listFiles()){
			if(!fileUrl.getName().equals("cache") && !fileUrl.getName().equals("pdftron_thumbnail") && !fileUrl.getName().equals("localData")){
				String urlEdicion=fileUrl.getName();
				ediciones.add(urlEdicion);
				File type1=new File(fileUrl.getAbsolutePath()+File.separator+"paginas"+File.separator+"type1");
				if(type1.exists()){
					ArrayList<String> listaPaginas=new ArrayList<String>();
					ArrayList<String> listaIDs=new ArrayList<String>();
					for(File pagina:type1.listFiles()){
						if(!pagina.getName().startsWith("min_") && !pagina.isDirectory()){
							listaPaginas.add(pagina.getAbsolutePath());
							// The id is the text before the first underscore, and the thumbnail is
							// min plus everything from that underscore on: 57_page.pdf has id 57
							// and thumbnail min_page.pdf in the same folder.
							String id=pagina.getName().split("_")[0];
							listaIDs.add(id);
							String miniaturaString="min"+pagina.getName().substring(pagina.getName().indexOf("_"));
							File miniatura=new File(type1+File.separator+miniaturaString);
							mapMiniaturas.put(pagina.getAbsolutePath(), miniatura.getAbsolutePath());
						}
					}
					mapPaginas.put(urlEdicion, listaPaginas);
					mapIdsPaginas.put(urlEdicion, listaIDs);
				}
			}
		}
		
		Cursor c=db.query("tabla_pagina", null, null, null, null, null, null);
		if(c!=null){
			while(c.moveToNext()){
				int id=c.getInt(c.getColumnIndex("id"));
				String nombre_pagina=c.getString(c.getColumnIndex("nombre_pagina"));
				String clase=c.getString(c.getColumnIndex("clase_publicacion"));
				String fecha=c.getString(c.getColumnIndex("fecha_pagina"));
				
				long fechaLong = System.currentTimeMillis();
				try{
					SimpleDateFormat sdf=new SimpleDateFormat("dd_MM_yyyy");
					Date date=sdf.parse(fecha);
					fechaLong=date.getTime();
				}catch(ParseException e){
					
				}
				// A pagina value that is not a whole number leaves the page index at 0.
				int pag = 0;
				try{
					String pagina=c.getString(c.getColumnIndex("pagina"));
					 pag = Integer.parseInt(pagina);
				}catch(NumberFormatException e){
				}
				
				// Only the first tabla_pagina_file_page row for this id is used.
				Cursor filePage=db.query("tabla_pagina_file_page", null, "id="+id, null, null, null, null);
				if(filePage!=null){
					if(filePage.moveToFirst()){
						String miniatura=filePage.getString(filePage.getColumnIndex("miniatura"));
						String pdf=filePage.getString(filePage.getColumnIndex("pdf"));
						String seccion=filePage.getString(filePage.getColumnIndex("seccion"));
						String file_page=filePage.getString(filePage.getColumnIndex("file_paje"));
						int alto=filePage.getInt(filePage.getColumnIndex("alto"));
						int ancho=filePage.getInt(filePage.getColumnIndex("ancho"));
						ArrayList<Region> listaRegiones=new ArrayList<Region>();
						Cursor region=db.query("tabla_regiones_activas_paginas", null, "pdf_asociado=?", new String[]{file_page}, null, null, null);
						if(region!=null){
							while(region.moveToNext()){
								String file_art=region.getString(region.getColumnIndex("file_art"));
								int height=region.getInt(region.getColumnIndex("height"));
								int widht=region.getInt(region.getColumnIndex("widht"));
								int top=region.getInt(region.getColumnIndex("top"));
								int left=region.getInt(region.getColumnIndex("left"));
								String link=region.getString(region.getColumnIndex("link"));
								int pagLink=region.getInt(region.getColumnIndex("link_pag"));
								int tipo_recurso=region.getInt(region.getColumnIndex("tipo_recurso"));
								int id_articulo=region.getInt(region.getColumnIndex("id_articulo"));
								int id_pagina=region.getInt(region.getColumnIndex("id_pagina"));
								Region re=new Region(
										file_art, link, "", "", "", 1, "", "", 1, 1, 1, pagLink, height, widht,
										top, left, 0, 0, 0, 0, tipo_recurso, "", 0, id_articulo, id_pagina, 0,
										false);
								listaRegiones.add(re);
							}
							region.close();
						}
						// The PaginaGuardada starts with database id 0 and several empty file
						// names; its real row id comes from the insert below.
						PaginaGuardada pagina=new PaginaGuardada(0, alto, ancho, "", "", "", "", file_page, "", id, pag, pag, 0, seccion, "S", 100, 10, 100, miniatura, pdf, nombre_pagina, clase, fechaLong, listaRegiones,0);
						for(String urlEdicion:ediciones){
							if(mapIdsPaginas.get(urlEdicion)!=null &&mapIdsPaginas.get(urlEdicion).contains(String.valueOf(id))){
								int posicion=mapIdsPaginas.get(urlEdicion).indexOf(String.valueOf(id));
								String idPDF=mapPaginas.get(urlEdicion).get(posicion);
								pagina.setPathMiniatura(mapMiniaturas.get(idPDF));
								pagina.setPathPDF(idPDF);
								// idPagina, the new row's _id, is what each saved region stores as
								// Id_Pagina to satisfy the TRegiones_Guardadas foreign key; the
								// edition folder name is stored as Usuario.
								long idPagina=db.insert("TPaginas_Guardadas", null, getPaginaGuardadaCV(pagina, urlEdicion));
								for(Region regionGuardada:pagina.getListaRegiones()){
									// Region file names become absolute paths under this edition's
									// paginas/type1 folder before they are stored.
									regionGuardada.setFileArt(miCarpeta+File.separator+urlEdicion+File.separator+"paginas"+File.separator+"type1"+File.separator+regionGuardada.getFileArt());
									db.insert("TRegiones_Guardadas", null, getRegionGuardadaCV(regionGuardada, idPagina, urlEdicion));
								}
								
								break;
							}
						}
					}
					filePage.close();
				}
				
			}
			c.close();
		}
	}
	
	/**
	 * Moves saved articles into TArticulos_Guardados. The folder is found by the package name, and
	 * every file under articulos/type1 counts, its id being the text before the first underscore.
	 * Each tabla_articulo row is inserted once, for the first edition folder whose id list
	 * contains it, with that folder's file as Path_Archivo and the folder name as Usuario; rows
	 * with no matching file are skipped.
	 */
	private void recuperarArticulos(SQLiteDatabase db){
		File miCarpeta = FileUtils.getPath(context, context.getPackageName());
		ArrayList<String> ediciones=new ArrayList<String>();
		HashMap<String,ArrayList<String>> mapArticulos=new HashMap<String,ArrayList<String>>();
		HashMap<String, ArrayList<String>> mapIdsArticulos=new HashMap<String, ArrayList<String>>();
		for(File fileUrl: miCarpeta.listFiles()){
			if(!fileUrl.getName().equals("cache") && !fileUrl.getName().equals("pdftron_thumbnail") && !fileUrl.getName().equals("localData")){
				String urlEdicion=fileUrl.getName();
				ediciones.add(urlEdicion);
				File type1=new File(fileUrl.getAbsolutePath()+File.separator+"articulos"+File.separator+"type1");
				if(type1.exists()){
					ArrayList<String> listaArticulos=new ArrayList<String>();
					ArrayList<String> listaIDs=new ArrayList<String>();
					for(File articulo:type1.listFiles()){
						listaArticulos.add(articulo.getAbsolutePath());
						String id=articulo.getName().split("_")[0];
						listaIDs.add(id);
					}
					mapArticulos.put(urlEdicion, listaArticulos);
					mapIdsArticulos.put(urlEdicion, listaIDs);
				}
			}
		}
		
		Cursor c=db.query("tabla_articulo", null, null, null, null, null, null);
		if(c!=null){
			while(c.moveToNext()){
				int id=c.getInt(c.getColumnIndex("id"));
				String nombre=c.getString(c.getColumnIndex("nombre_periodico"));
				String clase=c.getString(c.getColumnIndex("clase_publicacion"));
				String fecha=c.getString(c.getColumnIndex("fecha_pagina"));
				String nombre_articulo=c.getString(c.getColumnIndex("nombre_articulo"));
				
					for(String urlEdicion:ediciones){
						if(mapIdsArticulos.get(urlEdicion)!=null &&mapIdsArticulos.get(urlEdicion).contains(String.valueOf(id))){
							int posicion=mapIdsArticulos.get(urlEdicion).indexOf(String.valueOf(id));
							String idPDF=mapArticulos.get(urlEdicion).get(posicion);
							long fechaLong = System.currentTimeMillis();
							try{
								SimpleDateFormat sdf=new SimpleDateFormat("dd_MM_yyyy");
								Date date=sdf.parse(fecha);
								fechaLong=date.getTime();
							}catch(ParseException e){
								
							}
							
							db.insert("TArticulos_Guardados", null, getArticuloGuardadoCV(new ArticuloGuardado(nombre, clase, fechaLong, nombre_articulo, idPDF), urlEdicion));
							break;
						}
					}
					
				
				
			}
			c.close();
		}
	}
	
	//CV
	
	private ContentValues getPlanilloCV(Planillo planillo, DatosPDF datos, long fechaDescarga){
		// Fecha_Publicacion is written as dd_MM_yyyy text, the layout that the
		// PublicacionesDescargadas view and setDownloadsSize take apart with substr to sort by
		// date.
		ContentValues cv = new ContentValues();
		cv.put("ID_Planillo",
				planillo.getId());
		cv.put("IMG_Online",
				planillo.getImgOnline());
		cv.put("Nombre_Planillo", planillo.getNombre());
		cv.put("url_XSL", planillo.getUrlXSL());
		cv.put("Nombre_Publicacion",
				datos.getNombrePublicacion());
		cv.put("Edicion", datos.getEdicion());
		cv.put("Usuario", datos.getUsuario());
		

		cv.put("Fecha_Publicacion",
				new SimpleDateFormat("dd_MM_yyyy").format(datos.getFecha()));
		cv.put("Fecha_Descarga", fechaDescarga);
		return cv;
	}
	
	/**
	 * The page's own number goes into _id and the planillo row id into ID_Planillo; with Usuario
	 * these form the TPaginas primary key, so the same page twice for one planillo and user fails
	 * to insert. Size is not set and stays NULL until setDownloadsSize fills it.
	 */
	private ContentValues getPaginaCV(PaginaPlanillo pagina, long idDataBase, String usuario) {
		ContentValues cv = new ContentValues();
		cv.put("_id", pagina.getId());
		cv.put("alto", pagina.getAlto());
		cv.put("ancho", pagina.getAncho());
		cv.put("bckColor", pagina.getBackgroundColor());
		cv.put("File_alta", pagina.getFileAlta());
		cv.put("File_baja", pagina.getFileBaja());
		cv.put("File_media", pagina.getFileMedia());
		cv.put("File_page", pagina.getFilePage());
		cv.put("File_PDF", pagina.getFilePDF());
		cv.put("Indice_pagina", pagina.getIndice());
		cv.put("N_pag_pla",
				pagina.getNumeroPaginaPlanillo());
		cv.put("N_sin_desc", pagina.getnSinDesc());
		cv.put("Seccion",
				pagina.getSeccion());
		cv.put("Tipo_pagina", pagina.getTipoPagina());
		cv.put("Zoom_alta", pagina.getZoomAlta());
		cv.put("Zoom_baja", pagina.getZoomBaja());
		cv.put("Zoom_media", pagina.getZoomMedia());
		cv.put("Path_thumbnail",
				pagina.getPathMiniatura());
		cv.put("Path_PDF",
				pagina.getPathPDF());
		cv.put("ID_Planillo", idDataBase);
		cv.put("Usuario", usuario);
		return cv;
	}
	
	/**
	 * Sections get an autoincrement id; only the name and the owning planillo row id are stored.
	 */
	private ContentValues getSeccionCV(Seccion seccion, long idPlanillo) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("Nombre",
				seccion.getNombre());
		contentValues.put("ID_Planillo",
				idPlanillo);
		return contentValues;
	}
	
	
	/**
	 * Unlike getPaginaCV, the page's own number goes into id_Pagina and _id is left to
	 * AUTOINCREMENT; size is not written.
	 */
	private ContentValues getPaginaGuardadaCV(PaginaGuardada pagina, String usuario) {
		ContentValues cv = new ContentValues();
		cv.put("id_Pagina", pagina.getId());
		cv.put("alto", pagina.getAlto());
		cv.put("ancho", pagina.getAncho());
		cv.put("bckColor", pagina.getBackgroundColor());
		cv.put("File_alta", pagina.getFileAlta());
		cv.put("File_baja", pagina.getFileBaja());
		cv.put("File_media", pagina.getFileMedia());
		cv.put("File_page", pagina.getFilePage());
		cv.put("File_PDF", pagina.getFilePDF());
		cv.put("Indice_pagina", pagina.getIndice());
		cv.put("N_pag_pla",
				pagina.getNumeroPaginaPlanillo());
		cv.put("N_sin_desc", pagina.getnSinDesc());
		cv.put("Seccion",
				pagina.getSeccion());
		cv.put("Tipo_pagina", pagina.getTipoPagina());
		cv.put("Zoom_alta", pagina.getZoomAlta());
		cv.put("Zoom_baja", pagina.getZoomBaja());
		cv.put("Zoom_media", pagina.getZoomMedia());
		cv.put("Path_thumbnail",
				pagina.getPathMiniatura());
		cv.put("Path_PDF",
				pagina.getPathPDF());
		cv.put("Nombre_Publicacion",
				pagina.getNombrePublicacion());
		cv.put("Tipo_Publicacion",
				pagina.getTipoPublicacion());
		cv.put("Fecha_Publicacion",
				pagina.getFechaPublicacion());
		cv.put("Usuario", usuario);
		return cv;
	}
	
	/**
	 * Id_Pagina is the TPaginas_Guardadas row id given by the caller, and Link_Pag is stored as it
	 * is, 0 included, since the saved table has no foreign key on it.
	 */
	private ContentValues getRegionGuardadaCV(Region region, long idDataBase, String usuario) {
		ContentValues cv = new ContentValues();
		cv.put("File_art", region.getFileArt());
		cv.put("Url_File_art", region.getUrlFileArt());
		cv.put("Link", region.getLink());
		cv.put("Nombre", region.getNombre());
		cv.put("NOM_ART", region.getNomArt());
		cv.put("Recurso", region.getRecurso());
		cv.put("Tipo_Region", region.getTipoRegion());
		cv.put("Tit_art", region.getTitArt());
		cv.put("suID", region.getSuID());
		cv.put("TipoMCM", region.getTipoMCM());
		cv.put("TipoContenido",
				region.getTipoContenido());
		cv.put("Z_order", region.getzOrder());
		cv.put("Link_Pag",region.getLinkPag());
		cv.put("Height", region.getHeight());
		cv.put("Width", region.getWidth());
		cv.put("Top", region.getTop());
		cv.put("Left", region.getLeft());
		cv.put("Icon_Height",
				region.getIconHeight());
		cv.put("Icon_Width", region.getIconWidth());
		cv.put("Icon_Left", region.getIconLeft());
		cv.put("Icon_Top", region.getIconTop());
		cv.put("Tipo_Recurso",
				region.getTipoRecurso());
		cv.put("Tipo_Extra_Contenido", region.getTipoExtraCont());
		cv.put("Extra_Contenido", region.getExtraCont());
		cv.put("Id_Articulo", region.getIdArticulo());
		cv.put("Id_Pagina", idDataBase);
		cv.put("ID_Region", region.getId());
		cv.put("isRegionArt", region.isRegionArt() ? 1:0);
		cv.put("Usuario",usuario);
		return cv;
	}
	
	/**
	 * Zero means absent for three fields: a Link_Pag or Id_Articulo of 0 is stored as NULL, and an
	 * Id_Pagina of 0 is replaced by idBase, so a region with page 0 on page 7 is saved with
	 * Id_Pagina 7. The NULL keeps the Link_Pag foreign key from requiring a page numbered 0.
	 */
	private ContentValues getRegionCV(Region region, int idBase, String usuario,long idPlanilla) {
		ContentValues cv = new ContentValues();
		cv.put("File_art", region.getFileArt());
		cv.put("Url_File_art", region.getUrlFileArt());
		cv.put("Link", region.getLink());
		cv.put("Nombre", region.getNombre());
		cv.put("NOM_ART", region.getNomArt());
		cv.put("Recurso", region.getRecurso());
		cv.put("Tipo_Region", region.getTipoRegion());
		cv.put("Tit_art", region.getTitArt());
		cv.put("suID", region.getSuID());
		cv.put("TipoMCM", region.getTipoMCM());
		cv.put("TipoContenido",
				region.getTipoContenido());
		cv.put("Z_order", region.getzOrder());
		cv.put("Link_Pag",
				region.getLinkPag() == 0 ? null : region.getLinkPag());
		cv.put("Height", region.getHeight());
		cv.put("Width", region.getWidth());
		cv.put("Top", region.getTop());
		cv.put("Left", region.getLeft());
		cv.put("Icon_Height",
				region.getIconHeight());
		cv.put("Icon_Width", region.getIconWidth());
		cv.put("Icon_Left", region.getIconLeft());
		cv.put("Icon_Top", region.getIconTop());
		cv.put("Tipo_Recurso",
				region.getTipoRecurso());
		cv.put("Tipo_Extra_Contenido", region.getTipoExtraCont());
		cv.put("Extra_Contenido", region.getExtraCont());
		cv.put("Id_Articulo", region.getIdArticulo() == 0 ? null : region.getIdArticulo());
		cv.put("Id_Pagina", region.getIdPagina() == 0 ? idBase : region.getIdPagina());
		cv.put("ID_Region", region.getId());
		cv.put("isRegionArt", region.isRegionArt() ? 1:0);
		cv.put("Usuario",usuario);
		cv.put("ID_Planillo",idPlanilla);
		return cv;
	}
	
	/**
	 * Path_Archivo comes from getPathXML and is the column carrying the UNIQUE constraint.
	 */
	private ContentValues getArticuloGuardadoCV(ArticuloGuardado articulo,
			String usuario) {
		ContentValues cv = new ContentValues();
		cv.put("Nombre_Publicacion", articulo.getNombrePublicacion());
		cv.put("Clase_Publicacion", articulo.getClasePublicacion());	
		cv.put("Fecha_Pagina", articulo.getFecha());	
		cv.put("Nombre_Articulo", articulo.getNombreArticulo());	
		cv.put("Path_Archivo", articulo.getPathXML());	
		cv.put("Usuario", usuario);		
		return cv;
	}

	/**
	 * Empties the kiosk and catalogue tables while keeping downloaded planillos, pages and saved
	 * items. open turns foreign keys on, so the deletes go children before parents: adjunct
	 * editions before attached publications, daily editions and attachments before newspapers,
	 * issues before magazines, photos before galleries, and TKiosko last. Each delete runs on its
	 * own, with no transaction around them.
	 */
	public void restartDB(Context context) {
		open(context);
		database.delete("Numeros_Telva", null, null);
		database.delete("TCategoriasGrupo", null, null);
		database.delete("TCategoriasPublicaciones", null, null);
		database.delete("Tabla_Fecha_Inicio_Hemeroteca", null, null);
		database.delete("TEdicionesPublicacionesAdjuntas", null, null);
		database.delete("TPublicacionesAdjuntasKiosko", null,
				null);
		database.delete("TEdicionesDiaKiosko", null, null);
		database.delete("TNumerosRevista", null, null);
		database.delete("TPublicacionesRevista", null, null);
		database.delete("TPublicacionesPeriodico", null,
				null);
		database.delete("TPublicaciones_Grupo_Home", null,
				null);
		database.delete("TEdiciones_kiosko", null, null);
		database.delete("TBotones", null, null);
		database.delete("TFotos", null, null);
		database.delete("TGalerias", null, null);
		database.delete("TContratos", null, null);
		database.delete("TKiosko", null, null);
	}

}
