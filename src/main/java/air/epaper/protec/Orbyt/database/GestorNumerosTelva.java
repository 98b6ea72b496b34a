/*
 * Stores the list of Telva issues in the Numeros_Telva table and answers lookups by year and
 * month. insertNumeros writes rows built by getNumeroTelvaCV. The read methods map rows back with
 * getNumeroTelvaByCursor or read single columns, using the same column names. One shared instance
 * holds the SQLiteDatabase obtained from DBHelper.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.publicacion.NumeroTelva;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GestorNumerosTelva {

    private LogManager logManager = new LogManager(GestorNumerosTelva.class.getName());
    private static GestorNumerosTelva dao = null;
    private SQLiteDatabase db;

    private GestorNumerosTelva(Context context) {
        DBHelper dbHelper = DBHelper.getInstance(context);
        db = dbHelper.open(context);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static GestorNumerosTelva getInstance(Context context) {

        if (dao == null) {
            dao = new GestorNumerosTelva(context);
        }
        return dao;
    }

    /**
     * Each issue is inserted on its own, without a transaction. insert returns -1 instead of
     * throwing on failure, so a row that cannot be stored is skipped and the rest are still
     * written.
     */
    public void insertNumeros(ArrayList<NumeroTelva> numeros) {

        for (NumeroTelva numero : numeros) {
            db.insert("Numeros_Telva", null, getNumeroTelvaCV(numero));
        }
    }


    /**
     * The distinct flag returns each year once, newest first: issues from 2019, 2019 and 2020 give
     * [2020, 2019].
     */
    public ArrayList<Integer> getYears() {

        ArrayList<Integer> years = new ArrayList<>();
        String columns[] = {"Year"};
        //Consultar sin repetidos
        Cursor cursor = db.query(true, "Numeros_Telva", columns, null, null, null, null, "Year DESC", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                years.add(cursor.getInt(cursor.getColumnIndex("Year")));
            }
            cursor.close();
        }

        return years;
    }

    /**
     * @return lista de año(tipo String) en los que salio la telva.
     */
    public ArrayList<String> getYearsInString() {

        // Runs the same distinct, descending query as getYears, converting each year to text.
        ArrayList<String> years = new ArrayList<>();
        String columns[] = {"Year"};
        //Consultar sin repetidos
        Cursor cursor = db.query(true, "Numeros_Telva", columns, null, null, null, null, "Year DESC", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                years.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("Year"))));
            }
            cursor.close();
        }

        return years;
    }

    /**
     * Month names of one year are ordered by the stored posicionMes rather than alphabetically, so
     * that column decides the calendar order.
     */
    public ArrayList<String> getMesesByYear(int year) {

        ArrayList<String> numeros = new ArrayList<>();
        String columns[] = {"Mes"};
        String args[] = {String.valueOf(year)};
        Cursor cursor = db.query("Numeros_Telva", columns, "Year=?", args, null, null, "posicionMes ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                numeros.add(cursor.getString(cursor.getColumnIndex("Mes")));
            }
            cursor.close();
        }

        return numeros;
    }


    public ArrayList<NumeroTelva> getNumerosByYear(int year) {

        ArrayList<NumeroTelva> numeros = new ArrayList<>();
        String args[] = {String.valueOf(year)};

        Cursor cursor = db.query("Numeros_Telva", null, "Year=?", args, null, null, "posicionMes ASC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                numeros.add(getNumeroTelvaByCursor(cursor));
            }
            cursor.close();
        }

        return numeros;
    }


    /**
     * Returns the first row matching both month name and year, or null when there is none; mes
     * must equal the stored Mes value.
     */
    public NumeroTelva getNumeroByMesAndYear(String mes, int year) {

        NumeroTelva numeroTelva = null;

        String args[] = {mes, String.valueOf(year)};
        Cursor cursor = db.query("Numeros_Telva", null, "Mes=? AND Year=?", args, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                numeroTelva = getNumeroTelvaByCursor(cursor);
            }
            cursor.close();
        }

        return numeroTelva;
    }

    /**
     * True when the table holds any row at all; the row count is also logged at verbose level.
     */
    public boolean areTelvaNumbersDownloaded() {

        boolean descargados = false;

        Cursor cursor = db.query("Numeros_Telva", null, null, null, null, null, null);
        if (cursor != null) {
            descargados = cursor.getCount() > 0;
            logManager.verbose("Números: " + cursor.getCount());
            cursor.close();
        }

        return descargados;
    }

    /**
     * Obtiene el numeroTelva de la fila actual del cursor.
     */
    private NumeroTelva getNumeroTelvaByCursor(Cursor c) {
        String mes = c.getString(c.getColumnIndex("Mes"));
        int year = c.getInt(c.getColumnIndex("Year"));
        int posicionMes = c.getInt(c.getColumnIndex("posicionMes"));
        String portada = c.getString(c.getColumnIndex("Portada"));
        String urlKiosko = c.getString(c.getColumnIndex("UrlKiosko"));
        return new NumeroTelva(mes, year, posicionMes, portada, urlKiosko);
    }

    /**
     * Writes the same five columns that getNumeroTelvaByCursor reads back.
     */
    private ContentValues getNumeroTelvaCV(NumeroTelva numeroTelva) {
        ContentValues newContentValues = new ContentValues();
        newContentValues.put("Mes", numeroTelva.getMes());
        newContentValues.put("Year", numeroTelva.getYear());
        newContentValues.put("posicionMes", numeroTelva.getPosicionMes());
        newContentValues.put("Portada", numeroTelva.getPortada());
        newContentValues.put("UrlKiosko", numeroTelva.getUrlKiosko());

        return newContentValues;
    }
}
