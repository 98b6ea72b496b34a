/*
 * Stores contracts in the TContratos table of the database DBHelper opens and reads them back as
 * Contrato objects. getContratoCV and getContratoByCursor map the same twelve columns in both
 * directions, so a column added to one must be added to the other. insertarContratos writes a
 * batch in one transaction, skipping any contract whose _id and Id_Producto pair is already
 * stored, while isPublicacionPurchased checks a publication against Id_Producto alone. One
 * instance, made on the first getInstance call, is kept in a static field and holds the open
 * database for all methods.
 */
package air.epaper.protec.Orbyt.database;

import air.epaper.protec.Orbyt.modelo.contratos.Contrato;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;

public class GestorContratos {
    private static GestorContratos instance;
    private final SQLiteDatabase db;
    private LogManager logManager = new LogManager(GestorContratos.class.getName());

    private GestorContratos(Context ctx) {
        DBHelper helper = DBHelper.getInstance(ctx);
        db = helper.open(ctx);
    }


    /**
     * Only the first call's context is used to open the database; later calls return the same
     * instance whatever context they pass.
     */
    public static GestorContratos getInstance(Context ctx) {
        if (instance == null) {
            instance = new GestorContratos(ctx);
        }
        return instance;
    }

    /**
     * The duplicate check runs before each insert inside the same transaction, so it sees rows
     * inserted earlier in this batch and a contract repeated in the list is stored only once.
     */
    public void insertarContratos(ArrayList<Contrato> contratos) {
        db.beginTransaction();
        try {
            for (Contrato contrato : contratos) {
                if (!alreadyExists(contrato.getId(), contrato.getIdProducto())) {
                    insertarContrato(contrato);
                }
            }
            //Seteamos en la transaccion la epserada como terminada para que se apliquen los cambios en la BBDD
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Any exception skips setTransactionSuccessful, so endTransaction rolls back every
            // insert of this batch, including those made before the failure; the caller only sees
            // a log line.
            logManager.error(e.getClass().getName() + ": " + e.getMessage());
        } finally {
            //Cerramos la transaccion
            db.endTransaction();
        }

    }

    private void insertarContrato(Contrato contrato) {
        db.insert("TContratos", null, getContratoCV(contrato));
    }

    public ArrayList<Contrato> getContratos() {
        ArrayList<Contrato> contratos = new ArrayList<>();
        Cursor cursor = db.query("TContratos", null, null, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contratos.add(getContratoByCursor(cursor));
            }
            cursor.close();
        }
        return contratos;
    }

    /**
     * Matches both keys, so the same _id under another product is a separate row; for example (7,
     * 3) and (7, 4) are both kept.
     */
    public ArrayList<Contrato> getContratos(int contratoId, int productoId) {
        ArrayList<Contrato> contratos = new ArrayList<>();
        String selection = "_id=? and Id_Producto=?";
        String[] selectionArgs = {String.valueOf(contratoId), String.valueOf(productoId)};
        Cursor cursor = db.query("TContratos", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contratos.add(getContratoByCursor(cursor));
            }
            cursor.close();
        }
        return contratos;
    }

    /**
     * Loads the full matching rows only to test whether there is at least one; true when a row has
     * both ids.
     */
    public boolean alreadyExists(int contratoId, int productoId) {
        boolean yaExiste = false;
        ArrayList<Contrato> contratos = getContratos(contratoId, productoId);
        if (contratos != null && !contratos.isEmpty()) {
            yaExiste = true;
        }
        return yaExiste;
    }

    /**
     * Takes the segment after the last underscore of the publication id and looks for any contract
     * with that Id_Producto; for example "12_345" queries Id_Producto=345, and an id without an
     * underscore is used whole. Contract type and Fecha_fin are not checked.
     */
    public boolean isPublicacionPurchased(PublicacionGrupoHome publicacionGrupo) {
        boolean isPurchased = false;
        String selection = "Id_Producto=?";
        String[] selectionArgs = new String[1];
        String[] idPublicacionSplited = publicacionGrupo.getIdPublicacion().split("_");
        String idPublicacion = idPublicacionSplited[idPublicacionSplited.length - 1];
        selectionArgs[0] = idPublicacion;// Necesitamos el ultimo ID siempre
        Cursor cursor = db.query("TContratos", null, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isPurchased = true;
            }
            cursor.close();
        }
        return isPurchased;
    }

    private Contrato getContratoByCursor(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String tipo = cursor.getString(cursor.getColumnIndex("Tipo"));
        long fechaFin = cursor.getLong(cursor.getColumnIndex("Fecha_fin"));
        String publicacion = cursor.getString(cursor.getColumnIndex("Publicacion"));
        int idProducto = cursor.getInt(cursor.getColumnIndex("Id_Producto"));
        int periodicidad = cursor.getInt(cursor.getColumnIndex("Periodicidad"));
        String descripcionBono = cursor.getString(cursor.getColumnIndex("Desc_bono"));
        int tipoPago = cursor.getInt(cursor.getColumnIndex("Tipo_pago"));
        // Booleans come back from the 0/1 integers written by getContratoCV; any stored value
        // other than 1 reads as false.
        boolean renovable = cursor.getInt(cursor.getColumnIndex("Renovable")) == 1;
        String mensualidad = cursor.getString(cursor.getColumnIndex("Mensualidad"));
        int idPromocionAsociada = cursor.getInt(cursor.getColumnIndex("Id_Promo_asociada"));
        boolean permanencia = cursor.getInt(cursor.getColumnIndex("Permanencia")) == 1;

        return new Contrato(id, tipo, fechaFin, publicacion, idProducto, periodicidad, descripcionBono, tipoPago, renovable, mensualidad, idPromocionAsociada, permanencia);


    }


    /**
     * Removes every row of TContratos, with no transaction of its own.
     */
    public void deleteContratos() {
        db.delete("TContratos", null, null);
    }


    private ContentValues getContratoCV(Contrato contrato) {
        ContentValues cv = new ContentValues();
        cv.put("_id", contrato.getId());
        cv.put("Tipo", contrato.getTipo());
        cv.put("Fecha_fin", contrato.getFechaFin());
        cv.put("Publicacion", contrato.getPublicacion());
        cv.put("Id_Producto", contrato.getIdProducto());
        cv.put("Periodicidad", contrato.getPeriodicidad());
        cv.put("Desc_bono", contrato.getDescripcionBono());
        cv.put("Tipo_pago", contrato.getTipoPago());
        cv.put("Renovable", contrato.isRenovable() ? 1 : 0);
        cv.put("Mensualidad", contrato.getMensualidad());
        cv.put("Id_Promo_asociada", contrato.getIdPromocionAsociada());
        cv.put("Permanencia", contrato.isPermanencia() ? 1 : 0);

        return cv;
    }
}
