/*
 * Stores and reads back, per user nick, saved pages with their regions, saved articles and
 * downloaded publications, using one SQLite handle taken from DBHelper when the singleton is first
 * built. A saved page is written in a transaction: the page row's generated id becomes the
 * Id_Pagina of each region row, and reading a page runs a second query on TRegiones_Guardadas with
 * that id. Downloaded publications are rebuilt from rows whose date is dd_MM_yyyy text, and
 * deleting one hands the planillo's pages and row to GestorPDF inside this class's transaction.
 * Private helpers map columns to fields and back, name by name.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PublicacionDescargada;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GestorSD {
    /**
     * Shared instance, created lazily by getInstance and never reset in this class.
     */
    private static GestorSD instance;
    /**
     * Opened once in the constructor and used by every method; nothing here closes it.
     */
    private SQLiteDatabase db;
    private LogManager logManager = new LogManager(GestorSD.class.getName());

    private GestorSD(Context context) {
        db = DBHelper.getInstance(context).open(context);
    }

    /**
     * Returns the shared instance; only the context given on the first call is used to open the
     * database, and later contexts are ignored.
     */
    public static GestorSD getInstance(Context context) {
        if (instance == null)
            instance = new GestorSD(context);
        return instance;
    }

    /**
     * Writes the page row, then one region row per region, in a single transaction. The id
     * returned by the page insert links them: if the page gets row id 12, every region row is
     * stored with Id_Pagina 12. An exception is logged and swallowed, so the caller gets no
     * signal, and endTransaction rolls everything back because success was never marked.
     */
    public void insertarPaginaGuardada(PaginaGuardada paginaGuardada, Usuario usuario) {
        db.beginTransaction();
        try {
            // The generated row id has to be known before the regions are inserted, because each
            // region row stores it as its Id_Pagina.
            long id = db.insert("TPaginas_Guardadas", null, getPaginaGuardadaCV(paginaGuardada, usuario));

            for (Region region : paginaGuardada.getListaRegiones()) {
                db.insert("TRegiones_Guardadas", null, getRegionCV(region, id, usuario));
            }

            // Success is marked only after the loop, so a throw from any region insert also
            // discards the page row.
            db.setTransactionSuccessful();
        } catch (Exception exp) {
            logManager.error(exp.getClass().getName() + ": " + exp.getMessage());
        } finally {
            // Commits if success was marked and rolls back otherwise, whether or not an exception
            // occurred.
            db.endTransaction();
        }
    }

    /**
     * A single insert with no transaction; saved articles are later matched for deletion by
     * Path_Archivo.
     */
    public void insertarArticuloGuardado(ArticuloGuardado articuloGuardado, Usuario usuario) {
        db.insert("TArticulos_Guardados", null, getArticuloGuardadoCV(articuloGuardado, usuario));
    }

    /**
     * Returns the user's saved pages, newest Fecha_Publicacion first, or an empty list if there
     * are none. Each page triggers its own region query inside getPaginaGuardadaByCursor, so N
     * pages cost N+1 queries.
     */
    public ArrayList<PaginaGuardada> getPaginasGuardadas(Usuario usuario) {
        ArrayList<PaginaGuardada> paginas = new ArrayList<PaginaGuardada>();
        // Rows are selected by the nick stored in the Usuario column when they were inserted.
        String[] args = {usuario.getNick()};
        Cursor mCursor = db.query("TPaginas_Guardadas", null, "Usuario=?", args, null, null, "Fecha_Publicacion DESC");
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                paginas.add(getPaginaGuardadaByCursor(mCursor));
            }
            mCursor.close();
        }

        return paginas;
    }

    /**
     * Same pattern as getPaginasGuardadas but for articles, newest Fecha_Pagina first; no nested
     * query is needed.
     */
    public ArrayList<ArticuloGuardado> getArticulosGuardados(Usuario usuario) {
        ArrayList<ArticuloGuardado> articulosGuardados = new ArrayList<ArticuloGuardado>();
        String[] args = {usuario.getNick()};
        Cursor mCursor = db.query("TArticulos_Guardados", null, "Usuario=?", args, null, null, "Fecha_Pagina DESC");
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                articulosGuardados.add(getArticuloGuardadoByCursor(mCursor));
            }
            mCursor.close();
        }

        return articulosGuardados;
    }

    /**
     * Builds one PublicacionDescargada per row of the user's downloads, in whatever order SQLite
     * returns since no ORDER BY is given. The nick from the argument, not from the row, goes into
     * DatosPDF, and a literal true is passed to each PublicacionDescargada.
     */
    public ArrayList<PublicacionDescargada> getPublicacionesDescargadas(Usuario usuario) {
        ArrayList<PublicacionDescargada> publicaciones = new ArrayList<PublicacionDescargada>();
        String[] args = {usuario.getNick()};
        Cursor mCursor = db.query("PublicacionesDescargadas", null, "Usuario=?", args, null, null, null, null);
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                int id = mCursor.getInt(mCursor.getColumnIndex("_id"));

                String edicion = mCursor.getString(mCursor.getColumnIndex("Edicion"));

                String nombre_publ = mCursor.getString(mCursor.getColumnIndex("Nombre_Publicacion"));

                String fecha_t = mCursor.getString(mCursor.getColumnIndex("Fecha_Publicacion"));

                String path_thumbnail = mCursor.getString(mCursor.getColumnIndex("Path_thumbnail"));

                long size = mCursor.getLong(mCursor.getColumnIndex("size"));

                DatosPDF datosPDF;
                Date date = null;
                try {
                    // The text column holds values such as "05_03_2014", which this pattern reads
                    // as 5 March 2014.
                    date = (new SimpleDateFormat("dd_MM_yyyy")).parse(fecha_t);
                } catch (ParseException e) {
                    logManager.error("ParseException: " + e.getMessage());
                    // Falling back to the current time keeps the row in the list instead of
                    // dropping it when the stored text does not match the pattern.
                    date = new Date(System.currentTimeMillis());
                }

                datosPDF = new DatosPDF(nombre_publ, edicion, date, usuario.getNick());

                PublicacionDescargada publicacionDescargada = new PublicacionDescargada(id, datosPDF, path_thumbnail, true, size);
                publicaciones.add(publicacionDescargada);

            }
            mCursor.close();
        }

        return publicaciones;
    }

    /**
     * Same as getPublicacionesDescargadas with the publication name added to the filter; here the
     * date pattern is built with the default locale, and the same fallback to the current time
     * applies.
     */
    public ArrayList<PublicacionDescargada> getPublicacionesDescargadasByPublicacion(Usuario usuario, String nombrePublicacion) {
        ArrayList<PublicacionDescargada> publicaciones = new ArrayList<PublicacionDescargada>();
        String[] args = {usuario.getNick(), nombrePublicacion};
        Cursor mCursor = db.query("PublicacionesDescargadas", null, "Usuario=? AND Nombre_Publicacion=?", args, null, null, null, null);
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                int id = mCursor.getInt(mCursor.getColumnIndex("_id"));

                String edicion = mCursor.getString(mCursor.getColumnIndex("Edicion"));

                String nombre_publ = mCursor.getString(mCursor.getColumnIndex("Nombre_Publicacion"));

                String fecha_t = mCursor.getString(mCursor.getColumnIndex("Fecha_Publicacion"));

                String path_thumbnail = mCursor.getString(mCursor.getColumnIndex("Path_thumbnail"));

                long size = mCursor.getLong(mCursor.getColumnIndex("size"));

                DatosPDF datosPDF;
                Date date = null;
                try {
                    date = (new SimpleDateFormat("dd_MM_yyyy", Locale.getDefault())).parse(fecha_t);
                } catch (ParseException e) {
                    logManager.error("ParseException: " + e.getMessage());
                    date = new Date(System.currentTimeMillis());
                }

                datosPDF = new DatosPDF(nombre_publ, edicion, date, usuario.getNick());

                PublicacionDescargada publicacionDescargada = new PublicacionDescargada(id, datosPDF, path_thumbnail, true, size);
                publicaciones.add(publicacionDescargada);

            }
            mCursor.close();
        }

        return publicaciones;
    }

    /**
     * Finds the TPlanillo row whose _id equals the publication's id and, if there is one, marks
     * each of its pages as not downloaded for the given user and deletes the planillo through
     * GestorPDF. If no row matches, nothing is changed but the transaction still commits. An
     * exception is logged and causes a rollback instead of reaching the caller.
     */
    public void deletePublicacionDescargada(Context context, PublicacionDescargada publicacionDescargada, String usuario) {
        String[] args = {String.valueOf(publicacionDescargada.getId())};
        db.beginTransaction();
        try {

            // The publication's id is used directly as the planillo's _id, so both records have to
            // share the same id for anything to be found.
            Cursor cursor = db.query("TPlanillo", null, "_id=?", args, null, null, null);
            if (cursor != null) {
                try {
                Planillo planillo = null;
                // Only the first row is read; the lookup is by _id, so at most one is expected.
                if (cursor.moveToFirst()) {
                    planillo = GestorPDF.getInstance(context).getPlanilloByCursor(cursor);

                    ArrayList<PaginaPlanillo> paginas = GestorPDF.getInstance(context).getPaginasByPlanillo(planillo);
                    for (PaginaPlanillo pagina : paginas) {
                        // Pages are reset before deletePlanillo runs, while the planillo row still
                        // exists, and each call gets the planillo's database id.
                        GestorPDF.getInstance(context).setPaginaAsNotDownloaded(pagina, usuario, planillo.getIdDatabase());
                    }

                    GestorPDF.getInstance(context).deletePlanillo(planillo);
                }

                } finally {
                    // The inner finally closes the cursor even when a GestorPDF call throws,
                    // before the outer catch logs the exception.
                    cursor.close();
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception exp) {
            logManager.error(exp.getClass().getName() + ": " + exp.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Removes the regions linked through Id_Pagina and then the page row itself; one argument
     * array serves both deletes because both are keyed by the page's database id.
     */
    public void deletePaginaGuardada(PaginaGuardada paginaGuardada) {
        String[] args = {String.valueOf(paginaGuardada.getIdDatabase())};
        db.delete("TRegiones_Guardadas", "Id_Pagina=?", args);
        db.delete("TPaginas_Guardadas", "_id=?", args);
    }

    /**
     * Matches by file path only, so every saved article row with that path is removed, whatever
     * its Usuario value.
     */
    public void deleteArticuloGuardado(ArticuloGuardado articuloGuardado) {
        String[] args = {articuloGuardado.getPathXML()};
        db.delete("TArticulos_Guardados", "Path_Archivo=?", args);
    }

    /**
     * Maps one TPaginas_Guardadas row to a PaginaGuardada, then loads its regions with a nested
     * query keyed by the row's _id, the value insertarPaginaGuardada stored as Id_Pagina. The
     * nested query uses its own cursor, so the caller's cursor position is left as it was. The row
     * id _id and the page's own id_Pagina are separate values.
     */
    private PaginaGuardada getPaginaGuardadaByCursor(Cursor cursor) {
        long _id = cursor.getLong(cursor.getColumnIndex("_id"));

        int id_pagina = cursor.getInt(cursor.getColumnIndex("id_Pagina"));

        int alto = cursor.getInt(cursor.getColumnIndex("alto"));

        int ancho = cursor.getInt(cursor.getColumnIndex("ancho"));

        String bckColor = cursor.getString(cursor.getColumnIndex("bckColor"));

        String file_alta = cursor.getString(cursor.getColumnIndex("File_alta"));

        String file_baja = cursor.getString(cursor.getColumnIndex("File_baja"));

        String file_media = cursor.getString(cursor.getColumnIndex("File_media"));

        String file_page = cursor.getString(cursor.getColumnIndex("File_page"));

        String file_pdf = cursor.getString(cursor.getColumnIndex("File_PDF"));

        int indice_pagina = cursor.getInt(cursor.getColumnIndex("Indice_pagina"));

        int n_pag_pla = cursor.getInt(cursor.getColumnIndex("N_pag_pla"));

        int n_sin_desc = cursor.getInt(cursor.getColumnIndex("N_sin_desc"));

        String seccioon = cursor.getString(cursor.getColumnIndex("Seccion"));

        String tipo_pagina = cursor.getString(cursor.getColumnIndex("Tipo_pagina"));

        int zoom_alta = cursor.getInt(cursor.getColumnIndex("Zoom_alta"));

        int zoom_baja = cursor.getInt(cursor.getColumnIndex("Zoom_baja"));

        int zoom_media = cursor.getInt(cursor.getColumnIndex("Zoom_media"));

        String path_thumbnail = cursor.getString(cursor.getColumnIndex("Path_thumbnail"));

        String path_pdf = cursor.getString(cursor.getColumnIndex("Path_PDF"));

        String nombre_publicacion = cursor.getString(cursor.getColumnIndex("Nombre_Publicacion"));

        String tipo_publicacion = cursor.getString(cursor.getColumnIndex("Tipo_Publicacion"));

        // Read as a long here, whereas the downloads table keeps its Fecha_Publicacion as
        // dd_MM_yyyy text.
        long fecha_publicacion = cursor.getLong(cursor.getColumnIndex("Fecha_Publicacion"));

        long size = cursor.getLong(cursor.getColumnIndex("size"));

        ArrayList<Region> regiones = new ArrayList<Region>();
        String[] args = {String.valueOf(_id)};
        // Regions are found by the parent row id, not by id_Pagina.
        Cursor mCursor = db.query("TRegiones_Guardadas", null, "Id_Pagina=?", args, null, null, null);
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                regiones.add(getRegionByCursor(mCursor));
            }
            mCursor.close();
        }

        return new PaginaGuardada(_id, alto, ancho, bckColor, file_alta, file_baja, file_media, file_page,
                file_pdf, id_pagina, indice_pagina, n_pag_pla, n_sin_desc, seccioon, tipo_pagina, zoom_alta,
                zoom_baja, zoom_media, path_thumbnail, path_pdf, nombre_publicacion, tipo_publicacion, fecha_publicacion, regiones, size);
    }

    /**
     * Reads the columns written by getRegionCV back into a Region; Id_Pagina holds the parent
     * page's row id, not the page's own id.
     */
    private Region getRegionByCursor(Cursor cursor) {
        String file_art = cursor.getString(cursor.getColumnIndex("File_art"));

        String url_file_art = cursor.getString(cursor.getColumnIndex("Url_File_art"));

        String link = cursor.getString(cursor.getColumnIndex("Link"));

        String nombre = cursor.getString(cursor.getColumnIndex("Nombre"));

        String nom_art = cursor.getString(cursor.getColumnIndex("NOM_ART"));

        String recurso = cursor.getString(cursor.getColumnIndex("Recurso"));

        int tipo_region = cursor.getInt(cursor.getColumnIndex("Tipo_Region"));

        String tit_art = cursor.getString(cursor.getColumnIndex("Tit_art"));

        String suId = cursor.getString(cursor.getColumnIndex("suID"));

        int tipoMCM = cursor.getInt(cursor.getColumnIndex("TipoMCM"));

        int tipoContenido = cursor.getInt(cursor.getColumnIndex("TipoContenido"));

        int z_order = cursor.getInt(cursor.getColumnIndex("Z_order"));

        int link_pag = cursor.getInt(cursor.getColumnIndex("Link_Pag"));

        int height = cursor.getInt(cursor.getColumnIndex("Height"));

        int width = cursor.getInt(cursor.getColumnIndex("Width"));

        int top = cursor.getInt(cursor.getColumnIndex("Top"));

        int left = cursor.getInt(cursor.getColumnIndex("Left"));

        int icon_height = cursor.getInt(cursor.getColumnIndex("Icon_Height"));

        int icon_width = cursor.getInt(cursor.getColumnIndex("Icon_Width"));

        int icon_left = cursor.getInt(cursor.getColumnIndex("Icon_Left"));

        int icon_top = cursor.getInt(cursor.getColumnIndex("Icon_Top"));

        int tipo_recurso = cursor.getInt(cursor.getColumnIndex("Tipo_Recurso"));

        String tipo_extra_contenido = cursor.getString(cursor.getColumnIndex("Tipo_Extra_Contenido"));

        int extra_contenido = cursor.getInt(cursor.getColumnIndex("Extra_Contenido"));

        int id_articulo = cursor.getInt(cursor.getColumnIndex("Id_Articulo"));

        int id_pagina = cursor.getInt(cursor.getColumnIndex("Id_Pagina"));

        int id = cursor.getInt(cursor.getColumnIndex("ID_Region"));

        // getRegionCV stores 1 or 0; any value other than 1 reads as false.
        boolean isRegionArt = (cursor.getInt(cursor.getColumnIndex("isRegionArt"))) == 1 ? true : false;

        return new Region(file_art, url_file_art, link, nombre, nom_art, recurso, tipo_region, tit_art, suId,
                tipoMCM, tipoContenido, z_order, link_pag, height, width, top, left, icon_height, icon_width,
                icon_left, icon_top, tipo_recurso, tipo_extra_contenido, extra_contenido, id_articulo, id_pagina, id, isRegionArt);

    }

    /**
     * Reads back the five columns written by getArticuloGuardadoCV; the Usuario column is not
     * read.
     */
    private ArticuloGuardado getArticuloGuardadoByCursor(Cursor cursor) {
        String nombre_publicacion = cursor.getString(cursor.getColumnIndex("Nombre_Publicacion"));

        String clase_publicacion = cursor.getString(cursor.getColumnIndex("Clase_Publicacion"));

        long fecha_pagina = cursor.getLong(cursor.getColumnIndex("Fecha_Pagina"));

        String nombre_articulo = cursor.getString(cursor.getColumnIndex("Nombre_Articulo"));

        String path_archivo = cursor.getString(cursor.getColumnIndex("Path_Archivo"));

        return new ArticuloGuardado(nombre_publicacion, clase_publicacion, fecha_pagina, nombre_articulo, path_archivo);
    }

    /**
     * Builds the insert values for a saved article and tags the row with the user's nick, which
     * getArticulosGuardados filters on.
     */
    private ContentValues getArticuloGuardadoCV(ArticuloGuardado articuloGuardado, Usuario usuario) {
        ContentValues detailContentValues = new ContentValues();
        detailContentValues.put("Nombre_Publicacion", articuloGuardado.getNombrePublicacion());

        detailContentValues.put("Clase_Publicacion", articuloGuardado.getClasePublicacion());

        detailContentValues.put("Fecha_Pagina", articuloGuardado.getFecha());

        detailContentValues.put("Nombre_Articulo", articuloGuardado.getNombreArticulo());

        detailContentValues.put("Path_Archivo", articuloGuardado.getPathXML());

        detailContentValues.put("Usuario", usuario.getNick());

        return detailContentValues;
    }

    /**
     * Builds the page row; id_Pagina takes the page's own id from getId, while the table's _id is
     * generated on insert and returned to insertarPaginaGuardada.
     */
    private ContentValues getPaginaGuardadaCV(PaginaGuardada paginaGuardada, Usuario usuario) {
        ContentValues detailContentValues = new ContentValues();

        detailContentValues.put("id_Pagina", paginaGuardada.getId());

        detailContentValues.put("alto", paginaGuardada.getAlto());

        detailContentValues.put("ancho", paginaGuardada.getAncho());

        detailContentValues.put("bckColor", paginaGuardada.getBackgroundColor());

        detailContentValues.put("File_alta", paginaGuardada.getFileAlta());

        detailContentValues.put("File_baja", paginaGuardada.getFileBaja());

        detailContentValues.put("File_media", paginaGuardada.getFileMedia());

        detailContentValues.put("File_page", paginaGuardada.getFilePage());

        detailContentValues.put("File_PDF", paginaGuardada.getFilePDF());

        detailContentValues.put("Indice_pagina", paginaGuardada.getIndice());

        detailContentValues.put("N_pag_pla", paginaGuardada.getNumeroPaginaPlanillo());

        detailContentValues.put("N_sin_desc", paginaGuardada.getnSinDesc());

        detailContentValues.put("Seccion", paginaGuardada.getSeccion());

        detailContentValues.put("Tipo_pagina", paginaGuardada.getTipoPagina());

        detailContentValues.put("Zoom_alta", paginaGuardada.getZoomAlta());

        detailContentValues.put("Zoom_baja", paginaGuardada.getZoomBaja());

        detailContentValues.put("Zoom_media", paginaGuardada.getZoomMedia());

        detailContentValues.put("Path_thumbnail", paginaGuardada.getPathMiniatura());

        detailContentValues.put("Path_PDF", paginaGuardada.getPathPDF());

        detailContentValues.put("Nombre_Publicacion", paginaGuardada.getNombrePublicacion());

        detailContentValues.put("Tipo_Publicacion", paginaGuardada.getTipoPublicacion());

        detailContentValues.put("Fecha_Publicacion", paginaGuardada.getFechaPublicacion());

        // This nick is what getPaginasGuardadas matches against.
        detailContentValues.put("Usuario", usuario.getNick());

        detailContentValues.put("size", paginaGuardada.getSize());

        return detailContentValues;
    }

    /**
     * Builds one region row; the id_pagina argument (the parent page's generated row id) is stored
     * as Id_Pagina instead of anything held on the Region, while the Region's own id goes to
     * ID_Region.
     */
    private ContentValues getRegionCV(Region region, long id_pagina, Usuario usuario) {
        ContentValues detailContentValues = new ContentValues();

        detailContentValues.put("File_art", region.getFileArt());

        detailContentValues.put("Url_File_art", region.getUrlFileArt());

        detailContentValues.put("Link", region.getLink());

        detailContentValues.put("Nombre", region.getNombre());

        detailContentValues.put("NOM_ART", region.getNomArt());

        detailContentValues.put("Recurso", region.getRecurso());

        detailContentValues.put("Tipo_Region", region.getTipoRegion());

        detailContentValues.put("Tit_art", region.getTitArt());

        detailContentValues.put("suID", region.getSuID());

        detailContentValues.put("TipoMCM", region.getTipoMCM());

        detailContentValues.put("TipoContenido", region.getTipoContenido());

        detailContentValues.put("Z_order", region.getzOrder());

        detailContentValues.put("Link_Pag", region.getLinkPag());

        detailContentValues.put("Height", region.getHeight());

        detailContentValues.put("Width", region.getWidth());

        detailContentValues.put("Top", region.getTop());

        detailContentValues.put("Left", region.getLeft());

        detailContentValues.put("Icon_Height", region.getIconHeight());

        detailContentValues.put("Icon_Width", region.getIconWidth());

        detailContentValues.put("Icon_Left", region.getIconLeft());

        detailContentValues.put("Icon_Top", region.getIconTop());

        detailContentValues.put("Tipo_Recurso", region.getTipoRecurso());

        detailContentValues.put("Tipo_Extra_Contenido", region.getTipoExtraCont());

        detailContentValues.put("Extra_Contenido", region.getExtraCont());

        detailContentValues.put("Id_Articulo", region.getIdArticulo());

        detailContentValues.put("Id_Pagina", id_pagina);

        detailContentValues.put("ID_Region", region.getId());

        // The boolean is kept as an integer, and getRegionByCursor reads only 1 as true.
        detailContentValues.put("isRegionArt", region.isRegionArt() ? 1 : 0);

        detailContentValues.put("Usuario", usuario.getNick());

        return detailContentValues;
    }
}
