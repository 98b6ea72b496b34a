/*
 * Stores and reads kiosko configuration in SQLite: each kiosko row goes in TKiosko, its edition
 * names in TEdiciones_kiosko, its buttons in TBotones, and its photo galleries in TGalerias with
 * their photos in TFotos. Insert methods turn model objects into ContentValues through the private
 * get...CV builders. Read methods rebuild the same objects through the get...ByCursor helpers, so
 * the column names in each pair must stay in step. Child rows are tied to a kiosko by its Nombre,
 * and photos are tied to a gallery by the row id returned when the gallery is inserted. All
 * methods share the one SQLiteDatabase opened by the single instance.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.kiosko.Boton;
import air.epaper.protec.Orbyt.modelo.kiosko.Botones;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Foto;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.GaleriaFotos;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GestorKioskos {

    private final SQLiteDatabase db;
    private LogManager logManager = new LogManager(GestorKioskos.class.getName());
    /**
     * Single shared instance, set on the first getInstance call and never reset by this class.
     */
    private static GestorKioskos dao = null;

    private GestorKioskos(Context context) {
        DBHelper dbHelper = DBHelper.getInstance(context);
        db = dbHelper.open(context);
    }

    /**
     * Only the first call's context is used to open the database; later calls return the same
     * instance and ignore the argument.
     */
    public static GestorKioskos getInstance(Context context) {

        if (dao == null) {
            dao = new GestorKioskos(context);
        }
        return dao;
    }

    /**
     * Wraps every kiosko insert in one transaction so the batch is committed together.
     * insertKiosko catches its own exceptions, so a failing kiosko does not reach this catch and
     * the transaction is still marked successful. Only an exception raised outside insertKiosko,
     * such as iterating a null list, rolls the whole batch back and is logged.
     */
    public void insertAllKioskos(ArrayList<Kiosko> kioskos) {

        db.beginTransaction();
        try {
            for (Kiosko kiosko : kioskos) {
                insertKiosko(kiosko);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logManager.error(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Inserts the kiosko row and then one TEdiciones_kiosko row per edition name, each keyed by
     * the kiosko's Nombre.
     */
    private void insertKiosko(Kiosko kiosko) {

        try {
            // insert reports a failure by returning -1 rather than throwing, so the edition rows
            // below are still attempted even if this row was not stored.
            db.insert("TKiosko", null, getQuioscoCV(kiosko));

            //Se insertan las ediciones
            for (String edicion : kiosko.getEdiciones()) {
                ContentValues newContentValues = new ContentValues();
                newContentValues.put("Nombre_edicion", edicion);
                newContentValues.put("Nombre_kiosko", kiosko.getNombre());
                // insertOrThrow throws on a constraint violation, and the catch below then skips
                // this kiosko's remaining editions. Rows already inserted stay in the transaction:
                // with editions A, B, C where B violates a constraint, A is kept and C is never
                // inserted.
                db.insertOrThrow("TEdiciones_kiosko", null, newContentValues);
            }
        } catch (SQLiteConstraintException e) {
            Log.d(GestorKioskos.class.getName(), "insertKiosko: " + e.getMessage());
        } catch (Exception e) {
            Log.d(GestorKioskos.class.getName(), "insertKiosko - Exception: " + e);
        }
    }

    /**
     * Inserts all buttons of one kiosko in a single transaction, each row carrying the kiosko's
     * Nombre so getBotonesByKiosko and kioskoHasBotones can find them. An exception thrown while
     * building or inserting a row rolls back every button of the call.
     */
    public void insertarBotones(Botones botones, Kiosko kiosko) {

        db.beginTransaction();
        try {
            for (Boton boton : botones.getListaBotones()) {
                db.insert("TBotones", null, getBotonCV(boton, kiosko));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            logManager.error(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Inserts each gallery and then its photos in one transaction; an exception anywhere rolls
     * back all galleries of the call.
     */
    public void insertarGalerias(ArrayList<GaleriaFotos> galerias, Kiosko kiosko) {

        db.beginTransaction();
        try {
            for (GaleriaFotos galeriaFotos : galerias) {
                // The new gallery's row id is kept and written into each photo's id_galeria, which
                // is how getGaleriaByCursor later finds the photos by the gallery's _id.
                long id_galeria = db.insert("TGalerias", null, getGaleriaCV(galeriaFotos, kiosko));

                for (Foto foto : galeriaFotos.getListaFotos()) {
                    db.insert("TFotos", null, getFotoCV(foto, id_galeria));
                }
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            logManager.error(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }



    /**
     * Returns every kiosko in table order, with no filter and no sort; each row also triggers a
     * query for its editions inside getKioskoByCursor.
     */
    public ArrayList<Kiosko> getKioskos() {

        ArrayList<Kiosko> kioskos = new ArrayList<>();
        Cursor cursor = db.query("TKiosko", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                kioskos.add(getKioskoByCursor(cursor));
            }
            cursor.close();
        }

        return kioskos;
    }

    /**
     * Se seleccionan aquellos kioskos que tengan mas de una edicion asociada,
     * es decir, los kioskos complejos.
     */
    public ArrayList<Kiosko> getKioskosWithEdiciones() {

        ArrayList<Kiosko> kioskosListWithEdiciones = new ArrayList<>();

        String query = "SELECT k.* "
                + " FROM TKiosko k "
                + " INNER JOIN "
                + " (SELECT Nombre_kiosko FROM TEdiciones_kiosko GROUP BY Nombre_kiosko HAVING count(*)>1) AS e "
                + " ON k.Nombre=e.Nombre_kiosko"
                + " WHERE tipo=?"
                + " ORDER BY Nombre COLLATE NOCASE ASC;";

        // Only kioskos whose tipo is P qualify. The subquery keeps names with at least two edition
        // rows, so a kiosko with editions A and B is returned and one with only A is not. Results
        // are sorted by Nombre ignoring case.
        String args[] = {"P"};
        Cursor cursor = db.rawQuery(query, args);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                kioskosListWithEdiciones.add(getKioskoByCursor(cursor));
            }
            cursor.close();
        }

        return kioskosListWithEdiciones;
    }

    /**
     * Devuelve el kiosko cuya url coincide con la de la publicación
     * que se pasa por parametro.
     *
     * @param publicacionGrupoHome objeto publicación
     * @return kiosko asociado, o null si no hay ninguno.
     */
    public Kiosko getKioskoByPublicacionGrupoHome(PublicacionGrupoHome publicacionGrupoHome) {

        Kiosko kiosko = null;
        // Scans all kioskos and compares URLs in Java rather than SQL, stopping at the first
        // match.
        Cursor cursor = db.query("TKiosko", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Kiosko temp = getKioskoByCursor(cursor);

                // Both URLs drop every slash and surrounding whitespace before comparing, so
                // "/diario/" and "diario" match; the comparison stays case-sensitive.
                String kioskoDbUrl = temp.getUrl().replace("/", "").trim();
                String publicacionUrl = publicacionGrupoHome.getUrlAndroid().replace("/", "").trim();

                if (kioskoDbUrl.equals(publicacionUrl)) {
                    kiosko = temp;
                    break;
                }
            }
            cursor.close();
        }

        return kiosko;
    }

    /**
     * Returns null for a null url or when no row matches; otherwise it returns the first matching
     * row.
     */
    public Kiosko getKioskoByURL(String url) {

        Kiosko kiosko = null;

        if (url == null) {
            return null;
        }

        //Limpia la url
        if (url.contains("?")) {
            int index = url.indexOf("?");
            url = url.substring(0, index);
        }


        url = url.replace("/", "");
        String args[] = {url};
        // Slashes are removed on both sides so the stored Url and the argument compare in the same
        // form. Because LIKE is used, SQLite matches ASCII letters without regard to case, and any
        // % or _ in the url acts as a wildcard.
        Cursor cursor = db.query("TKiosko", null, "replace(Url, '/','') LIKE ?", args, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                kiosko = getKioskoByCursor(cursor);
            }
            cursor.close();
        }

        return kiosko;

    }

    /**
     * Reads only the edition names of one kiosko by its Nombre, the same lookup getKioskoByCursor
     * does for each kiosko it builds.
     */
    public ArrayList<String> getEdicionesByKiosko(Kiosko kiosko) {

        ArrayList<String> ediciones = new ArrayList<>();
        String[] columnas = {"Nombre_edicion"};
        String args[] = {kiosko.getNombre()};
        Cursor cursor = db.query("TEdiciones_kiosko", columnas, "Nombre_kiosko=?", args, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ediciones.add(cursor.getString(cursor.getColumnIndexOrThrow("Nombre_edicion")));
            }
            cursor.close();
        }

        return ediciones;

    }

    public ArrayList<Boton> getBotonesByKiosko(Kiosko kiosko) {

        ArrayList<Boton> botones = new ArrayList<>();
        String args[] = {kiosko.getNombre()};
        Cursor cursor = db.query("TBotones", null, "Nombre_kiosko=?", args, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                botones.add(getBotonByCursor(cursor));
            }
            cursor.close();
        }

        return botones;

    }

    /**
     * Maps one TBotones row back to a Boton, reading the columns getBotonCV writes;
     * Pantalla_completa is true only when the stored value is 1.
     */
    private Boton getBotonByCursor(Cursor cursor) {

        String texto = cursor.getString(cursor.getColumnIndexOrThrow("texto"));
        String imagen = cursor.getString(cursor.getColumnIndexOrThrow("Imagen"));
        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        boolean pantallaCompleta = cursor.getInt(cursor.getColumnIndexOrThrow("Pantalla_completa")) == 1;

        return new Boton(texto, imagen, url, pantallaCompleta);
    }


    /**
     * Builds a Kiosko from the current row, reading the same columns getQuioscoCV writes.
     * Selector, Botonera and edicionesIndividuales are stored as 1 or 0, and any value other than
     * 1 reads as false.
     */
    private Kiosko getKioskoByCursor(Cursor cursor) {

        String nombre = cursor.getString(cursor.getColumnIndexOrThrow("Nombre"));
        String tpu = cursor.getString(cursor.getColumnIndexOrThrow("tpu"));
        String url = cursor.getString(cursor.getColumnIndexOrThrow("Url"));
        String hemeroteca = cursor.getString(cursor.getColumnIndexOrThrow("hemeroteca"));
        String fotos = cursor.getString(cursor.getColumnIndexOrThrow("urlFotos"));
        String videos = cursor.getString(cursor.getColumnIndexOrThrow("urlVideos"));
        String edicionPorDefecto = cursor.getString(cursor.getColumnIndexOrThrow("defaultEdition"));
        boolean selector = cursor.getInt(cursor.getColumnIndexOrThrow("Selector")) == 1;
        String itemSelector = cursor.getString(cursor.getColumnIndexOrThrow("itemSelector"));
        boolean botonera = cursor.getInt(cursor.getColumnIndexOrThrow("Botonera")) == 1;
        String botonDutyFree = cursor.getString(cursor.getColumnIndexOrThrow("botonDutyFree"));
        String otrosBotones = cursor.getString(cursor.getColumnIndexOrThrow("otrosBotones"));
        String dutyFreeHorizontal = cursor.getString(cursor.getColumnIndexOrThrow("dutyFreeHorizontal"));
        String dutyFreeVertical = cursor.getString(cursor.getColumnIndexOrThrow("dutyFreeVertical"));
        String tipo = cursor.getString(cursor.getColumnIndexOrThrow("tipo"));
        boolean esEdicionIndividual = cursor.getInt(cursor.getColumnIndexOrThrow("edicionesIndividuales")) == 1;

        ArrayList<String> ediciones = new ArrayList<>();
        String args[] = {nombre};
        // A second cursor runs per kiosko to load its editions, so reading n kioskos costs n + 1
        // queries; the outer cursor's position is not touched.
        Cursor cursorEdiciones = db.query("TEdiciones_kiosko", null, "Nombre_kiosko=?", args, null, null, null);
        if (cursorEdiciones != null) {
            while (cursorEdiciones.moveToNext()) {
                ediciones.add(cursorEdiciones.getString(cursorEdiciones.getColumnIndexOrThrow("Nombre_edicion")));
            }
            cursorEdiciones.close();
        }

        return new Kiosko(nombre, tpu, ediciones, url, hemeroteca, fotos, videos, edicionPorDefecto, selector,
                itemSelector, botonera, botonDutyFree, otrosBotones, dutyFreeHorizontal, dutyFreeVertical, tipo, esEdicionIndividual);
    }

    /**
     * True when at least one TBotones row carries this kiosko's Nombre; false when there are none
     * or the query returns no cursor.
     */
    public boolean kioskoHasBotones(Kiosko kiosko) {
        String args[] = {kiosko.getNombre()};
        Cursor cursor = db.query("TBotones", null, "Nombre_kiosko=?", args, null, null, null);
        if (cursor != null) {
            boolean tieneBotones = cursor.getCount() > 0;
            cursor.close();
            return tieneBotones;
        }
        return false;
    }


    /**
     * Galleries are matched on the Nombre_Kiosko column written by getGaleriaCV, and each gallery
     * then loads its photos through getGaleriaByCursor.
     */
    public ArrayList<GaleriaFotos> getGaleriasByKiosko(Kiosko kiosko) {
        ArrayList<GaleriaFotos> galerias = new ArrayList<>();
        String[] argumentos = {kiosko.getNombre()};
        Cursor cursor = db.query("TGalerias", null, "Nombre_Kiosko=?", argumentos, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                galerias.add(getGaleriaByCursor(cursor));
            }
            cursor.close();
        }

        return galerias;

    }


    /**
     * The gallery's _id is read only to query its photos through id_galeria; it is not passed to
     * GaleriaFotos.
     */
    private GaleriaFotos getGaleriaByCursor(Cursor c) {

        int id = c.getInt(c.getColumnIndexOrThrow("_id"));
        String nombre = c.getString(c.getColumnIndexOrThrow("Nombre"));
        String carpeta = c.getString(c.getColumnIndexOrThrow("Carpeta"));
        String url = c.getString(c.getColumnIndexOrThrow("Url"));
        int orden = c.getInt(c.getColumnIndexOrThrow("Orden"));
        ArrayList<Foto> fotos = new ArrayList<>();
        String[] argumentos = {String.valueOf(id)};
        Cursor cursor = db.query("TFotos", null, "id_galeria=?", argumentos, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String pie = cursor.getString(cursor.getColumnIndexOrThrow("Pie"));
                String nombre_jpg = cursor.getString(cursor.getColumnIndexOrThrow("Nombre_jpg"));
                fotos.add(new Foto(pie, nombre_jpg));
            }
            cursor.close();
        }

        return new GaleriaFotos(nombre, carpeta, url, orden, fotos);

    }

    private ContentValues getQuioscoCV(Kiosko kiosko) {

        ContentValues newContentValues = new ContentValues();
        newContentValues.put("Nombre", kiosko.getNombre());
        newContentValues.put("tpu", kiosko.getTpu());
        newContentValues.put("Url", kiosko.getUrl());
        newContentValues.put("hemeroteca", kiosko.getHemeroteca());
        newContentValues.put("urlFotos", kiosko.getFotos());
        newContentValues.put("urlVideos", kiosko.getVideos());
        newContentValues.put("defaultEdition", kiosko.getEdicionPorDefecto());
        newContentValues.put("Selector", kiosko.isSelector() ? 1 : 0);
        newContentValues.put("itemSelector", kiosko.getItemSelector());
        newContentValues.put("Botonera", kiosko.hasBotonera() ? 1 : 0);
        newContentValues.put("botonDutyFree", kiosko.getBotonDutyFree());
        newContentValues.put("otrosBotones", kiosko.getOtrosBotones());
        newContentValues.put("dutyFreeHorizontal", kiosko.getDutyFreeHorizontal());
        newContentValues.put("dutyFreeVertical", kiosko.getDutyFreeVertical());
        newContentValues.put("tipo", kiosko.getTipo());
        // The model's isEpi flag is stored in edicionesIndividuales and read back as
        // esEdicionIndividual.
        newContentValues.put("edicionesIndividuales", kiosko.isEpi() ? 1 : 0);

        return newContentValues;
    }

    private ContentValues getBotonCV(Boton boton, Kiosko kiosko) {

        ContentValues newContentValues = new ContentValues();
        newContentValues.put("texto", boton.getTexto());
        newContentValues.put("Imagen", boton.getImagen());
        newContentValues.put("url", boton.getUrl());
        newContentValues.put("Pantalla_completa", boton.isPantallaCompleta() ? 1 : 0);
        newContentValues.put("Nombre_kiosko", kiosko.getNombre());
        return newContentValues;
    }

    private ContentValues getFotoCV(Foto foto, long id_galeria) {

        ContentValues newContentValues = new ContentValues();
        newContentValues.put("id_galeria", id_galeria);
        newContentValues.put("Nombre_jpg", foto.getNombreFoto());
        newContentValues.put("Pie", foto.getPie());

        return newContentValues;
    }


    private ContentValues getGaleriaCV(GaleriaFotos galeriaFotos, Kiosko kiosko) {

        ContentValues newContentValues = new ContentValues();
        newContentValues.put("Nombre", galeriaFotos.getNombre());
        newContentValues.put("Carpeta", galeriaFotos.getCarpeta());
        newContentValues.put("Url", galeriaFotos.getUrl());
        newContentValues.put("Orden", galeriaFotos.getOrden());
        newContentValues.put("Nombre_Kiosko", kiosko.getNombre());
        return newContentValues;

    }


}
