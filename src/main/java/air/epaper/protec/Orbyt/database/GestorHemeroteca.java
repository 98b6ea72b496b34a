/*
 * Records, per kiosk URL, a start date string for the archive in one table of the database
 * DBHelper opens, and reads it back or clears the table. A single instance, created by the first
 * getInstance call, keeps the open database.
 */
package air.epaper.protec.Orbyt.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class GestorHemeroteca {
    private static GestorHemeroteca instance;
    private SQLiteDatabase db;

    private GestorHemeroteca(Context ctx) {
        DBHelper helper = DBHelper.getInstance(ctx);
        db = helper.open(ctx);
    }


    public static GestorHemeroteca getInstance(Context ctx) {

        if (instance == null) {
            instance = new GestorHemeroteca(ctx);
        }
        return instance;
    }


    public long insertQuiosco(String quiosco, String fecha) {
        try {

            ContentValues values = new ContentValues();
            values.put("url_quiosco", quiosco);
            values.put("Fecha", fecha);
            // insertOrThrow raises on a failed insert rather than returning -1; the catch logs it
            // and the method returns -1, otherwise the new row id.
            return db.insertOrThrow("Tabla_Fecha_Inicio_Hemeroteca", null, values);

        } catch (Exception ex) {
            Log.e(GestorHemeroteca.class.getName(), "IQ - Exception: " + ex.toString());
        }

        return -1;
    }

    public int deleteHemeroteca() {
        // The where clause "1" selects every row, and delete then returns how many were removed.
        return db.delete("Tabla_Fecha_Inicio_Hemeroteca", "1", null);
    }

    public String getFechaByQuiosco(String quiosco) {
        String fecha = "";
        Cursor cursor = null;
        String[] columns = {"Fecha"};
        String selection = "url_quiosco=?";
        String[] args = {quiosco};
        // Only the first matching row is read; with no match the method returns the empty string
        // it started with.
        cursor = db.query("Tabla_Fecha_Inicio_Hemeroteca", columns, selection, args, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                fecha = cursor.getString(cursor.getColumnIndex("Fecha"));

            }
            cursor.close();
        }
        return fecha;
    }

}
