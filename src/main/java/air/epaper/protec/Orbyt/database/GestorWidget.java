/*
 * Keeps the widget's news items in the TNoticiasWidget table: a list is inserted in one
 * transaction, read back whole, and removed all at once. Like GestorSD, it is a lazily created
 * singleton whose database handle comes from DBHelper on first use. The table is read without a
 * filter or ordering, so getNoticias returns every stored row in the order SQLite yields them.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.widget.Noticia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GestorWidget {
    /**
     * Created on the first getInstance call; the context of later calls is ignored.
     */
    private static GestorWidget instance;
    private SQLiteDatabase db;
    private LogManager logManager = new LogManager(GestorWidget.class.getName());

    private GestorWidget(Context context) {
        db = DBHelper.getInstance(context).open(context);
    }

    public static GestorWidget getInstance(Context context) {
        if (instance == null)
            instance = new GestorWidget(context);
        return instance;
    }

    /**
     * Inserts each item inside one transaction, so an exception rolls back the whole batch; it is
     * logged and not rethrown. Existing rows are kept, so inserting the same list twice stores it
     * twice unless deleteNoticias runs first.
     */
    public void insertarNoticias(ArrayList<Noticia> noticias) {
        db.beginTransaction();
        try {
            for (Noticia noticia : noticias) {
                insertarNoticia(noticia);
            }
            db.setTransactionSuccessful();
        } catch (Exception exp) {
            logManager.error(exp.getClass().getName() + ": " + exp.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Called only from insertarNoticias, so it runs inside that method's transaction.
     */
    private void insertarNoticia(Noticia noticia) {
        db.insert("TNoticiasWidget", null, getNoticiaCV(noticia));
    }

    public ArrayList<Noticia> getNoticias() {
        ArrayList<Noticia> noticias = new ArrayList<Noticia>();
        Cursor mCursor = db.query("TNoticiasWidget", null, null, null, null, null, null);
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                noticias.add(getNoticiaByCursor(mCursor));
            }
            mCursor.close();
        }

        return noticias;
    }

    /**
     * The where clause "1" is true for every row, so the table is emptied.
     */
    public void deleteNoticias() {
        db.delete("TNoticiasWidget", "1", null);
    }

    private Noticia getNoticiaByCursor(Cursor cursor) {
        String titulo = cursor.getString(cursor.getColumnIndex("Titulo"));

        String descripcion = cursor.getString(cursor.getColumnIndex("Descripcion"));

        // Only 1 reads as true, matching the 1 or 0 written by getNoticiaCV.
        boolean abrirAplicacion = cursor.getInt(cursor.getColumnIndex("Abrir_Aplicacion")) == 1;

        String urlWeb = cursor.getString(cursor.getColumnIndex("Url_Web"));

        String icono = cursor.getString(cursor.getColumnIndex("Icono"));

        String imagen = cursor.getString(cursor.getColumnIndex("Imagen"));

        return new Noticia(titulo, descripcion, abrirAplicacion, urlWeb, icono, imagen);
    }

    private ContentValues getNoticiaCV(Noticia noticia) {
        ContentValues detailContentValues = new ContentValues();
        detailContentValues.put("Titulo", noticia.getTitulo());

        detailContentValues.put("Descripcion", noticia.getDescripcion());

        detailContentValues.put("Abrir_Aplicacion", noticia.isAbrirAplicacion() ? 1 : 0);

        detailContentValues.put("Url_Web", noticia.getUrlWeb());

        detailContentValues.put("Icono", noticia.getIcono());

        detailContentValues.put("Imagen", noticia.getImagen());

        return detailContentValues;
    }
}
