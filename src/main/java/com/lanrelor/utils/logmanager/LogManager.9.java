package com.lanrelor.utils.logmanager;
import android.util.Log;

import java.util.List;

/**
 * Writes lists, arrays and primitive arrays to the Android log, one line per element. Every method
 * does nothing unless debugEnabled is set, so no toString() call or log line happens while it is
 * off.
 */
@SuppressWarnings({"unused"})
public class LogManager {
    
    // Tag used by every overload that takes no customTag.
    private String tag;
    private boolean debugEnabled;

    // Logs each element of list from startIndex to the end, one verbose line per element under
    // customTag. Entries are numbered from 1 rather than from 0. A negative startIndex logs the
    // whole list, while one at or past the size logs only a warning. Elements must be non-null,
    // since each one is dereferenced for toString().
    public void verbose(String customTag, String identifier, List<?> list, int startIndex) {
        if (debugEnabled) {
            if (list == null) {
                Log.e(customTag, "Error: La lista es nula");
            } else if (list.size() == 0) {
                Log.v(customTag, "La lista está vacía");
            } else {
                if (startIndex >= list.size()) {
                    Log.w(customTag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                } else if (startIndex < 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // The parentheses make the number an addition. Without them, i = 0 would
                        // be concatenated as "0" and then "1", giving "identifier 01" instead of
                        // "identifier 1".
                        Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                    }
                } else {
                    for (int i = startIndex; i < list.size(); i++) {
                        Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                    }
                }
            }
        }
    }

    // Works like the four-argument form but stops at endIndex, inclusive. Bounds are clamped with
    // a warning rather than thrown on. Only an end below zero or below the start is refused
    // outright, and then nothing is logged.
    public void verbose(String customTag, String identifier, List<?> list, int startIndex, int endIndex) {
        if (debugEnabled) {
            if (list == null) {
                Log.e(customTag, "Error: La lista es nula");
            } else if (list.size() == 0) {
                Log.v(customTag, "La lista está vacía");
            } else {
                // This range check runs before the bound check on startIndex. So start 5 with end
                // 3 reports a wrong range even on a two-element list. A negative start passes here
                // whenever endIndex is zero or more, and below it is read as 0.
                if (endIndex < startIndex || endIndex < 0) {
                    Log.w(customTag, "El rango indicado es erróneo");
                } else {
                    if (startIndex >= list.size()) {
                        Log.w(customTag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                    } else if (startIndex < 0) {
                        // endIndex is inclusive. An end past the last element is clamped to it
                        // after a warning. For example, start -3 and end 10 on four items warns,
                        // then logs entries 1 to 4.
                        if (endIndex >= list.size()) {
                            Log.w(customTag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = 0; i < list.size(); i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                            }
                        } else {
                            for (int i = 0; i <= endIndex; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                            }
                        }
                    } else {
                        // Same clamping with a real start. Start 1 and end 2 on five items logs
                        // entries 2 and 3 only. End 9 would warn, then log entries 2 to 5.
                        if (endIndex >= list.size()) {
                            Log.w(customTag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            // The warning only reports the size problem. The loop still logs from
                            // startIndex up to the last element.
                            for (int i = startIndex; i < list.size(); i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                            }
                        } else {
                            for (int i = startIndex; i <= endIndex; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + list.get(i).toString());
                            }
                        }
                    }
                }
            }
        }
    }

    /*
    * Métodos para mostrar un array
    * ======================================================
    */

    public void verbose(Object[] array) {
        // Logs every element of array under the tag field. Each element is labelled with its
        // runtime class name instead of an identifier. Elements must be non-null.
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    // The label is taken per element, so a mixed array shows a different label on
                    // each line, for example "String 1" then "Integer 2".
                    String className = array[i].getClass().getSimpleName();
                    Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    public void verbose(Object[] array, int startIndex) {
        // Same start rules as the list form: a negative start logs everything, and a start at or
        // past the length logs only a warning.
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                if (startIndex >= array.length) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                } else if (startIndex < 0) {
                    for (int i = 0; i < array.length; i++) {
                        String className = array[i].getClass().getSimpleName();
                        Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                    }
                } else {
                    for (int i = startIndex; i < array.length; i++) {
                        String className = array[i].getClass().getSimpleName();
                        Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                    }
                }
            }
        }
    }

    public void verbose(Object[] array, int startIndex, int endIndex) {
        // Same range rules as the list form with endIndex, inclusive and clamped, again labelled
        // by each element's class name.
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                if (endIndex < startIndex || endIndex < 0) {
                    Log.w(tag, "El rango indicado es erróneo");
                } else {
                    if (startIndex >= array.length) {
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    } else if (startIndex < 0) {
                        if (endIndex >= array.length) {
                            Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = 0; i < array.length; i++) {
                                String className = array[i].getClass().getSimpleName();
                                Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = 0; i <= endIndex; i++) {
                                String className = array[i].getClass().getSimpleName();
                                Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else {
                        if (endIndex >= array.length) {
                            Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = startIndex; i < array.length; i++) {
                                String className = array[i].getClass().getSimpleName();
                                Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = startIndex; i <= endIndex; i++) {
                                String className = array[i].getClass().getSimpleName();
                                Log.v(tag, className + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    }
                }
            }
        }
    }

    public void verbose(String identifier, Object[] array) {
        // Labels every element with identifier instead of its class name, still under the tag
        // field.
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    public void verbose(String identifier, Object[] array, int startIndex) {
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                if (startIndex >= array.length) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                } else if (startIndex < 0) {
                    for (int i = 0; i < array.length; i++) {
                        Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                    }
                } else {
                    for (int i = startIndex; i < array.length; i++) {
                        Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                    }
                }
            }
        }
    }

    public void verbose(String identifier, Object[] array, int startIndex, int endIndex) {
        // Combines the identifier label with the inclusive, clamped range rules of the list form.
        if (debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(tag, "El array está vacío");
            } else {
                if (endIndex < startIndex || endIndex < 0) {
                    Log.w(tag, "El rango indicado es erróneo");
                } else {
                    if (startIndex >= array.length) {
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    } else if (startIndex < 0) {
                        if (endIndex >= array.length) {
                            Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = 0; i < array.length; i++) {
                                Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = 0; i <= endIndex; i++) {
                                Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else {
                        if (endIndex >= array.length) {
                            Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = startIndex; i < array.length; i++) {
                                Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = startIndex; i <= endIndex; i++) {
                                Log.v(tag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    }
                }
            }
        }
    }

    public void verbose(String customTag, String identifier, Object[] array) {
        // Uses customTag for every line, including the null and empty messages, so output does not
        // depend on the tag field.
        if (debugEnabled) {
            if (array == null) {
                Log.e(customTag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(customTag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    public void verbose(String customTag, String identifier, Object[] array, int startIndex) {
        // Same start rules as above, logged under customTag.
        if (debugEnabled) {
            if (array == null) {
                Log.e(customTag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(customTag, "El array está vacío");
            } else {
                if (startIndex >= array.length) {
                    Log.w(customTag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                } else if (startIndex < 0) {
                    for (int i = 0; i < array.length; i++) {
                        Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                    }
                } else {
                    for (int i = startIndex; i < array.length; i++) {
                        Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                    }
                }
            }
        }
    }

    public void verbose(String customTag, String identifier, Object[] array, int startIndex, int endIndex) {
        // Same inclusive, clamped range rules as the list form, logged under customTag.
        if (debugEnabled) {
            if (array == null) {
                Log.e(customTag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.v(customTag, "El array está vacío");
            } else {
                if (endIndex < startIndex || endIndex < 0) {
                    Log.w(customTag, "El rango indicado es erróneo");
                } else {
                    if (startIndex >= array.length) {
                        Log.w(customTag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    } else if (startIndex < 0) {
                        if (endIndex >= array.length) {
                            Log.w(customTag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = 0; i < array.length; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = 0; i <= endIndex; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else {
                        if (endIndex >= array.length) {
                            Log.w(customTag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                            for (int i = startIndex; i < array.length; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            for (int i = startIndex; i <= endIndex; i++) {
                                Log.v(customTag, identifier + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    }
                }
            }
        }
    }

    /*
    * Métodos para mostrar un array con una etiqueta "WTF"
    * ======================================================
    */

    public void wtf(Object array) {
        // Takes Object so that primitive arrays, which cannot be passed as Object[], can still be
        // logged element by element. Each primitive type needs its own cast and loop, so the
        // instanceof chain must list every type that should be expanded. Output goes through
        // Log.wtf under the tag field.
        if (debugEnabled) {
            if (array == null) {
                // A null argument is logged at error level, not through wtf. An empty primitive
                // array still goes through wtf.
                Log.e(tag, "Error: El objeto es nulo");
            } else {
                if (array instanceof int[]) {
                    int[] arrayInt = (int[]) array;
                    if (arrayInt.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayInt.length; i++) {
                            Log.wtf(tag, "Entero " + (i+1) + ": " + arrayInt[i]);
                        }
                    }
                } else if (array instanceof long[]) {
                    long[] arrayLong = (long[]) array;
                    if (arrayLong.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayLong.length; i++) {
                            Log.wtf(tag, "Long " + (i+1) + ": " + arrayLong[i]);
                        }
                    }
                } else if (array instanceof double[]) {
                    double[] arrayDouble = (double[]) array;
                    if (arrayDouble.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayDouble.length; i++) {
                            Log.wtf(tag, "Double " + (i+1) + ": " + arrayDouble[i]);
                        }
                    }
                } else if (array instanceof float[]) {
                    float[] arrayFloat = (float[]) array;
                    if (arrayFloat.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayFloat.length; i++) {
                            Log.wtf(tag, "Float " + (i+1) + ": " + arrayFloat[i]);
                        }
                    }
                } else if (array instanceof char[]) {
                    char[] arrayChar = (char[]) array;
                    if (arrayChar.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayChar.length; i++) {
                            // A char is concatenated as the character itself, not as its numeric
                            // code.
                            Log.wtf(tag, "Carácter " + (i+1) + ": " + arrayChar[i]);
                        }
                    }
                } else if (array instanceof byte[]) {
                    byte[] arrayByte = (byte[]) array;
                    if (arrayByte.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayByte.length; i++) {
                            // A byte prints as a signed decimal from -128 to 127, not as hex.
                            Log.wtf(tag, "Byte " + (i+1) + ": " + arrayByte[i]);
                        }
                    }
                } else if (array instanceof short[]) {
                    short[] arrayShort = (short[]) array;
                    if (arrayShort.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayShort.length; i++) {
                            Log.wtf(tag, "Short " + (i+1) + ": " + arrayShort[i]);
                        }
                    }
                } else if (array instanceof boolean[]) {
                    boolean[] arrayBoolean = (boolean[]) array;
                    if (arrayBoolean.length == 0) {
                        Log.wtf(tag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayBoolean.length; i++) {
                            Log.wtf(tag, "Booleano " + (i+1) + ": " + arrayBoolean[i]);
                        }
                    }
                } else {
                    // Anything that is not a primitive array is logged as a single line. This
                    // includes an Object[], whose toString() gives its type and hash rather than
                    // its elements.
                    Log.wtf(tag, array.toString());
                }
            }
        }
    }

    public void wtf(String customTag, Object array) {
        // Same dispatch and empty and null handling as wtf(Object), but every line goes under
        // customTag instead of the tag field.
        if (debugEnabled) {
            if (array == null) {
                Log.e(customTag, "Error: El objeto es nulo");
            } else {
                if (array instanceof int[]) {
                    int[] arrayInt = (int[]) array;
                    if (arrayInt.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayInt.length; i++) {
                            Log.wtf(customTag, "Entero " + (i+1) + ": " + arrayInt[i]);
                        }
                    }
                } else if (array instanceof long[]) {
                    long[] arrayLong = (long[]) array;
                    if (arrayLong.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayLong.length; i++) {
                            Log.wtf(customTag, "Long " + (i+1) + ": " + arrayLong[i]);
                        }
                    }
                } else if (array instanceof double[]) {
                    double[] arrayDouble = (double[]) array;
                    if (arrayDouble.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayDouble.length; i++) {
                            Log.wtf(customTag, "Double " + (i+1) + ": " + arrayDouble[i]);
                        }
                    }
                } else if (array instanceof float[]) {
                    float[] arrayFloat = (float[]) array;
                    if (arrayFloat.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayFloat.length; i++) {
                            Log.wtf(customTag, "Float " + (i+1) + ": " + arrayFloat[i]);
                        }
                    }
                } else if (array instanceof char[]) {
                    char[] arrayChar = (char[]) array;
                    if (arrayChar.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayChar.length; i++) {
                            Log.wtf(customTag, "Carácter " + (i+1) + ": " + arrayChar[i]);
                        }
                    }
                } else if (array instanceof byte[]) {
                    byte[] arrayByte = (byte[]) array;
                    if (arrayByte.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayByte.length; i++) {
                            Log.wtf(customTag, "Byte " + (i+1) + ": " + arrayByte[i]);
                        }
                    }
                } else if (array instanceof short[]) {
                    short[] arrayShort = (short[]) array;
                    if (arrayShort.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayShort.length; i++) {
                            Log.wtf(customTag, "Short " + (i+1) + ": " + arrayShort[i]);
                        }
                    }
                } else if (array instanceof boolean[]) {
                    boolean[] arrayBoolean = (boolean[]) array;
                    if (arrayBoolean.length == 0) {
                        Log.wtf(customTag, "El array está vacío");
                    } else {
                        for (int i = 0; i < arrayBoolean.length; i++) {
                            Log.wtf(customTag, "Booleano " + (i+1) + ": " + arrayBoolean[i]);
                        }
                    }
                } else {
                    Log.wtf(customTag, array.toString());
                }
            }
        }
    }

}
