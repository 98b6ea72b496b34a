package com.lanrelor.utils.logmanager;

import android.util.Log;

import java.util.List;

public class LogManager {

    private String tag;
    private boolean debugEnabled;

    // Logs each element of a primitive array one by one; any other object is logged through its toString().
    public void warn(String tag, Object message){
        // Only the eight primitive array types are expanded. An argument whose static type is
        // Object[] binds to warn(String, Object[]) at compile time, where the string becomes the
        // element label instead of the log tag. A null message is logged at error level, not
        // warning level.
        if(debugEnabled) {
            // Nothing is logged while debugEnabled is false, including the null and empty reports.
            // Every overload is gated the same way.
            if(message == null)
                Log.e(tag, "Error: El objeto es nulo");
            else if(message instanceof int[]){
                int[] arrayAux = (int[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Entero " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof long[]){
                long[] arrayAux = (long[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Long " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof double[]){
                double[] arrayAux = (double[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Double " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof float[]){
                float[] arrayAux = (float[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Float " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof char[]){
                char[] arrayAux = (char[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Carácter " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof byte[]){
                byte[] arrayAux = (byte[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Byte " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof short[]){
                short[] arrayAux = (short[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Short " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else if(message instanceof boolean[]){
                boolean[] arrayAux = (boolean[]) message;
                if(arrayAux.length == 0){
                    Log.w(tag, "El array está vacío");
                }else{
                    for(int i = 0; i < arrayAux.length; i++){
                        Log.w(tag, "Booleano " + (i + 1) + ": " + arrayAux[i]);
                    }
                }
            }else {
                Log.w(tag, message.toString());
            }
        }
    }

    /**
     * Logs each element with its simple class name and 1-based position. The empty check runs
     * before the loop, so a zero-length array gives one line.
     */
    public void warn(Object[] array) {
        if(debugEnabled) {
            if(array == null)
                Log.e(tag, "Error: La lista es nula");
            else if (array.length == 0) {
                Log.w(tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    // Each element must be non-null, because getClass() and toString() are called
                    // on it. The label is the simple class name, which is empty for anonymous
                    // classes, so such lines begin with a space.
                    Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * start is 0-based and the printed numbers are 1-based. With length 5, start 2 logs labels 3,
     * 4 and 5. A negative start is treated as 0. A start at or past the length logs one message
     * and no elements.
     */
    public void warn(Object[] array, int start) {
        if(debugEnabled) {

            if(array == null)
                Log.e(tag, "Error: El array es nulo");
            else if (array.length == 0) {
                Log.w(tag, "El array está vacío");
            } else {
                if (start >= array.length) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                } else {
                    if (start < 0) {
                        start = 0;
                        for (int i = start; i < array.length; i++) {
                            Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                        }
                    } else {
                        for (int i = start; i < array.length; i++) {
                            Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * end is inclusive and both bounds are 0-based, while the printed numbers are 1-based. With
     * length 4, start 1 and end 2 log labels 2 and 3. Start -3 and end 10 log a notice, then
     * labels 1 to 4. Start -5 and end -1 only log the wrong-range message.
     */
    public void warn(Object[] array, int start, int end){
        if(debugEnabled) {
            if(array == null)
                Log.e(tag, "Error: El array es nulo");
            else if (array.length == 0) {
                Log.w(tag, "El array está vacío");
            } else {
                // Checks run in a fixed order: empty input, then a reversed or wholly negative
                // range, then a start past the last index, then clamping a negative start to 0,
                // then cutting an end past the last index. Because end is tested before start is
                // clamped, start -3 with end 2 passes and logs indices 0 to 2.
                if(end < start || end < 0) {
                    Log.w(tag, "El rango indicado es erróneo");
                }
                else {
                    if (start >= array.length) {
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    } else {
                        if (start < 0) {
                            start = 0;
                            if (end >= array.length) {
                                // When end runs past the array, the notice comes first and then
                                // everything from start to the last element is logged, so the
                                // output is shorter than the requested range.
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < array.length; i++) {
                                    Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                                }
                            }
                        } else {
                            if (end >= array.length) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < array.length; i++) {
                                    Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(tag, array[i].getClass().getSimpleName() + " " + (i + 1) + ": " + array[i].toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The tag parameter here is not the log tag. Every line goes to this.tag, and the argument
     * only replaces the class name as the per-element label. For example, ("Punto", {a, b}) logs
     * "Punto 1: a" and "Punto 2: b". The same holds for the other String-first Object[] and List
     * overloads without elementName.
     */
    public void warn(String tag, Object[] array) {
        if(debugEnabled) {
            if(array == null)
                Log.e(this.tag, "Error: El array es nulo");
            else if (array.length == 0) {
                Log.w(this.tag, "El array está vacío");
            } else {
                for (int i = 0; i < array.length; i++) {
                    Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Same start rules as warn(Object[], int), but lines go to this.tag with the tag argument as
     * label.
     */
    public void warn(String tag, Object[] array, int start) {
        if(debugEnabled) {
            if(array == null)
                Log.e(this.tag, "Error: El array es nulo");
            else if (array.length == 0) {
                Log.w(this.tag, "El array está vacío");
            } else {
                if (start >= array.length) {
                    Log.w(this.tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                } else {
                    if (start < 0) {
                        start = 0;
                        for (int i = start; i < array.length; i++) {
                            Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                        }
                    } else {
                        for (int i = start; i < array.length; i++) {
                            Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Same range rules as warn(Object[], int, int), but lines go to this.tag with the tag argument
     * as label.
     */
    public void warn(String tag, Object[] array, int start, int end){
        if(debugEnabled) {
            if(array == null)
                Log.e(this.tag, "Error: El array es nulo");
            else if (array.length == 0) {
                Log.w(this.tag, "El array está vacío");
            } else {
                if(end < start || end < 0) {
                    Log.w(this.tag, "El rango indicado es erróneo");
                }
                else {
                    if (start >= array.length) {
                        Log.w(this.tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    } else {
                        if (start < 0) {
                            start = 0;
                            if (end >= array.length) {
                                Log.w(this.tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < array.length; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                                }
                            }
                        } else {
                            if (end >= array.length) {
                                Log.w(this.tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < array.length; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + array[i].toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the list in order and logs each element as its simple class name, its 1-based position
     * and its toString().
     */
    public void warn(List<?> list){
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // The class name is taken before the List check, so every element, nested list
                    // or not, must be non-null.
                    String className = list.get(i).getClass().getSimpleName();
                    // A nested list is logged as a "Lista n" header followed by a recursive call
                    // with the same tag. Numbering restarts at 1 inside it and nothing is
                    // indented, so depth is not visible in the output. Only this overload
                    // recurses. The ranged and labelled List overloads print a nested list through
                    // its toString().
                    if(list.get(i) instanceof List){
                            Log.w(tag, "Lista " + (i + 1));
                        warn( (List) list.get(i));
                    }else {
                        Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Same start rules as the Object[] version. A negative start is not reassigned here; the loop
     * simply begins at 0, which gives the same output.
     */
    public void warn(List<?> list, int start) {
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                if (start >= list.size()) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                } else {
                    if (start < 0) {
                        for (int i = 0; i < list.size(); i++) {
                            String className = list.get(i).getClass().getSimpleName();
                            Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        for (int i = start; i < list.size(); i++) {
                            String className = list.get(i).getClass().getSimpleName();
                            Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Same range rules and check order as the Object[] version, applied to list.size(). end is
     * inclusive, and a negative start begins at index 0 without changing start.
     */
    public void warn(List<?> list, int start, int end){
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                if(end < start || end < 0) {
                    Log.w(tag, "El rango indicado es erróneo");
                }
                else {
                    if (start >= list.size()) {
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                    } else {
                        if (start < 0) {
                            // start is negative but end is already known to be at least 0, so
                            // counting from 0 to end stays inside the list unless end reaches past
                            // it.
                            if (end >= list.size()) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = 0; i < list.size(); i++) {
                                    String className = list.get(i).getClass().getSimpleName();
                                    Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = 0; i <= end; i++) {
                                    String className = list.get(i).getClass().getSimpleName();
                                    Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        } else {
                            if (end >= list.size()) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < list.size(); i++) {
                                    String className = list.get(i).getClass().getSimpleName();
                                    Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    String className = list.get(i).getClass().getSimpleName();
                                    Log.w(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each element is labelled with the tag argument instead of its class name, and nested lists
     * are not expanded.
     */
    public void warn(String tag, List<?> list) {
        if(debugEnabled) {
            if(list == null)
                Log.e(this.tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(this.tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                }
            }
        }
    }

    /**
     * Same as warn(List, int), except lines go to this.tag and are labelled with the tag argument.
     */
    public void warn(String tag, List<?> list, int start) {
        if(debugEnabled) {
            if(list == null)
                Log.e(this.tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(this.tag, "La lista está vacía");
            } else {
                if (start >= list.size()) {
                    Log.w(this.tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                } else {
                    if (start < 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        for (int i = start; i < list.size(); i++) {
                            Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Log tag is this.tag and the tag argument is the element label. The range rules match
     * warn(List, int, int).
     */
    public void warn(String tag, List<?> list, int start, int end) {
        if(debugEnabled) {
            if(list == null)
                Log.e(this.tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(this.tag, "La lista está vacía");
            } else {
                if(end < start || end < 0) {
                    Log.w(this.tag, "El rango indicado es erróneo");
                }
                else {
                    if (start >= list.size()) {
                        Log.w(this.tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                    } else {
                        if (start < 0) {
                            if (end >= list.size()) {
                                Log.w(this.tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = 0; i < list.size(); i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = 0; i <= end; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        } else {
                            if (end >= list.size()) {
                                Log.w(this.tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < list.size(); i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(this.tag, tag + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Here tag is the real log tag and elementName is the per-element label, unlike warn(String,
     * List), which logs under this.tag.
     */
    public void warn(String tag, String elementName, List<?> list) {
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                for (int i = 0; i < list.size(); i++) {
                    Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                }
            }
        }
    }

    public void warn(String tag, String elementName, List<?> list, int start) {
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                if (start >= list.size()) {
                    Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                } else {
                    if (start < 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    } else {
                        for (int i = start; i < list.size(); i++) {
                            Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Log tag is tag and elementName is the label. The range rules match warn(List, int, int). The
     * empty check still comes first, so an empty list never reports a range problem.
     */
    public void warn(String tag, String elementName, List<?> list, int start, int end) {
        if(debugEnabled) {
            if(list == null)
                Log.e(tag, "Error: La lista es nula");
            else if (list.size() == 0) {
                Log.w(tag, "La lista está vacía");
            } else {
                if(end < start || end < 0) {
                    Log.w(tag, "El rango indicado es erróneo");
                }
                else {
                    if (start >= list.size()) {
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                    } else {
                        if (start < 0) {
                            if (end >= list.size()) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = 0; i < list.size(); i++) {
                                    Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = 0; i <= end; i++) {
                                    Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        } else {
                            if (end >= list.size()) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i = start; i < list.size(); i++) {
                                    Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            } else {
                                for (int i = start; i <= end; i++) {
                                    Log.w(tag, elementName + " " + (i + 1) + ": " + list.get(i).toString());
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
