package com.lanrelor.utils.logmanager;

import android.util.Log;

import java.util.List;

/**
 * Writes arrays, lists and plain objects to logcat through android.util.Log, one line per element.
 * Every public method writes nothing unless debugEnabled is true, so callers need no checks of
 * their own.
 */
public class LogManager {
    /**
     * Logcat tag for every overload that takes no tag of its own, including the nested calls made
     * by info(List).
     */
    private String tag;
    private boolean debugEnabled; //Indica si está habilitado el modo de depuración (true) o no (false)

    /**
     * Muestra el contenido de un array de tipo int, long, double, float, char, byte, short, boolean o un objeto en el Logcat de Android.
     * @param objeto Array de tipo int, long, double, float, char, byte, short, boolean o cualquier objeto.
     */
    public void info(Object objeto) {
        // Overloads are chosen at compile time, so a List or an Object[] whose static type is
        // Object arrives here. Each primitive array type is a distinct class, so at most one
        // instanceof test below can match. Anything else reaches the final branch and is logged on
        // a single line through its toString().
        if (debugEnabled) {
            // A null argument is logged at error level, while an empty array is only an info line.
            // Nothing is thrown in either case.
            if (objeto == null) {
                String mensaje = "Error: El objeto es nulo";
                Log.e(tag, mensaje);
            } else if (objeto instanceof int[]) {
                int[] lista = (int[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        // Positions are printed 1-based: lista[0] appears as "Entero 1: ...".
                        String mensaje = "Entero " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof long[]) {
                long[] lista = (long[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Long " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof double[]) {
                double[] lista = (double[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Double " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof float[]) {
                float[] lista = (float[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Float " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof char[]) {
                char[] lista = (char[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        // Each char is printed as the character itself, not as its numeric code.
                        String mensaje = "Carácter " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof byte[]) {
                byte[] lista = (byte[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        // Bytes are signed, so a stored 0xFF prints as -1, and every value shown
                        // lies between -128 and 127.
                        String mensaje = "Byte " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof short[]) {
                short[] lista = (short[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Short " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof boolean[]) {
                boolean[] lista = (boolean[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Booleano " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else {
                //Muestro el contenido del nuevo objeto
                String mensaje = objeto.toString();
                Log.i(tag, mensaje);
            }
        }
    }

    /**
     * Muestra el contenido de un array de tipo int, long, double, float, char, byte, short, boolean o un objeto en el Logcat de Android.
     * @param tag Etiqueta personalizada para identificar a los mensajes de esta función.
     * @param objeto Array de tipo int, long, double, float, char, byte, short, boolean o cualquier objeto.
     */
    public void info(String tag, Object objeto) {
        // The tag parameter hides the field, so every line of this call, including the null error,
        // goes to the given tag. A List passed together with a String resolves to info(String,
        // List) instead, because that overload is more specific; there the string becomes a line
        // prefix, not a logcat tag.
        if (debugEnabled) {
            if (objeto == null) {
                String mensaje = "Error: El objeto es nulo";
                Log.e(tag, mensaje);
            } else if (objeto instanceof int[]) {
                int[] lista = (int[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Entero " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof long[]) {
                long[] lista = (long[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Long " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof double[]) {
                double[] lista = (double[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Double " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof float[]) {
                float[] lista = (float[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Float " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof char[]) {
                char[] lista = (char[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Carácter " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof byte[]) {
                byte[] lista = (byte[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Byte " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof short[]) {
                short[] lista = (short[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Short " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else if (objeto instanceof boolean[]) {
                boolean[] lista = (boolean[]) objeto;
                if (lista.length == 0) {
                    //La lista está vacía
                    String mensaje = "El array está vacío";
                    Log.i(tag, mensaje);
                } else {
                    //Muestro toda la lista
                    for (int i = 0; i < lista.length; i++) {
                        String mensaje = "Booleano " + (i + 1) + ": " + lista[i];
                        Log.i(tag, mensaje);
                    }
                }
            } else {
                //Muestro el contenido del nuevo objeto
                String mensaje = objeto.toString();
                Log.i(tag, mensaje);
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android.
     * @param lista Unidimensional de Objetos.
     */
    public void info(List<?> lista) {
        // Every element is dereferenced through getClass() and toString(), so each element must be
        // non-null. The null list is logged at error level, while the empty list is only an info
        // line.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    //Obtengo el nombre de la clase
                    String clase = lista.get(i).getClass().getSimpleName();
                    // Nested lists are expanded recursively. A header "Lista n" is written first,
                    // then the inner list is logged under the same field tag, with its numbering
                    // restarting at 1. The nested call applies its own null and empty checks.
                    if (lista.get(i) instanceof List) {
                        String mensaje = "Lista " + (i + 1);
                        Log.i(tag, mensaje);
                        info((List<?>) lista.get(i));
                    } else {
                        // Each line starts with the element's simple class name. For example, an
                        // Integer 7 at index 0 becomes "Integer 1: 7".
                        String mensaje = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje);
                    }
                }
            }
        }
    }
    /**
     * Muestra el contenido de una lista completa de Objetos partiendo de un índice inicial en el Logcat de Android.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     */
    public void info(List<?> lista, int inicio) {
        // A negative inicio is treated as 0 and shows the whole list without any warning. An
        // inicio equal to or past the size writes only a warning. The empty check runs first, so
        // an empty list never reports a range problem.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(tag, mensaje);
            } else if (inicio < 0) {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    //Obtengo el nombre de la clase
                    String clase = lista.get(i).getClass().getSimpleName();
                    String mensaje = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(tag, mensaje);
                }
            } else {
                // Numbering keeps the original position: with inicio 2, the first line reads "...
                // 3: ...".
                for (int i = inicio; i < lista.size(); i++) {
                    //Obtengo el nombre de la clase
                    String clase = lista.get(i).getClass().getSimpleName();
                    String mensaje = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(tag, mensaje);
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos partiendo de un índice inicial hasta un índice final en el Logcat de Android.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     * @param fin Índice del objeto donde terminará a mostrarse la lista de objetos.
     */
    public void info(List<?> lista, int inicio, int fin) {
        // fin is inclusive. The checks run in this order: null, empty, fin before inicio or
        // negative, inicio past the end, then clamping. For a list of 3, inicio 5 with fin 2
        // therefore reports the range as wrong rather than the start as too large.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else if (fin < inicio || fin < 0) {
                String mensaje = "El rango indicado es erróneo";
                Log.w(tag, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(tag, mensaje);
            } else if (inicio < 0) {
                // A negative inicio counts as 0. A fin past the end is clamped to the last index,
                // and a warning is written first.
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(tag, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = 0; i < lista.size(); i++) {
                        //Obtengo el nombre de la clase
                        String clase = lista.get(i).getClass().getSimpleName();
                        String mensaje2 = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje2);
                    }
                } else {
                    // Example: size 4, inicio -2 and fin 2 log indices 0 to 2, numbered 1 to 3,
                    // with no warning.
                    for (int i = 0; i <= fin; i++) {
                        //Obtengo el nombre de la clase
                        String clase = lista.get(i).getClass().getSimpleName();
                        String mensaje = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje);
                    }
                }
            } else {
                // Example: size 4, inicio 1 and fin 10 write the warning, then indices 1 to 3,
                // numbered 2 to 4.
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(tag, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = inicio; i < lista.size(); i++) {
                        //Obtengo el nombre de la clase
                        String clase = lista.get(i).getClass().getSimpleName();
                        String mensaje2 = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje2);
                    }
                } else {
                    // fin is below the size here, and fin >= inicio >= 0 was checked above, so
                    // every index in this loop is valid.
                    for (int i = inicio; i <= fin; i++) {
                        //Obtengo el nombre de la clase
                        String clase = lista.get(i).getClass().getSimpleName();
                        String mensaje = clase + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje);
                    }
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android.
     * @param etiqueta Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     */
    public void info(String etiqueta, List<?> lista) {
        // Unlike info(List), each line carries the etiqueta text instead of the class name, and
        // nested lists are not expanded: an inner list is printed on one line through its
        // toString(). The logcat tag is still the field tag.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    // With etiqueta "Punto", index 0 gives "Punto 1: ...". The separator is always
                    // a single space before the number.
                    String mensaje = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(tag, mensaje);
                }
            }
        }
    }
    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android partiendo desde un índice determinado.
     * @param etiqueta Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     */
    public void info(String etiqueta, List<?> lista, int inicio) {
        // Same range rules as info(List, int): a negative inicio shows everything, and a start
        // past the end only warns. Lines carry the etiqueta prefix.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(tag, mensaje);
            } else if (inicio < 0) {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    String mensaje = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(tag, mensaje);
                }
            } else {
                for (int i = inicio; i < lista.size(); i++) {
                    String mensaje = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(tag, mensaje);
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android partiendo desde un índice determinado.
     * @param etiqueta Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     * @param fin Índice del objeto donde terminará a mostrarse la lista de objetos.
     */
    public void info(String etiqueta, List<?> lista, int inicio, int fin) {
        // Same checks, order and clamping as info(List, int, int), with the etiqueta prefix in
        // place of the class name.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(tag, mensaje);
            } else if (fin < inicio || fin < 0) {
                String mensaje = "El rango indicado es erróneo";
                Log.w(tag, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(tag, mensaje);
            } else if (inicio < 0) {
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(tag, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = 0; i < lista.size(); i++) {
                        String mensaje2 = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje2);
                    }
                } else {
                    // fin is at least 0 and below the size here, so the inclusive bound stays
                    // inside the list.
                    for (int i = 0; i <= fin; i++) {
                        String mensaje = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje);
                    }
                }
            } else {
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(tag, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = inicio; i < lista.size(); i++) {
                        String mensaje2 = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje2);
                    }
                } else {
                    for (int i = inicio; i <= fin; i++) {
                        String mensaje = etiqueta + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(tag, mensaje);
                    }
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android.
     * @param etiqueta Etiqueta personalizada para el logcat.
     * @param etiqueta2 Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     */
    public void info(String etiqueta, String etiqueta2, List<?> lista) {
        // Here the first string is the logcat tag for every line, including error and warning
        // lines, and the second is the per-line prefix. The field tag is not used at all.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(etiqueta, mensaje);
            } else if (lista.size() == 0) {
                String mensaje = "La lista está vacía";
                Log.i(etiqueta, mensaje);
            } else {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    String mensaje = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(etiqueta, mensaje);
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android.
     * @param etiqueta Etiqueta personalizada para el logcat.
     * @param etiqueta2 Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     */
    public void info(String etiqueta, String etiqueta2, List<?> lista, int inicio) {
        // Same range rules as info(List, int), but all output, including warnings, uses etiqueta
        // as the logcat tag.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(etiqueta, mensaje);
            } else if (lista.size() == 0) {
                String mensaje = "La lista está vacía";
                Log.i(etiqueta, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(etiqueta, mensaje);
            } else if (inicio < 0) {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < lista.size(); i++) {
                    String mensaje = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(etiqueta, mensaje);
                }
            } else {
                for (int i = inicio; i < lista.size(); i++) {
                    String mensaje = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                    Log.i(etiqueta, mensaje);
                }
            }
        }
    }

    /**
     * Muestra el contenido de una lista completa de Objetos en el Logcat de Android partiendo desde un índice determinado.
     * @param etiqueta Etiqueta personalizada para el logcat.
     * @param etiqueta2 Texto que precede a cada elemento mostrado.
     * @param lista Unidimensional de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse la lista de objetos.
     * @param fin Índice del objeto donde terminará a mostrarse la lista de objetos.
     */
    public void info(String etiqueta, String etiqueta2, List<?> lista, int inicio, int fin) {
        // Same checks, order and clamping as info(List, int, int). etiqueta is the logcat tag and
        // etiqueta2 is the line prefix.
        if (debugEnabled) {
            if (lista == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(etiqueta, mensaje);
            } else if (lista.size() == 0) {
                //La lista está vacía
                String mensaje = "La lista está vacía";
                Log.i(etiqueta, mensaje);
            } else if (fin < inicio || fin < 0) {
                String mensaje = "El rango indicado es erróneo";
                Log.w(etiqueta, mensaje);
            } else if (inicio >= lista.size()) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
                Log.w(etiqueta, mensaje);
            } else if (inicio < 0) {
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(etiqueta, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = 0; i < lista.size(); i++) {
                        String mensaje2 = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(etiqueta, mensaje2);
                    }
                } else {
                    for (int i = 0; i <= fin; i++) {
                        String mensaje = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(etiqueta, mensaje);
                    }
                }
            } else {
                if (fin >= lista.size()) {
                    String mensaje = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
                    Log.w(etiqueta, mensaje);
                    //Muestro toda la lista de Objetos
                    for (int i = inicio; i < lista.size(); i++) {
                        String mensaje2 = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(etiqueta, mensaje2);
                    }
                } else {
                    // Inclusive bound: inicio 1 and fin 2 log exactly two lines, numbered 2 and 3.
                    for (int i = inicio; i <= fin; i++) {
                        String mensaje = etiqueta2 + " " + (i + 1) + ": " + lista.get(i).toString();
                        Log.i(etiqueta, mensaje);
                    }
                }
            }
        }
    }

    /**
     * Muestra el contenido de un array completo de Objetos en el Logcat de Android.
     * @param array Array de Objetos.
     */
    public void info(Object[] array) {
        // Same layout as info(List) but without nesting: an element that is itself an array is
        // printed through its toString(), not expanded. Every element must be non-null.
        if (debugEnabled) {
            if (array == null) {
                String mensaje = "Error: La lista es nula";
                Log.e(tag, mensaje);
            } else if (array.length == 0) {
                //La lista está vacía
                String mensaje = "El array está vacío";
                Log.i(tag, mensaje);
            } else {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < array.length; i++) {
                    //Obtengo el nombre de la clase
                    String clase = array[i].getClass().getSimpleName();
                    String mensaje = clase + " " + (i + 1) + ": " + array[i].toString();
                    Log.i(tag, mensaje);
                }
            }
        }
    }

    /**
     * Muestra el contenido de un array completo de Objetos en el Logcat de Android partiendo desde un índice determinado.
     * @param array Array de Objetos.
     * @param inicio Índice del objeto donde comenzará a mostrarse el array.
     */
    public void info(Object[] array, int inicio) {
        // A negative inicio shows the whole array. An inicio at or past the length writes only a
        // warning.
        if (debugEnabled) {
            if (array == null) {
                String mensaje = "Error: El array es nulo";
                Log.e(tag, mensaje);
            } else if (array.length == 0) {
                //El array está vacío
                String mensaje = "El array está vacío";
                Log.i(tag, mensaje);
            } else if (inicio >= array.length) {
                String mensaje = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array";
                Log.w(tag, mensaje);
            } else if (inicio < 0) {
                //Muestro toda la lista de Objetos
                for (int i = 0; i < array.length; i++) {
                    //Obtengo el nombre de la clase
                    String clase = array[i].getClass().getSimpleName();
                    String mensaje = clase + " " + (i + 1) + ": " + array[i].toString();
                    Log.i(tag, mensaje);
                }
            } else {
                // Numbering keeps the original position, so inicio 1 starts at "... 2: ...".
                for (int i = inicio; i < array.length; i++) {
                    //Obtengo el nombre de la clase
                    String clase = array[i].getClass().getSimpleName();
                    String mensaje = clase + " " + (i + 1) + ": " + array[i].toString();
                    Log.i(tag, mensaje);
                }
            }
        }
    }
}
