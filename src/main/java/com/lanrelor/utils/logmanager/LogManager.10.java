package com.lanrelor.utils.logmanager;
import android.util.Log;

import java.util.List;

/**
 * LogManager is an utility for sending log messages to logcat in a cleared and brief way.
 */
public class LogManager {
    /**
     * When false, every overload returns without writing anything, including the null, empty and
     * range messages.
     */
    private boolean debugEnabled; //Variable que determina si se estan mostrando los mensajes de debug o no _____ OPCIONAL
    /**
     * Tag for the overloads that take no tag argument; the overloads with a tag parameter shadow
     * this field and never read it.
     */
    private String tag; //Variable con el Tag por defecto a mostrar _______ OPCIONAL

    /**
     * Method that logs to the logcat messages with the content of the specified List data type
     * @param list List which elements we want to log
     */
    public void wtf(List<?> list){
        // Logs each element as "<simple class name> <n>: <toString()>", where n is the index plus
        // one, so index 0 appears as 1. A null list goes to Log.e, while the empty notice and the
        // entries go to Log.wtf.
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // Every element must be non-null, since getClass() and toString() are called
                    // on it directly.
                    String listType = list.get(i).getClass().getSimpleName();

                    //Si el objeto es a su vez una lista, vuelvo a llamar al metodo recursivamente
                    if(list.get(i) instanceof List<?>){
                        Log.wtf(tag, "Lista " + (i+1));
                        wtf((List<?>) list.get(i));
                    } else {
                        Log.wtf(tag, listType + " " + (i+1) + ": " + list.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type from the specified
     * start position to the end of the list
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     */
    public void wtf(List<?> list, int start){
        // Logs from start to the end of the list, using the same format and numbering as
        // wtf(List).
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else if(start >= list.size()){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño de la lista");
            } else if(start < 0){
                // A negative start logs the whole list, the same as start 0.
                for (int i = 0; i < list.size(); i++) {
                    String listType = list.get(i).getClass().getSimpleName();
                    Log.wtf(tag, listType + " " + (i+1) + ": " + list.get(i).toString());
                }
            } else {
                // The start parameter serves as the loop cursor. Numbering keeps the original
                // index, so start 2 on a list of 4 logs entries 3 and 4.
                for (; start < list.size(); start++) {
                    String listType = list.get(start).getClass().getSimpleName();
                    Log.wtf(tag, listType + " " + (start+1) + ": " + list.get(start).toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type from the specified
     * start position to the position defined in end
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     * @param end End position in the List to the we want to log objects
     */
    public void wtf(List<?> list, int start, int end){
        // Logs the inclusive range from start to end, clamping a negative start to 0 and an
        // oversized end to the last index. Nested lists are not expanded here; each element is
        // printed with toString().
        if(debugEnabled) {
            if (list == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (list.size() == 0) {
                Log.wtf(tag, "La lista está vacía");
            } else if (end >= start && end >= 0) {
                if (start >= list.size()) {
                    // This warning is logged even when end is valid, because nothing lies at or
                    // after start.
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                            "al tamaño de la lista");
                } else if (start < 0) {
                    // A negative start is treated as 0, so start -2 with end 2 logs the first
                    // three elements, numbered 1 to 3. This branch can only be reached with end >=
                    // 0.
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (int i = 0; i < list.size(); i++) {
                            String listType = list.get(i).getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        // The <= is what makes end inclusive; end is already known to be below the
                        // size here.
                        for (int i = 0; i <= end; i++) {
                            String listType = list.get(i).getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                } else {
                    // An end past the last index is clipped to it after a warning, so a list of 5
                    // with start 3 and end 9 logs only entries 4 and 5.
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (; start < list.size(); start++) {
                            String listType = list.get(start).getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    } else {
                        for (; start <= end; start++) {
                            String listType = list.get(start).getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    }
                }
            } else {
                Log.w(tag, "El rango indicado es erróneo");
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with the label
     * previously defined
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     */
    public void wtf(String label, List<?> list){
        // Same as wtf(List), except each entry is prefixed with the label instead of the element's
        // class name, and nested lists are printed with toString() rather than logged recursively.
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + list.get(i).toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with the label
     * previously defined from the specified start position to the end of the list
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     */
    public void wtf(String label, List<?> list, int start){
        // Labelled version of wtf(List, int). A start at or past the size only warns, and a
        // negative start logs everything.
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else if(start >= list.size()){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño de la lista");
            } else if(start < 0){
                for (int i = 0; i < list.size(); i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + list.get(i).toString());
                }
            } else {
                for (; start < list.size(); start++) {
                    Log.wtf(tag, label + " " + (start+1) + ": " + list.get(start).toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with the label
     * previously defined from the specified start position to the position defined in end
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     * @param end End position in the List to the we want to log objects
     */
    public void wtf(String label, List<?> list, int start, int end){
        // Labelled version of wtf(List, int, int), with the same inclusive bounds, clamping and
        // rejection rules.
        if(debugEnabled) {
            if (list == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (list.size() == 0) {
                Log.wtf(tag, "La lista está vacía");
            } else if (end >= start && end >= 0) {
                if (start >= list.size()) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                            "al tamaño de la lista");
                } else if (start < 0) {
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (int i = 0; i < list.size(); i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        for (int i = 0; i <= end; i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                } else {
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (; start < list.size(); start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    } else {
                        for (; start <= end; start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    }
                }
            } else {
                Log.w(tag, "El rango indicado es erróneo");
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with a specific Tag
     * and the label previously defined
     * @param tag Tag used for the logs
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     */
    public void wtf(String tag, String label, List<?> list){
        // The tag argument shadows the field, so every message goes to the given tag, including
        // the null and empty notices.
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + list.get(i).toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with a specific Tag
     * and the label previously defined, this from the specified start position to the end
     * of the list
     * @param tag Tag used for the logs
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     */
    public void wtf(String tag, String label, List<?> list, int start){
        // Uses the given tag and label. A start at or past the size only warns, and a negative
        // start logs the whole list.
        if(debugEnabled){
            if(list == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(list.size() == 0){
                Log.wtf(tag, "La lista está vacía");
            } else if(start >= list.size()){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño de la lista");
            } else if(start < 0){
                for (int i = 0; i < list.size(); i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + list.get(i).toString());
                }
            } else {
                for (; start < list.size(); start++) {
                    Log.wtf(tag, label + " " + (start+1) + ": " + list.get(start).toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified List data type with a specific Tag
     * and the label previously defined, this from the specified start position to the position
     * defined in end
     * @param tag Tag used for the logs
     * @param label Label that you want to use for identify the logs
     * @param list List which elements we want to log
     * @param start Start position in the List from the we want to log objects
     * @param end End position in the List to the we want to log objects
     */
    public void wtf(String tag, String label, List<?> list, int start, int end){
        // Uses the given tag and label for the inclusive range, with clamping that matches
        // wtf(List, int, int).
        if(debugEnabled) {
            if (list == null) {
                Log.e(tag, "Error: La lista es nula");
            } else if (list.size() == 0) {
                Log.wtf(tag, "La lista está vacía");
            } else if (end >= start && end >= 0) {
                if (start >= list.size()) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                            "al tamaño de la lista");
                } else if (start < 0) {
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (int i = 0; i < list.size(); i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        for (int i = 0; i <= end; i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                } else {
                    if (end >= list.size()) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (; start < list.size(); start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    } else {
                        for (; start <= end; start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + list.get(start).toString());
                        }
                    }
                }
            } else {
                Log.w(tag, "El rango indicado es erróneo");
            }
        }
    }

    /**
     * Method that logs to the logcat the content of the specified Object Array data type
     * @param array Array which elements we want to log
     */
    public void wtf(Object[] array){
        // Array counterpart of wtf(List). Nested arrays and lists are not expanded, so an inner
        // array prints as its type and hash code. Elements must be non-null.
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: La lista es nula");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    String listType = array[i].getClass().getSimpleName();
                    Log.wtf(tag, listType + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type from the specified
     * start position to the end of the array
     * @param array Array which elements we want to log
     * @param start Start position in the array from the we want to log objects
     */
    public void wtf(Object[] array, int start){
        // Array counterpart of wtf(List, int). Numbering keeps the original index, so start 1 on a
        // 3-element array logs entries 2 and 3.
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: El array es nulo");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else if(start >= array.length){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño del array");
            } else if(start < 0){
                for (int i = 0; i < array.length; i++) {
                    String listType = array[i].getClass().getSimpleName();
                    Log.wtf(tag, listType + " " + (i+1) + ": " + array[i].toString());
                }
            } else {
                for (; start < array.length; start++) {
                    String listType = array[start].getClass().getSimpleName();
                    Log.wtf(tag, listType + " " + (start+1) + ": " + array[start].toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type from the specified
     * start position to the position defined in end
     * @param array Array which elements we want to log
     * @param start Start position in the array from the we want to log objects
     * @param end End position in the array to the we want to log objects
     */
    public void wtf(Object[] array, int start, int end){
        // Array counterpart of wtf(List, int, int). Both bounds are inclusive, a negative start is
        // clamped to 0, and an end beyond the array is clipped after a warning.
        if(debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.wtf(tag, "El array está vacío");
            } else if (end >= start && end >= 0) {
                if (start >= array.length) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                            "al tamaño del array");
                } else if (start < 0) {
                    if (end >= array.length) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (int i = 0; i < array.length; i++) {
                            String listType = array[i].getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (i + 1) + ": " + array[i].toString());
                        }
                    } else {
                        for (int i = 0; i <= end; i++) {
                            String listType = array[i].getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (i + 1) + ": " + array[i].toString());
                        }
                    }
                } else {
                    // With a 4-element array, start 2 and end 10 log entries 3 and 4 after the
                    // warning.
                    if (end >= array.length) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos " +
                                "desde el inicio del rango");
                        for (; start < array.length; start++) {
                            String listType = array[start].getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (start + 1) + ": " + array[start].toString());
                        }
                    } else {
                        for (; start <= end; start++) {
                            String listType = array[start].getClass().getSimpleName();
                            Log.wtf(tag, listType + " " + (start + 1) + ": " + array[start].toString());
                        }
                    }
                }
            } else {
                Log.w(tag, "El rango indicado es erróneo");
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type with the label
     * previously defined
     * @param label Label that you want to use for identify the logs
     * @param array Array which elements we want to log
     */
    public void wtf(String label, Object[] array){
        // Prefixes each entry with the label instead of the class name, and logs to the default
        // tag.
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: El array es nulo");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type with the label
     * previously defined from the specified start position to the end of the array
     * @param label Label that you want to use for identify the logs
     * @param array Array which elements we want to log
     * @param start Start position in the array from the we want to log objects
     */
    public void wtf(String label, Object[] array, int start){
        // Labelled array version from start. Out-of-range starts behave as in wtf(Object[], int).
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: El array es nulo");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else if(start >= array.length){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño del array");
            } else if(start < 0){
                for (int i = 0; i < array.length; i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + array[i].toString());
                }
            } else {
                for (; start < array.length; start++) {
                    Log.wtf(tag, label + " " + (start+1) + ": " + array[start].toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type with the label
     * previously defined from the specified start position to the position defined in end
     * @param label Label that you want to use for identify the logs
     * @param array Array which elements we want to log
     * @param start Start position in the array from the we want to log objects
     * @param end End position in the array to the we want to log objects
     */
    public void wtf(String label, Object[] array, int start, int end){
        // Labelled array version of the inclusive range. The range rules match wtf(Object[], int,
        // int).
        if(debugEnabled) {
            if (array == null) {
                Log.e(tag, "Error: El array es nulo");
            } else if (array.length == 0) {
                Log.wtf(tag, "El array está vacío");
            } else if (end >= start && end >= 0) {
                if (start >= array.length) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                            "al tamaño del array");
                } else if (start < 0) {
                    if (end >= array.length) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos " +
                                "contenidos desde el inicio del rango");
                        for (int i = 0; i < array.length; i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + array[i].toString());
                        }
                    } else {
                        for (int i = 0; i <= end; i++) {
                            Log.wtf(tag, label + " " + (i + 1) + ": " + array[i].toString());
                        }
                    }
                } else {
                    if (end >= array.length) {
                        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos " +
                                "desde el inicio del rango");
                        for (; start < array.length; start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + array[start].toString());
                        }
                    } else {
                        for (; start <= end; start++) {
                            Log.wtf(tag, label + " " + (start + 1) + ": " + array[start].toString());
                        }
                    }
                }
            } else {
                Log.w(tag, "El rango indicado es erróneo");
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type with a specific Tag
     * and the label previously defined
     * @param tag Tag used for the logs
     * @param label Label that you want to use for identify the logs
     * @param array Array which elements we want to log
     */
    public void wtf(String tag, String label, Object[] array){
        // Array version with an explicit tag; the parameter shadows the field for every message.
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: El array es nulo");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Method that logs to the logcat messages with the content of the specified Object Array data type with a specific Tag
     * and the label previously defined from the specified start position to the end of the array
     * @param tag Tag used for the logs
     * @param label Label that you want to use for identify the logs
     * @param array Array which elements we want to log
     * @param start Start position in the array from the we want to log objects
     */
    public void wtf(String tag, String label, Object[] array, int start){
        // Array version with an explicit tag, label and start. A negative start logs the whole
        // array, and a start at or past the length only warns.
        if(debugEnabled){
            if(array == null){
                Log.e(tag, "Error: El array es nulo");
            } else if(array.length == 0){
                Log.wtf(tag, "El array está vacío");
            } else if(start >= array.length){
                Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior " +
                        "al tamaño del array");
            } else if(start < 0){
                for (int i = 0; i < array.length; i++) {
                    Log.wtf(tag, label + " " + (i+1) + ": " + array[i].toString());
                }
            } else {
                for (; start < array.length; start++) {
                    Log.wtf(tag, label + " " + (start+1) + ": " + array[start].toString());
                }
            }
        }
    }
}
