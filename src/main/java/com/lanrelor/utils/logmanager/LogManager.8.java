package com.lanrelor.utils.logmanager;
import android.util.Log;

import java.util.List;

/**
 * Logs values to Android logcat one item per line, with Spanish messages. Every method checks
 * debugEnabled first and writes nothing at all when it is false, not even the null or empty
 * notices.
 */
public class LogManager {

    /**
     * Gate shared by every method; when false, calls return without touching their arguments.
     */
    private boolean debugEnabled;
    /**
     * Default tag for overloads without a tag parameter. In the warn methods that take a tag
     * parameter, that parameter shadows this field.
     */
    private String tag;

    /**
     * Expands Lists and one-dimensional primitive arrays into one line per element, and logs
     * anything else through toString(). Item labels are 1-based, so element 0 prints as "... 1:
     * value".
     */
    public void verbose(Object object) {
        if (debugEnabled) {
            // A null argument is logged at error level even though this is a verbose method.
            if (object == null) {
                Log.e(tag, "Error: El objeto es nulo");
            } else {
                // Reached only when the caller's static type is not List. A List-typed argument
                // binds to verbose(List<?>) at compile time. Unlike that overload, this branch
                // does not descend into nested lists, and it dereferences every element, so
                // elements must be non-null.
                if (object instanceof List<?>) {
                    List<?> list = (List<?>) object;
                    if (list.size() == 0) {
                        Log.v(tag, "La lista está vacía");
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            String className = list.get(i).getClass().getSimpleName();
                            Log.v(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                } else if (object instanceof int[]) {
                    int[] array = (int[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Entero " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof long[]) {
                    long[] array = (long[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Long " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof double[]) {
                    double[] array = (double[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Double " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof float[]) {
                    float[] array = (float[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Float " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof char[]) {
                    char[] array = (char[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Carácter " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof byte[]) {
                    byte[] array = (byte[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Byte " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof short[]) {
                    short[] array = (short[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Short " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof boolean[]) {
                    boolean[] array = (boolean[]) object;
                    if (array.length == 0) {
                        Log.v(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(tag, "Booleano " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else {
                    Log.v(tag, object.toString());
                }
            }
        }
    }
    /**
     * Same expansion under a caller-supplied tag, but without a List branch, so a List argument is
     * logged as a single toString() line. A call with a String and a List-typed argument binds to
     * verbose(String prefix, List<?>) instead, which logs under the field tag.
     */
    public void verbose(String customTag, Object object) {
        if (debugEnabled) {
            if (object == null) {
                Log.e(customTag, "Error: El objeto es nulo");
            } else {
                if (object instanceof int[]) {
                    int[] array = (int[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Entero " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof long[]) {
                    long[] array = (long[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Long " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof double[]) {
                    double[] array = (double[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Double " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof float[]) {
                    float[] array = (float[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Float " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof char[]) {
                    char[] array = (char[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Carácter " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof byte[]) {
                    byte[] array = (byte[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Byte " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof short[]) {
                    short[] array = (short[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Short " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else if (object instanceof boolean[]) {
                    boolean[] array = (boolean[]) object;
                    if (array.length == 0) {
                        Log.v(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < array.length; i++) {
                            Log.v(customTag, "Booleano " + (i + 1) + ": " + array[i]);
                        }
                    }
                } else {
                    Log.v(customTag, object.toString());
                }
            }
        }
    }

    /**
     * Logs each element with its simple class name and 1-based position. Elements that are
     * themselves Lists get a "Lista n" header and are expanded recursively, so element 0 of a
     * nested list prints as "... 1" again. Elements must be non-null.
     */
    public void verbose(List<?> values) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < values.size(); i++) {
                    String className = values.get(i).getClass().getSimpleName();
                    if (values.get(i) instanceof List<?>) {
                        Log.v(tag, "Lista " + (i + 1));
                        // Recursion always uses the field tag and has no depth limit, so it
                        // descends through every level of nesting.
                        verbose((List<?>) values.get(i));
                    } else {
                        Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Logs from index start to the end of the list. If start is past the last index, it warns and
     * logs nothing. A negative start is treated as 0.
     */
    public void verbose(List<?> values, int start) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else if (start >= values.size()) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño de la lista");
            } else if (start < 0) {
                for (int i = 0; i < values.size(); i++) {
                    String className = values.get(i).getClass().getSimpleName();
                    Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                }
            } else {
                // Labels keep the element's real position rather than restarting at 1. With start
                // = 2, the first line is labelled 3.
                for (int i = start; i < values.size(); i++) {
                    String className = values.get(i).getClass().getSimpleName();
                    Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                }
            }
        }
    }

    /**
     * Logs an inclusive index range. For size 5, start 1 and end 3, it logs indices 1 through 3,
     * labelled 2, 3 and 4.
     */
    public void verbose(List<?> values, int start, int end) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else if (end < start || end < 0) {
                Log.w(tag, "El rango indicado es erróneo");
            } else if (start >= values.size()) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño de la lista");
            } else if (start < 0) {
                // A negative start counts as 0. An end beyond the last index is clamped after a
                // warning. For size 4, start -1 and end 10, all four elements are logged.
                if (end >= values.size()) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = 0; i < values.size(); i++) {
                        String className = values.get(i).getClass().getSimpleName();
                        Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                } else {
                    // <= because end is inclusive. The branch only runs with end < size, so index
                    // end exists.
                    for (int i = 0; i <= end; i++) {
                        String className = values.get(i).getClass().getSimpleName();
                        Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                }
            } else {
                // The warning text describes a too-large range, and logging continues from start
                // up to the last element. For size 4, start 2 and end 9, it logs indices 2 and 3.
                if (end >= values.size()) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = start; i < values.size(); i++) {
                        String className = values.get(i).getClass().getSimpleName();
                        Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                } else {
                    for (int i = start; i <= end; i++) {
                        String className = values.get(i).getClass().getSimpleName();
                        Log.v(tag, className + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Like verbose(List<?>), but the given prefix replaces the class name and nested lists are not
     * expanded. Prefix "Item" gives lines like "Item 1: value". Elements must be non-null.
     */
    public void verbose(String prefix, List<?> values) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < values.size(); i++) {
                    Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                }
            }
        }
    }

    /**
     * Same start rules as verbose(List<?>, int): a negative start counts as 0, and a start past
     * the end logs only a warning.
     */
    public void verbose(String prefix, List<?> values, int start) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else if (start >= values.size()) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño de la lista");
            } else if (start < 0) {
                for (int i = 0; i < values.size(); i++) {
                    Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                }
            } else {
                for (int i = start; i < values.size(); i++) {
                    Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                }
            }
        }
    }

    /**
     * Same inclusive-range and clamping rules as verbose(List<?>, int, int), with the prefix in
     * place of the class name.
     */
    public void verbose(String prefix, List<?> values, int start, int end) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(tag, "La lista está vacía");
            } else if (end < start || end < 0) {
                Log.w(tag, "El rango indicado es erróneo");
            } else if (start >= values.size()) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño de la lista");
            } else if (start < 0) {
                if (end >= values.size()) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = 0; i < values.size(); i++) {
                        Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                } else {
                    for (int i = 0; i <= end; i++) {
                        Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                }
            } else {
                if (end >= values.size()) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = start; i < values.size(); i++) {
                        Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                    }
                } else {
                    for (int i = start; i <= end; i++) {
                        Log.v(tag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                    }

                }
            }
        }
    }

    /**
     * Prefix form under a caller-supplied tag. Null and empty notices also go to that tag.
     */
    public void verbose(String customTag, String prefix, List<?> values) {

        if (debugEnabled) {
            if (values == null) {
                Log.e(customTag, "Error: La lista es nula");
            } else if (values.size() == 0) {
                Log.v(customTag, "La lista está vacía");
            } else {
                for (int i = 0; i < values.size(); i++) {
                    Log.v(customTag, prefix + " " + (i + 1) + ": " + values.get(i).toString());
                }
            }
        }
    }

    /**
     * Array counterpart of the prefix overloads, but every line goes out at warn level, including
     * the empty-array notice. The parameter tag shadows the field, so all output uses the caller's
     * tag. Elements must be non-null.
     */
    public void warn(String tag, String prefix, Object[] values) {
        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (values.length == 0) {
                Log.w(tag, "El array está vacío");
            } else {
                for (int i = 0; i < values.length; i++) {
                    Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                }
            }
        }
    }

    /**
     * Logs from start to the last element. A negative start counts as 0, and a start at or past
     * length logs only a warning.
     */
    public void warn(String tag, String prefix, Object[] values, int start) {
        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (values.length == 0) {
                Log.w(tag, "El array está vacío");
            } else if (start >= values.length) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño del array");
            } else if (start < 0) {
                for (int i = 0; i < values.length; i++) {
                    Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                }
            } else {
                // Labels keep the real position, so start = 1 prints first as "prefix 2".
                for (int i = start; i < values.length; i++) {
                    Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                }
            }
        }
    }

    /**
     * Inclusive range from start to end over an array, under the caller's tag, with the same
     * checks in the same order as the List range overloads.
     */
    public void warn(String tag, String prefix, Object[] values, int start, int end) {
        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (values.length == 0) {
                Log.w(tag, "El array está vacío");
            } else if (end < start || end < 0) {
                Log.w(tag, "El rango indicado es erróneo");
            } else if (start >= values.length) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño del array");
            } else if (start < 0) {
                // A negative start counts as 0. An end at or past length is clamped to the last
                // index after a warning.
                if (end >= values.length) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = 0; i < values.length; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                } else {
                    for (int i = 0; i <= end; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                }
            } else {
                if (end >= values.length) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = start; i < values.length; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                } else {
                    for (int i = start; i <= end; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                }
            }
        }
    }

    /**
     * Same as the five-argument warn, but with no tag parameter, so it logs under the field tag.
     */
    public void warn(String prefix, Object[] values, int start, int end) {
        if (debugEnabled) {
            if (values == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (values.length == 0) {
                Log.w(tag, "El array está vacío");
            } else if (end < start || end < 0) {
                Log.w(tag, "El rango indicado es erróneo");
            } else if (start >= values.length) {
                Log.w(tag, "No se puede mostrar el rango seleccionado "
                        + "porque el inicio del mismo es superior al tamaño del array");
            } else if (start < 0) {
                if (end >= values.length) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = 0; i < values.length; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                } else {
                    for (int i = 0; i <= end; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                }
            } else {
                if (end >= values.length) {
                    Log.w(tag, "El rango seleccionado es demasiado grande. "
                            + "Mostrando sólo los elementos contenidos desde el inicio del rango");
                    for (int i = start; i < values.length; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                } else {
                    for (int i = start; i <= end; i++) {
                        Log.w(tag, prefix + " " + (i + 1) + ": " + values[i].toString());
                    }
                }
            }
        }
    }


}
