/*
 * Keeps the publications, categories and advertising category of each group in three tables of the
 * database DBHelper opens, turning rows into model objects and back. Publications are tied to a
 * group by its title (nombreGrupo), categories by its Android URL (URL_Grupo), and the advertising
 * row by a url column compared with that same Android URL, so readers need a Grupo whose title or
 * URL matches the one used when writing. The list inserts run in one transaction each and add rows
 * without checking for earlier copies. A single instance, built by the first getInstance call,
 * shares one open database among all methods.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.grupo.Categoria;
import air.epaper.protec.Orbyt.modelo.grupo.CategoriaPublicidadGrupos;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GestorGrupos {
    private static GestorGrupos instance;
    private final SQLiteDatabase db;
    private LogManager logManager = new LogManager(GestorGrupos.class.getName());

    private GestorGrupos(Context ctx) {
        DBHelper helper = DBHelper.getInstance(ctx);
        db = helper.open(ctx);
    }


    /**
     * The first context given opens the database; later calls reuse that instance regardless of
     * the context passed.
     */
    public static GestorGrupos getInstance(Context ctx) {
        if (instance == null) {
            instance = new GestorGrupos(ctx);
        }

        return instance;
    }

    /**
     * Rows are appended on each call, so loading the same group twice leaves each publication
     * twice; any exception rolls back the whole list and is only logged.
     */
    public void insertarAllPublicacionesGrupoHome(ArrayList<PublicacionGrupoHome> publicacionesGrupo, Grupo grupo) {
        db.beginTransaction();
        try {
            for (PublicacionGrupoHome publicacionGrupo : publicacionesGrupo) {
                insertPublicacionGH(publicacionGrupo, grupo);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logManager.error(e.getClass().getCanonicalName() + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    private void insertPublicacionGH(PublicacionGrupoHome publicacionGrupo, Grupo grupo) {
        db.insert("TPublicaciones_Grupo_Home", null, getPublicacionGrupoHomeCV(publicacionGrupo, grupo));
    }

    /**
     * Same transaction rule as the publications: a failing insert discards every category of this
     * call.
     */
    public void insertarCategoriasPublicacion(ArrayList<Categoria> categorias, Grupo grupo) {
        db.beginTransaction();
        try {
            for (Categoria categoria : categorias) {
                db.insert("TCategoriasPublicaciones", null, getCategoriaCV(categoria, grupo));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logManager.error(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Entrada de la tabla de CategoriaPublicidadGrupos
     */
    public void insertarCategoriaGrupo(CategoriaPublicidadGrupos catPublGrupo) {
        // Single insert outside any transaction; the row is found later by url against the group's
        // Android URL in getCategoriaPublicidadByGrupo.
        db.insert("TCategoriasGrupo", null, getCategoriaGruposCV(catPublGrupo));
    }

    public ArrayList<PublicacionGrupoHome> getPublicacionesByGrupo(Grupo grupo) {
        ArrayList<PublicacionGrupoHome> publicacionGrupos = new ArrayList<>();
        // LIKE with no wildcard acts as an equality that ignores ASCII case in SQLite, though a %
        // or _ inside the title still matches as a wildcard.
        String selection = "nombreGrupo LIKE ?";
        String[] selectionArgs = {grupo.getTitulo()};
        Cursor cursor = db.query("TPublicaciones_Grupo_Home", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                publicacionGrupos.add(getPublicacionGrupoHomeByCursor(cursor));
            }
            cursor.close();
        }

        return publicacionGrupos;
    }

    public ArrayList<PublicacionGrupoHome> getPublicacionesSmartphoneByGrupo(Grupo grupo) {
        ArrayList<PublicacionGrupoHome> publicacionesSmartphone = new ArrayList<>();
        // Smartphone is stored as 0/1 by getPublicacionGrupoHomeCV, so only rows flagged true come
        // back.
        String selection = "nombreGrupo LIKE ? AND Smartphone=1";
        String[] selectionArgs = {grupo.getTitulo()};
        Cursor cursor = db.query("TPublicaciones_Grupo_Home", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                publicacionesSmartphone.add(getPublicacionGrupoHomeByCursor(cursor));
            }
            cursor.close();
        }
        return publicacionesSmartphone;
    }

    public PublicacionGrupoHome getPublicacionByLink(String url) {
        // Slashes are removed from both the argument and the stored UrlAndroid before comparing,
        // so "/diario/" and "diario" match the same row; only the first match is returned, or null
        // when none.
        String urlSinSlash = url.replace("/", "");
        String selection = "replace(UrlAndroid,'/','') LIKE ?";
        String[] selectionArgs = {urlSinSlash};
        Cursor cursor = db.query("TPublicaciones_Grupo_Home", null, selection, selectionArgs, null, null, null);
        PublicacionGrupoHome publicacionGrupo = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                publicacionGrupo = getPublicacionGrupoHomeByCursor(cursor);
            }
            cursor.close();
        }
        return publicacionGrupo;
    }

    /**
     * Each row becomes a Categoria from its Value and Nombre only; URL_Grupo serves just as the
     * filter.
     */
    public ArrayList<Categoria> getCategoriasByGrupo(Grupo grupo) {
        ArrayList<Categoria> categorias = new ArrayList<>();
        String selection = "URL_Grupo=?";
        String[] selectionArgs = {grupo.getUrlAndroid()};
        Cursor cursor = db.query("TCategoriasPublicaciones", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int value = cursor.getInt(cursor.getColumnIndex("Value"));
                String nombre = cursor.getString(cursor.getColumnIndex("Nombre"));
                categorias.add(new Categoria(value, nombre));
            }
            cursor.close();
        }
        return categorias;
    }

    /**
     * Returns the first row whose url equals the group's Android URL, or null when there is none.
     */
    public CategoriaPublicidadGrupos getCategoriaPublicidadByGrupo(Grupo grupo) {
        CategoriaPublicidadGrupos categoriaPublicidadGrupo = null;

        String selection = "url=?";
        String[] selectionArgs = {grupo.getUrlAndroid()};
        Cursor cursor = db.query("TCategoriasGrupo", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String nombre = cursor.getString(cursor.getColumnIndex("Nombre"));
                String url = cursor.getString(cursor.getColumnIndex("url"));
                String dutyFreeVertical = cursor.getString(cursor.getColumnIndex("dutyFreeVertical"));
                String dutyFreeHorizontal = cursor.getString(cursor.getColumnIndex("dutyFreeHorizontal"));
                categoriaPublicidadGrupo = new CategoriaPublicidadGrupos(nombre, url, dutyFreeVertical, dutyFreeHorizontal);
            }
            cursor.close();
        }
        return categoriaPublicidadGrupo;


    }

    /**
     * Same filter as getCategoriasByGrupo, but only counts the rows.
     */
    public boolean grupoHasCategorias(Grupo grupo) {
        boolean tieneCategoria = false;
        String selection = "URL_Grupo=?";
        String[] selectionArgs = {grupo.getUrlAndroid()};
        Cursor cursor = db.query("TCategoriasPublicaciones", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                tieneCategoria = true;
            }
            cursor.close();
        }
        return tieneCategoria;
    }

    public boolean grupoHasPublications(Grupo grupo) {
        boolean tienePublicaciones = false;
        // Plain = compares case-sensitively, unlike the LIKE in getPublicacionesByGrupo, so a
        // title differing only in case is found by that method but not by this one.
        String selection = "nombreGrupo" + "=?";
        String[] selectionArgs = {grupo.getTitulo()};
        Cursor cursor = db.query("TPublicaciones_Grupo_Home", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                tienePublicaciones = true;
            }
            cursor.close();
        }
        return tienePublicaciones;
    }


    /**
     * Reads back the fourteen columns written by getPublicacionGrupoHomeCV; nombreGrupo is not
     * read into the object.
     */
    private PublicacionGrupoHome getPublicacionGrupoHomeByCursor(Cursor cursor) {
        String nombre = cursor.getString(cursor.getColumnIndex("Nombre"));
        String color = cursor.getString(cursor.getColumnIndex("Color"));
        String imagen = cursor.getString(cursor.getColumnIndex("Imagen"));
        int categoria = cursor.getInt(cursor.getColumnIndex("Categoria"));
        // A missing TituloMensual column throws here, while the other lookups use getColumnIndex,
        // which gives -1 for a missing column.
        String tituloMensual = cursor.getString(cursor.getColumnIndexOrThrow("TituloMensual"));
        String tituloAnual = cursor.getString(cursor.getColumnIndex("TituloAnual"));
        String cuotaMensual = cursor.getString(cursor.getColumnIndex("CuotaMensual"));
        String cuotaAnual = cursor.getString(cursor.getColumnIndex("CuotaAnual"));
        String urlAndroid = cursor.getString(cursor.getColumnIndex("UrlAndroid"));
        String urlSmartphone = cursor.getString(cursor.getColumnIndex("UrlSmartphone"));
        boolean android = cursor.getInt(cursor.getColumnIndex("Android")) == 1;
        boolean smartphone = cursor.getInt(cursor.getColumnIndex("Smartphone")) == 1;
        String idPublicacion = cursor.getString(cursor.getColumnIndex("idPublicacion"));
        String urlCompra = cursor.getString(cursor.getColumnIndex("urlCompra"));
        return new PublicacionGrupoHome(nombre, color, imagen, categoria, tituloMensual, tituloAnual, cuotaMensual, cuotaAnual, urlAndroid, urlSmartphone, android, smartphone, idPublicacion, urlCompra);
    }

    private ContentValues getPublicacionGrupoHomeCV(PublicacionGrupoHome publicacionGrupo, Grupo grupo) {
        ContentValues cv = new ContentValues();
        cv.put("Nombre", publicacionGrupo.getNombre());
        cv.put("Color", publicacionGrupo.getColor());
        cv.put("Imagen", publicacionGrupo.getImagen());
        cv.put("Categoria", publicacionGrupo.getCategoria());
        cv.put("TituloMensual", publicacionGrupo.getTituloMensual());
        cv.put("TituloAnual", publicacionGrupo.getTituloAnual());
        cv.put("CuotaMensual", publicacionGrupo.getCuotaMensual());
        cv.put("CuotaAnual", publicacionGrupo.getCuotaAnual());
        cv.put("UrlAndroid", publicacionGrupo.getUrlAndroid());
        cv.put("UrlSmartphone", publicacionGrupo.getUrlSmartphone());
        cv.put("Android", publicacionGrupo.isAndroid() ? 1 : 0);
        cv.put("Smartphone", publicacionGrupo.isSmartphone() ? 1 : 0);
        cv.put("idPublicacion", publicacionGrupo.getIdPublicacion());
        cv.put("urlCompra", publicacionGrupo.getUrlCompra());
        // The owning group's title is stored with each row; getPublicacionesByGrupo,
        // getPublicacionesSmartphoneByGrupo and grupoHasPublications filter on it.
        cv.put("nombreGrupo", grupo.getTitulo());
        return cv;
    }

    private ContentValues getCategoriaCV(Categoria categoria, Grupo grupo) {
        ContentValues cv = new ContentValues();
        cv.put("Nombre", categoria.getNombre());
        cv.put("Value", categoria.getValue());
        // Keyed by the group's Android URL, not its title, unlike the publication rows.
        cv.put("URL_Grupo", grupo.getUrlAndroid());

        return cv;

    }

    /**
     * Entrada en la tabla CategoriaPublicidadGrupos
     */
    private ContentValues getCategoriaGruposCV(CategoriaPublicidadGrupos catPublGrupo) {
        // Its four fields map one to one onto the TCategoriasGrupo columns read back in
        // getCategoriaPublicidadByGrupo.
        ContentValues cv = new ContentValues();

        cv.put("Nombre", catPublGrupo.getNombre());
        cv.put("url", catPublGrupo.getUrl());
        cv.put("dutyFreeVertical", catPublGrupo.getDutyFreeVertical());
        cv.put("dutyFreeHorizontal", catPublGrupo.getDutyFreeHorizontal());

        return cv;

    }


}
