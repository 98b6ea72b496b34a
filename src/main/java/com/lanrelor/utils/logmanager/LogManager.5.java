package com.lanrelor.utils.logmanager;

import android.util.Log;

import java.util.List;

/** Gestor de logs. Proporciona métodos para mostrar información en los mensajes de la consola del IDE.*/
public class LogManager {
    /**
     * Every method returns without logging anything unless this flag is true, including the null
     * and empty-input messages.
     */
    private boolean debugEnabled;
    /**
     * This is the tag used by every overload that takes no etiquetaLog parameter.
     */
    private String tag;

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *     @param array El array de objetos que se quiere mostrar.
     *     @param rangeStart En qué posición del array de objetos quiere empezar.
     *     @param rangeEnd En qué posición del array de objetos quiere acabar.
     *     */
    public void info(Object[] array, int rangeStart, int rangeEnd) {
        if (debugEnabled) {
            if (array == null) Log.e(tag, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(tag, "El array está vacío");
                else {
                    // Ranges are zero-based and rangeEnd is inclusive. A range is rejected
                    // whenever rangeEnd < rangeStart or rangeEnd < 0, before rangeStart is
                    // compared with the length, so (-3, -1) counts as erroneous. Example with 5
                    // elements: (1, 3) logs indexes 1..3, numbered 2, 3 and 4. (2, 10) warns and
                    // logs indexes 2..4. (-2, 10) warns and logs all five.
                    if (rangeEnd >= rangeStart && rangeEnd >= 0) {
                        if (rangeStart >= array.length) Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                        else if (rangeStart < 0) {
                            if (rangeEnd >= array.length) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                // The shown number is i + 1, so output is one-based while
                                // rangeStart and rangeEnd are zero-based. Every element in the
                                // range must be non-null, because getClass() and toString() are
                                // called on it.
                                for (int i=0; i<array.length; i++) Log.i(tag, array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=0; i<=rangeEnd; i++) Log.i(tag, array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            if (rangeEnd >= array.length) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=rangeStart; i<array.length; i++) Log.i(tag, array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=rangeStart; i<=rangeEnd; i++) Log.i(tag, array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else Log.w(tag, "El rango indicado es erróneo");
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     */
    public void info(String tipoDeObjetos, Object[] array) {
        if (debugEnabled) {
            if (array == null) Log.e(tag, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(tag, "El array está vacío");
                else {
                    // The caller's label replaces the class name that info(Object[], int, int)
                    // prints. Each element must still be non-null for toString().
                    for (int i=0; i<array.length; i++) Log.i(tag, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     *     @param rangeStart En qué posición del array de objetos quiere empezar.
     */
    public void info(String tipoDeObjetos, Object[] array, int rangeStart) {
        // This follows the same start rules as the one-argument range form. There is no end, so
        // logging always runs to the last element.
        if (debugEnabled) {
            if (array == null) Log.e(tag, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(tag, "El array está vacío");
                else {
                    // A start at or past the end only warns. A negative start logs the whole array
                    // from index 0. With 4 elements and rangeStart 2, indexes 2 and 3 are logged
                    // as numbers 3 and 4.
                    if (rangeStart >= array.length)
                        Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    else if (rangeStart < 0) {
                        for (int i = 0; i < array.length; i++)
                            Log.i(tag, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                    } else {
                        for (int i = rangeStart; i < array.length; i++)
                            Log.i(tag, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                    }
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     *     @param rangeStart En qué posición del array de objetos quiere empezar.
     *     @param rangeEnd En qué posición del array de objetos quiere acabar.
     */
    public void info(String tipoDeObjetos, Object[] array, int rangeStart, int rangeEnd) {
        if (debugEnabled) {
            if (array == null) Log.e(tag, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(tag, "El array está vacío");
                else {
                    // This uses the same range rules as info(Object[], int, int), with the
                    // caller's label in place of the class name.
                    if (rangeEnd >= rangeStart && rangeEnd >= 0) {
                        if (rangeStart >= array.length) Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                        else if (rangeStart < 0) {
                            if (rangeEnd >= array.length) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=0; i<array.length; i++) Log.i(tag, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=0; i<=rangeEnd; i++) Log.i(tag, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            if (rangeEnd >= array.length) {
                                Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=rangeStart; i<array.length; i++) Log.i(tag, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=rangeStart; i<=rangeEnd; i++) Log.i(tag, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else Log.w(tag, "El rango indicado es erróneo");
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param etiquetaLog Con qué etiqueta mostrar los mensajes en la consola.
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     */
    public void info(String etiquetaLog, String tipoDeObjetos, Object[] array) {
        // Here etiquetaLog replaces the field tag for every message, including the null and
        // empty-array messages.
        if (debugEnabled) {
            if (array == null) Log.e(etiquetaLog, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(etiquetaLog, "El array está vacío");
                else{
                    for (int i=0; i<array.length; i++) Log.i(etiquetaLog, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param etiquetaLog Con qué etiqueta mostrar los mensajes en la consola.
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     *     @param rangeStart En qué posición del array de objetos quiere empezar.
     */
    public void info(String etiquetaLog, String tipoDeObjetos, Object[] array, int rangeStart) {
        // This follows the same rules as info(String, Object[], int), but logs under etiquetaLog.
        if (debugEnabled) {
            if (array == null) Log.e(etiquetaLog, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(etiquetaLog, "El array está vacío");
                else {
                    if (rangeStart >= array.length)
                        Log.w(etiquetaLog, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                    else if (rangeStart < 0) {
                        for (int i = 0; i < array.length; i++)
                            Log.i(etiquetaLog, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                    } else {
                        for (int i = rangeStart; i < array.length; i++)
                            Log.i(etiquetaLog, tipoDeObjetos + " " + (i + 1) + ": " + array[i].toString());
                    }
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de un array de objetos indicando:<br/>
     *     <ul><li>Qué objeto es, en orden con respecto a los demás</li>
     *     <li>Cuál es el tipo del objeto</li>
     *     <li>Cuál es su valor</li></ul>
     *
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     *
     * @param etiquetaLog Con qué etiqueta mostrar los mensajes en la consola.
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     *     @param array El array de objetos que se quiere mostrar.
     *     @param rangeStart En qué posición del array de objetos quiere empezar.
     *     @param rangeEnd En qué posición del array de objetos quiere acabar.
     */
    public void info(String etiquetaLog, String tipoDeObjetos, Object[] array, int rangeStart, int rangeEnd) {
        // This follows the same rules as info(String, Object[], int, int), but logs under
        // etiquetaLog.
        if (debugEnabled) {
            if (array == null) Log.e(etiquetaLog, "Error: El array es nulo");
            else {
                if (array.length == 0) Log.i(etiquetaLog, "El array está vacío");
                else {
                    // A rangeEnd below 0 or below rangeStart is rejected before any element is
                    // read. Ends past the array are clipped to its last index after a warning.
                    if (rangeEnd >= rangeStart && rangeEnd >= 0) {
                        if (rangeStart >= array.length) Log.w(etiquetaLog, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
                        else if (rangeStart < 0) {
                            if (rangeEnd >= array.length) {
                                Log.w(etiquetaLog, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=0; i<array.length; i++) Log.i(etiquetaLog, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=0; i<=rangeEnd; i++) Log.i(etiquetaLog, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            }
                        } else {
                            if (rangeEnd >= array.length) {
                                Log.w(etiquetaLog, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=rangeStart; i<array.length; i++) Log.i(etiquetaLog, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            } else {
                                for (int i=rangeStart; i<=rangeEnd; i++) Log.i(etiquetaLog, tipoDeObjetos + " " + (i+1) + ": " + array[i].toString());
                            }
                        }
                    } else Log.w(etiquetaLog, "El rango indicado es erróneo");
                }
            }
        }
    }

    /**
     * Which overload runs depends on the argument's static type. A List declared as List reaches
     * error(List), while the same list declared as Object ends here and is logged with its own
     * toString. An Object[] matches none of the primitive branches below, so it is logged as the
     * array object itself, not element by element.
     */
    public void error(Object array) {
        if (debugEnabled) {
            if (array == null) Log.e(tag, "Error: El objeto es nulo");
            else {
                // The primitive array types are checked one by one because an int[] or double[] is
                // not an Object[], so the info overloads cannot accept them. Every branch logs at
                // error level, even for ordinary contents. An empty array logs a single message.
                if (array instanceof int[]) {
                    int[] arrayInt = (int[]) array;
                    if (arrayInt.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        for (int i=0; i<arrayInt.length; i++) Log.e(tag, "Entero " + (i + 1) + ": " + arrayInt[i]);
                    }
                } else if (array instanceof long[]) {
                    long[] arrayLong = (long[]) array;
                    if (arrayLong.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        for (int i=0; i<arrayLong.length; i++) Log.e(tag, "Long " + (i + 1) + ": " + arrayLong[i]);
                    }
                } else if (array instanceof double[]) {
                    double[] arrayDouble = (double[]) array;
                    if (arrayDouble.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        for (int i=0; i<arrayDouble.length; i++) Log.e(tag, "Double " + (i + 1) + ": " + arrayDouble[i]);
                    }
                } else if (array instanceof float[]) {
                    float[] arrayFloat = (float[]) array;
                    if (arrayFloat.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        for (int i=0; i<arrayFloat.length; i++) Log.e(tag, "Float " + (i + 1) + ": " + arrayFloat[i]);
                    }
                } else if (array instanceof char[]) {
                    char[] arrayChar = (char[]) array;
                    if (arrayChar.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        // A char element is appended as the character itself, not its numeric
                        // code.
                        for (int i=0; i<arrayChar.length; i++) Log.e(tag, "Carácter " + (i + 1) + ": " + arrayChar[i]);
                    }
                } else if (array instanceof byte[]) {
                    byte[] arrayByte = (byte[]) array;
                    if (arrayByte.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        // Byte values are appended as signed decimals in the range -128 to 127.
                        for (int i=0; i<arrayByte.length; i++) Log.e(tag, "Byte " + (i + 1) + ": " + arrayByte[i]);
                    }
                } else if (array instanceof short[]) {
                    short[] arrayShort = (short[]) array;
                    if (arrayShort.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        for (int i=0; i<arrayShort.length; i++) Log.e(tag, "Short " + (i + 1) + ": " + arrayShort[i]);
                    }
                } else if (array instanceof boolean[]) {
                    boolean[] arrayBoolean = (boolean[]) array;
                    if (arrayBoolean.length == 0) Log.e(tag, "El array está vacío");
                    else {
                        // Boolean values appear as "true" or "false".
                        for (int i=0; i<arrayBoolean.length; i++) Log.e(tag, "Booleano " + (i + 1) + ": " + arrayBoolean[i]);
                    }
                } else Log.e(tag, array.toString());
            }
        }
    }

    /**
     * A String plus a List binds to error(String, List) at compile time, not here. In that case
     * the String becomes the type label and the field tag is used, so this method only sees a List
     * whose static type is Object.
     */
    public void error(String etiquetaLog, Object array) {
        if (debugEnabled) {
            if (array == null) Log.e(etiquetaLog, "Error: El objeto es nulo");
            else {
                if (array instanceof int[]) {
                    int[] arrayInt = (int[]) array;
                    if (arrayInt.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayInt.length; i++) Log.e(etiquetaLog, "Entero " + (i + 1) + ": " + arrayInt[i]);
                    }
                } else if (array instanceof long[]) {
                    long[] arrayLong = (long[]) array;
                    if (arrayLong.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayLong.length; i++) Log.e(etiquetaLog, "Long " + (i + 1) + ": " + arrayLong[i]);
                    }
                } else if (array instanceof double[]) {
                    double[] arrayDouble = (double[]) array;
                    if (arrayDouble.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayDouble.length; i++) Log.e(etiquetaLog, "Double " + (i + 1) + ": " + arrayDouble[i]);
                    }
                } else if (array instanceof float[]) {
                    float[] arrayFloat = (float[]) array;
                    if (arrayFloat.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayFloat.length; i++) Log.e(etiquetaLog, "Float " + (i + 1) + ": " + arrayFloat[i]);
                    }
                } else if (array instanceof char[]) {
                    char[] arrayChar = (char[]) array;
                    if (arrayChar.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayChar.length; i++) Log.e(etiquetaLog, "Carácter " + (i + 1) + ": " + arrayChar[i]);
                    }
                } else if (array instanceof byte[]) {
                    byte[] arrayByte = (byte[]) array;
                    if (arrayByte.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayByte.length; i++) Log.e(etiquetaLog, "Byte " + (i + 1) + ": " + arrayByte[i]);
                    }
                } else if (array instanceof short[]) {
                    short[] arrayShort = (short[]) array;
                    if (arrayShort.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayShort.length; i++) Log.e(etiquetaLog, "Short " + (i + 1) + ": " + arrayShort[i]);
                    }
                } else if (array instanceof boolean[]) {
                    boolean[] arrayBoolean = (boolean[]) array;
                    if (arrayBoolean.length == 0) Log.e(etiquetaLog, "El array está vacío");
                    else {
                        for (int i=0; i<arrayBoolean.length; i++) Log.e(etiquetaLog, "Booleano " + (i + 1) + ": " + arrayBoolean[i]);
                    }
                } else Log.e(etiquetaLog, array.toString());
            }
        }
    }

    /**
     * Muestra todos los elementos de una lista indicando numero del elemento en la lista con respecto a los demás, el tipo del objeto y su valor.
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     * @param lista La lista de objetos.
     */
    public void error(List<?> lista) {
        // Nested lists are expanded recursively. Everything else is logged by class name, position
        // and toString(), all at error level.
        if (debugEnabled) {
            if (lista == null) Log.e(tag, "Error: La lista es nula");
            else {
                if (lista.size() == 0) Log.e(tag, "La lista está vacía");
                else {
                    // size() and get(i) are called on every pass, so the list should not change
                    // while it is being logged.
                    for (int i=0; i<lista.size(); i++) {
                        // The element's class name is read before the List check, so a null
                        // element stops the loop here with a NullPointerException. Elements must
                        // be non-null.
                        String nombreObjeto = lista.get(i).getClass().getSimpleName();
                        // A nested list gets a header "Lista n" and is printed by a recursive
                        // call. The recursive call numbers its own items from 1 again, and an
                        // empty nested list logs "La lista está vacía" in its place.
                        if (lista.get(i) instanceof List) {
                            Log.e(tag, "Lista " + (i + 1));
                            error((List<?>) lista.get(i));
                        } else {
                            Log.e(tag, nombreObjeto + " " + (i + 1) + ": " + lista.get(i).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de una lista indicando numero del elemento en la lista con respecto a los demás, el tipo del objeto y su valor.
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     * @param lista La lista de objetos.
     * @param rangeStart En qué posición de la lista de objetos quiere empezar.
     */
    public void error(List<?> lista, int rangeStart) {
        // Unlike error(List), this and the ranged forms do not expand nested lists. A nested list
        // is printed through its toString() as one line.
        if (debugEnabled) {
            if (lista == null) Log.e(tag, "Error: La lista es nula");
            else {
                if (lista.size() == 0) Log.e(tag, "La lista está vacía");
                else {
                    // A start at or past the size logs an error and nothing else. A negative start
                    // logs the whole list from index 0.
                    if (rangeStart >= lista.size())
                        Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                    else if (rangeStart < 0) {
                        for (int i = 0; i < lista.size(); i++)
                            Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + lista.get(i).toString());
                    } else {
                        for (int i = rangeStart; i < lista.size(); i++)
                            Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + lista.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de una lista indicando numero del elemento en la lista con respecto a los demás, el tipo del objeto y su valor.
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     * @param lista La lista de objetos.
     * @param rangeStart En qué posición de la lista de objetos quiere empezar.
     * @param rangeEnd En qué posición de la lista de objetos quiere acabar.
     */
    public void error(List<?> lista, int rangeStart, int rangeEnd) {
        if (debugEnabled) {
            if (lista == null) Log.e(tag, "Error: La lista es nula");
            else {
                if (lista.size() == 0) Log.e(tag, "La lista está vacía");
                else {
                    // This uses the same range rules as the array versions. With a size of 3, (1,
                    // 7) logs indexes 1 and 2 as numbers 2 and 3 after the "too large" message.
                    if (rangeEnd >= rangeStart && rangeEnd >= 0) {
                        if (rangeStart >= lista.size()) Log.e(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
                        else if (rangeStart < 0) {
                            if (rangeEnd >= lista.size()) {
                                Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=0; i<lista.size(); i++) Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i+1) + ": " + lista.get(i).toString());
                            } else {
                                for (int i=0; i<=rangeEnd; i++) Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i+1) + ": " + lista.get(i).toString());
                            }
                        } else {
                            if (rangeEnd >= lista.size()) {
                                Log.e(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
                                for (int i=rangeStart; i<lista.size(); i++) Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i+1) + ": " + lista.get(i).toString());
                            } else {
                                for (int i=rangeStart; i<=rangeEnd; i++) Log.e(tag, lista.get(i).getClass().getSimpleName() + " " + (i+1) + ": " + lista.get(i).toString());
                            }
                        }
                    } else Log.e(tag, "El rango indicado es erróneo");
                }
            }
        }
    }

    /**
     * Muestra todos los elementos de una lista indicando numero del elemento en la lista con respecto a los demás, el tipo del objeto y su valor.
     * "Elemento": {@code [tipo de objeto](numero elemento)([valor objeto])}
     * @param tipoDeObjetos El tipo de objetos que es. Si consideras que 'Todo sigue igual' di que son Elementos.
     * @param lista La lista de objetos.
     */
    public void error(String tipoDeObjetos, List<?> lista) {
        // This overload always logs under the field tag. The String here is the per-element label,
        // not a log tag.
        if (debugEnabled) {
            if (lista == null) Log.e(tag, "Error: La lista es nula");
            else {
                if (lista.size() == 0) Log.e(tag, "La lista está vacía");
                else {
                    // Nested lists are not expanded here. Each element, list or not, appears as
                    // one line via toString() and must be non-null.
                    for (int i=0; i<lista.size(); i++) Log.e(tag, tipoDeObjetos + " " + (i + 1) + ": " + lista.get(i).toString());
                }
            }
        }
    }

}
