package com.lanrelor.utils.logmanager;

import android.util.Log;

import java.util.List;

/*
 * Overloaded helpers that write lists, object arrays and primitive arrays to the log,
 * one entry per element, with optional range checks.
 */
public class LogManager {
    /**
     * When false, every method returns without logging anything, not even the null or empty
     * messages.
     */
    private boolean debugEnabled;
    private String tag;

    /**
     * Logs from indice1 to the end. A negative indice1 logs the whole list. An indice1 at or past
     * the size logs one message and no elements. Labels are 1-based, so index 2 is logged as
     * "prefijo 3: ...".
     */
    public void error(String prefijo, final List<?> lista, int indice1) {
        if (debugEnabled) {
            if (lista == null)
                Log.e(tag, "Error: La lista es nula");
            else if (lista.size() == 0)
                Log.e(tag, "La lista está vacía");
            else if (indice1 >= lista.size())
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
            else if (indice1 < 0) {
                // A negative start is treated as 0 rather than rejected.
                for(int i = 0; i < lista.size(); i++) {
                    Log.e(tag, prefijo + " " + (i+1) + ": " + lista.get(i).toString());
                }
            }
            else
                for(int i = indice1; i < lista.size(); i++) {
                    Log.e(tag, prefijo + " " + (i+1) + ": " + lista.get(i).toString());
                }
        }
    }

    /**
     * Logs elements indice1 through indice2 inclusive, labelled from 1. A negative indice1 starts
     * at the first element. An indice2 past the end is cut to the last element after a notice.
     * With five elements, (1, 10) logs indices 1 to 4 as "p 2" to "p 5", and (-3, 2) logs indices
     * 0 to 2 as "p 1" to "p 3".
     */
    public void error(String prefijo, final List<?> lista, int indice1, int indice2) {
        if(debugEnabled) {
            // The order of checks decides which message appears. On a five-element list, (7, 3)
            // reports the range as wrong before the start is ever compared with the size. Elements
            // in range must be non-null, since toString() is called on each.
            if(lista == null)
                Log.e(tag, "Error: La lista es nula");
            else if(lista.size() == 0)
                Log.e(tag, "La lista está vacía");
            else if(indice2 < indice1 || indice2 < 0)
                Log.e(tag, "El rango indicado es erróneo");
            else if(indice1 >= lista.size())
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
            else if(indice1 < 0) {
                // The start is treated as 0 here, so only the end can still be out of bounds.
                if(indice2 >= lista.size()) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = 0; i < lista.size(); i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
                else {
                    // indice2 is below the size here, so index indice2 itself is valid and
                    // included.
                    for(int i = 0; i <= indice2; i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
            else {
                // indice1 is already known to lie within the list, so only the end needs clamping.
                if(indice2 >= lista.size()) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = indice1; i < lista.size(); i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
                else {
                    // Both ends are inside the list and indice1 <= indice2, so at least one
                    // element is logged.
                    for(int i = indice1; i <= indice2; i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
        }
    }

    /**
     * The tag parameter shadows the field, so every line goes to the caller's tag instead of the
     * configured one. No range checks apply; the whole list is logged.
     */
    public void error(String tag, String prefijo, final List<?> lista) {
        if(debugEnabled) {
            if(lista == null)
                Log.e(tag, "Error: La lista es nula");
            else if(lista.size() == 0)
                Log.e(tag, "La lista está vacía");
            else
                for(int i = 0; i < lista.size(); i++)
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
        }
    }

    /**
     * Same rules as the single-index overload without a tag, but logged under the tag parameter,
     * which shadows the field.
     */
    public void error(String tag, String prefijo, final List<?> lista, int indice1) {
        if(debugEnabled) {
            if(lista == null)
                Log.e(tag, "Error: La lista es nula");
            else if(lista.size() == 0)
                Log.e(tag, "La lista está vacía");
            else if(indice1 >= lista.size())
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
            else if(indice1 < 0) {
                for(int i = 0; i < lista.size(); i++) {
                    Log.e(tag, prefijo + " " + (i+1) + ": " + lista.get(i).toString());
                }
            }
            else {
                for (int i = indice1; i < lista.size(); i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
        }
    }

    /**
     * Same range rules as the two-index overload without a tag, but logged under the tag
     * parameter, which shadows the field.
     */
    public void error(String tag, String prefijo, final List<?> lista, int indice1, int indice2) {
        if(debugEnabled) {
            if(lista == null)
                Log.e(tag, "Error: La lista es nula");
            else if(lista.size() == 0)
                Log.e(tag, "La lista está vacía");
            else if(indice2 < indice1 || indice2 < 0)
                Log.e(tag, "El rango indicado es erróneo");
            else if(indice1 >= lista.size())
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
            else if(indice1 < 0) {
                if(indice2 >= lista.size()) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = 0; i < lista.size(); i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
                else {
                    for(int i = 0; i <= indice2; i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
            else {
                if(indice2 >= lista.size()) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = indice1; i < lista.size(); i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
                else {
                    for(int i = indice1; i <= indice2; i++)
                        Log.e(tag, prefijo + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
        }
    }

    /**
     * Each line is labelled with the element's runtime simple class name. An Integer 7 at index 0
     * logs "Integer 1: 7", so every element must be non-null.
     */
    public void error(Object[] vector) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: La lista es nula");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
        }
    }

    /**
     * Logs from indice to the end with class-name labels. A negative indice means from the start,
     * and an indice at or past the length logs only a message.
     */
    public void error(Object[] vector, int indice) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
            else {
                for (int i = indice; i < vector.length; i++) {
                    Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
        }
    }

    /**
     * Same inclusive, clamped range as the list overloads, with each element labelled by its class
     * name. Mixed arrays therefore show a different label per line.
     */
    public void error(Object[] vector, int indice, int indice2) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice2 < indice || indice2 < 0)
                Log.e(tag, "El rango indicado es erróneo");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = 0; i < vector.length; i++)
                        Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
                else {
                    for(int i = 0; i <= indice2; i++)
                        Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
            else {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int i = indice; i < vector.length; i++)
                        Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
                else {
                    for(int i = indice; i <= indice2; i++)
                        Log.e(tag, vector[i].getClass().getSimpleName() + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
        }
    }

    /**
     * Uses prefijo in place of the class name, so elements of different types share one label.
     */
    public void error(String prefijo, Object[] vector) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
        }
    }

    /**
     * Same start rules as the class-name variant. Negative means from the first element, and a
     * start at or past the length logs only a message.
     */
    public void error(String prefijo, Object[] vector, int indice) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
            else {
                for (int i = indice; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
        }
    }

    /**
     * The loop variable here is j, and the bounds follow the same rules. The end is inclusive, a
     * negative start begins at 0, and an end past the length is cut to length - 1.
     */
    public void error(String prefijo, Object[] vector, int indice, int indice2) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice2 < indice || indice2 < 0)
                Log.e(tag, "El rango indicado es erróneo");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    // The whole array is logged, since both ends fell outside it.
                    for(int j = 0; j < vector.length; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
                else {
                    for(int j = 0; j <= indice2; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
            }
            else {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int j = indice; j < vector.length; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
                else {
                    for(int j = indice; j <= indice2; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
            }
        }
    }

    /**
     * The tag parameter shadows the field for every line, including the null and empty messages.
     */
    public void error(String tag, String prefijo, Object[] vector) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
        }
    }

    /**
     * Logs from indice to the end under the tag parameter, which shadows the field. A negative
     * indice logs everything.
     */
    public void error(String tag, String prefijo, Object[] vector, int indice) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                for (int i = 0; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
            else {
                for (int i = indice; i < vector.length; i++) {
                    Log.e(tag, prefijo + " " + (i + 1) + ": " + vector[i].toString());
                }
            }
        }
    }

    /**
     * Inclusive, clamped range logged under the tag parameter, which shadows the field. An
     * inverted range logs only the error message.
     */
    public void error(String tag, String prefijo, Object[] vector, int indice, int indice2) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El array es nulo");
            else if(vector.length == 0)
                Log.e(tag, "El array está vacío");
            else if(indice2 < indice || indice2 < 0)
                Log.e(tag, "El rango indicado es erróneo");
            else if(indice >= vector.length)
                Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
            else if(indice < 0) {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int j = 0; j < vector.length; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
                else {
                    for(int j = 0; j <= indice2; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
            }
            else {
                if(indice2 >= vector.length) {
                    Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for(int j = indice; j < vector.length; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
                else {
                    for(int j = indice; j <= indice2; j++)
                        Log.e(tag, prefijo + " " + (j + 1) + ": " + vector[j].toString());
                }
            }
        }
    }

    /**
     * The parameter is Object, so this branches on the runtime type, and each primitive array type
     * needs its own cast and loop. Anything else, including an Object[], reaches the final branch
     * and is logged through its own toString(). For an array that gives its type and hash, not its
     * elements.
     */
    public void warn(Object vector) {
        if(debugEnabled) {
            if(vector == null)
                Log.e(tag, "Error: El objeto es nulo");
            else if(vector instanceof int[]) {
                // Every primitive branch logs an empty array as a single warning instead of
                // producing no output.
                int vectorLong[] = (int[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Entero " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof long[]) {
                long vectorLong[] = (long[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Long " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof double[]) {
                double vectorLong[] = (double[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Double " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof float[]) {
                float vectorLong[] = (float[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Float " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof char[]) {
                char vectorLong[] = (char[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Carácter " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof byte[]) {
                byte vectorLong[] = (byte[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Byte " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof short[]) {
                short vectorLong[] = (short[])vector;
                if(vectorLong.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorLong.length; i++) {
                        Log.w(tag, "Short " + (i + 1) + ": " + vectorLong[i]);
                    }
            }
            else if(vector instanceof boolean[]) {
                boolean vectorBool[] = (boolean[])vector;
                if(vectorBool.length == 0)
                    Log.w(tag, "El array está vacío");
                else
                    for (int i = 0; i < vectorBool.length; i++) {
                        Log.w(tag, "Booleano " + (i + 1) + ": " + vectorBool[i]);
                    }
            }
            else
                Log.w(tag, vector.toString());
        }
    }
}
