package com.lanrelor.utils.logmanager;

import android.util.Log;

import java.util.List;

/**
 * Logging helper: prints single values, the elements of primitive arrays, or the
 * elements of a list under the configured tag while debugging is enabled.
 */
public class LogManager {
    /**
     * Fixed messages are logged in place of data when the input is null or empty, or when the
     * requested range cannot be shown. Null input goes to error level, empty input to debug level,
     * and a bad range to warning level.
     */
    private final String NULL_OBJECT_MESSAGE = "Error: El objeto es nulo";
    private final String EMPTY_LIST_MESSAGE = "La lista está vacía";
    private final String EMPTY_ARRAY_MESSAGE = "El array está vacío";
    private final String NULL_LIST_MESSAGE = "Error: La lista es nula";
    private final String NULL_ARRAY_MESSAGE = "Error: El array es nulo";
    private final String LIST_START_INDEX_OUT_OF_BOUNDS_MESSAGE = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista";
    private final String LIST_END_INDEX_OUT_OF_BOUNDS_MESSAGE = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
    private final String ARRAY_START_INDEX_OUT_OF_BOUNDS_MESSAGE = "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array";
    private final String ARRAY_END_INDEX_OUT_OF_BOUNDS_MESSAGE = "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango";
    private final String BAD_RANGE_MESSAGE = "El rango indicado es erróneo";

    private final String ON_CREATE = "CREATE";
    private final String ON_START = "START";
    private final String ON_RESUME = "RESUME";
    private final String ON_PAUSE = "PAUSE";
    private final String ON_STOP = "STOP";
    private final String ON_RESTART = "RESTART";
    private final String ON_DESTROY = "DESTROY";
    private final String ON_SAVED_INSTANCE = "SAVED INSTANCE";
    private final String ON_RESTORE_INSTANCE = "RESTORED INSTANCE";
    private final String ON_ACTIVITY_RESULT = "ON ACTIVITY RESULT";
    private final String ON_BACK_PRESSED = "BACK BUTTON PRESSED";
    private final String ON_CONFIGURATION_CHANGED = "CONFIGURATION CHANGED";
    private final String ON_CONTENT_CHANGED = "CONTENT CHANGED";
    private final String ON_NEW_INTENT = "NEW INTENT";

    private final String ON_CREATE_SERVICE = "[SERVICE] CREATE";
    private final String ON_START_SERVICE = "[SERVICE] START";
    private final String ON_STOP_SERVICE = "[SERVICE] STOP";
    private final String ON_BIND_SERVICE = "[SERVICE] BIND";
    private final String ON_UNBIND_SERVICE = "[SERVICE] UNBIND";
    private final String ON_DESTROY_SERVICE = "[SERVICE] DESTROY";
    private final String ON_REBIND_SERVICE = "[SERVICE] REBIND";
    private final String ON_START_COMMAND_SERVICE = "[SERVICE] START COMMAND";
    private final String ON_SERVICE_CONNECTED = "[SERVICE] CONNECTED";
    private final String ON_SERVICE_DISCONNECTED = "[SERVICE] DISCONNECTED";

    private final String ON_CREATE_FRAGMENT = "FRAGMENT CREATED";
    private final String ON_CREATEVIEW_FRAGMENT = "FRAGMENT VIEW HIERARCHY CREATED";
    private final String ON_RESUME_FRAGMENT = "FRAGMENT RESUMED";
    private final String ON_ACTIVITY_CREATED_FRAGMENT = "FRAGMENT'S ACTIVITY CREATED";
    private final String ON_ATTACH_FRAGMENT = "FRAGMENT ATTACHED";
    private final String ON_VIEW_STATE_RESTORED_FRAGMENT = "FRAGMENT'S VIEW HIERARCHY STATE RESTORED";
    private final String ON_START_FRAGMENT = "FRAGMENT STARTED";
    private final String ON_PAUSE_FRAGMENT = "FRAGMENT PAUSED";
    private final String ON_STOP_FRAGMENT = "FRAGMENT STOPPED";
    private final String ON_DESTROY_VIEW_FRAGMENT = "FRAGMENT'S VIEW DESTROYED";
    private final String ON_DESTROY_FRAGMENT = "FRAGMENT DESTROYED";
    private final String ON_DETACH_FRAGMENT = "FRAGMENT DETACHED";

    private final String ON_RECEIVE = "BROADCAST RECEIVED";

    private final String ON_HANDLE_INTENT = "ON HANDLE INTENT";

    private final String ON_PRE_EXECUTE = "[ASYNCTASK] ON PREEXECUTE";
    private final String ON_BACKGROUND = "[ASYNCTASK] WORKING IN BACKGROUND";
    private final String ON_POST_EXECUTE = "[ASYNCTASK] ON POSTEXECUTE";
    private final String ON_PROGRESS_UPDATE = "[ASYNCTASK] ON PROGRESS UPDATE";
    private final String ON_CANCELLED = "[ASYNCTASK] ON CANCELLED";

    private final String ON_CONNECT = "CONNECTED";
    private final String ON_DISCONNECT = "DISCONNECTED";
    private final String ON_CONNECTION_FAILED = "CONNECTION FAILED";
    private final String ON_RECONNECT = "RECONNECTED";

    private final String ON_START_DOWNLOAD = "DOWNLOAD STARTED";
    private final String ON_FINISH_DOWNLOAD = "DOWNLOAD FINISHED";
    private final String ON_CANCEL_DOWNLOAD = "DOWNLOAD CANCELLED";
    private final String ON_FAILED_DOWNLOAD = "DOWNLOAD FAILED";

    private final String ON_DIALOG_SHOWN = "DIALOG SHOWN";
    private final String ON_DIALOG_CANCELLED = "DIALOG CANCELLED";
    private final String ON_DIALOG_DISMISSED = "DIALOG DISMISSED";
    private final String ON_DIALOG_DETACHED = "DIALOG DETACHED";

    private final String ON_CREATE_OPTIONS_MENU = "ON CREATE OPTIONS MENU";
    private final String ON_PREPARE_OPTIONS_MENU = "ON PREPARE OPTIONS MENU";
    private final String ON_OPTIONS_ITEM_SELECTED = "ON OPTIONS ITEM SELECTED";

    private final String ON_GCM_MESSAGE = "[GCM] NEW MESSAGE";
    private final String ON_GCM_ERROR = "[GCM] ON ERROR";
    private final String ON_GCM_REGISTERED = "[GCM] REGISTERED";
    private final String ON_GCM_UNREGISTERED = "[GCM] UNREGISTERED";
    private final String ON_GCM_DELETED_MESSAGES = "[GCM] MESSAGES DELETED";
    private final String ON_GCM_RECOVERABLE_ERROR = "[GCM] RECOVERABLE ERROR";

    private final String ON_ANIMATION_INITIALIZED = "ANIMATION INITIALIZED";
    private final String ON_ANIMATION_STARTED = "ANIMATION STARTED";
    private final String ON_ANIMATION_ENDED = "ANIMATION ENDED";
    private final String ON_ANIMATION_REPEATED = "ANIMATION REPEATED";

    private String tag;
    private boolean debugEnabled = false;

    /*------------------------------------------------------------------------------------------------------*/
	/* CONSTRUCTOR */
    /*------------------------------------------------------------------------------------------------------*/

    public LogManager(String tag, String debugStatus) {
        this.tag = tag;
        // Debugging is on only for the exact, case-sensitive string "true". "TRUE" or "yes" leave
        // it off. A null debugStatus throws NullPointerException here.
        this.debugEnabled = debugStatus.equals("true");
    }

    /*------------------------------------------------------------------------------------------------------*/
	/* METHODS */
    /*------------------------------------------------------------------------------------------------------*/

    public void setDebugEnabled(boolean debugStatus) {
        // Overrides the value set by the constructor. It takes effect on the next debug call,
        // since every method reads the flag at call time.
        this.debugEnabled = debugStatus;
    }

    public void debug(Object obj) {
        // When debugging is off, nothing is logged and the argument is never inspected. This holds
        // even for null or empty input.
        if (debugEnabled) {
            if (obj == null) {
                // A null argument is reported at error level instead of throwing. Callers can
                // therefore pass values without checking them first.
                Log.e(tag, NULL_OBJECT_MESSAGE);
            } else {
                // Only the eight primitive array types are printed element by element. Object
                // arrays such as String[] fall through to the last branch and are logged as one
                // identity string, not their elements.
                if (obj instanceof int[]) {
                    if (((int[]) obj).length == 0) {
                        // An empty array writes a single debug line with the empty message, so the
                        // call still leaves a trace.
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((int[]) obj).length; i++) {
                            // Positions are 1-based. For example, {7, 9} logs "Entero 1: 7" then
                            // "Entero 2: 9", one log line per element.
                            Log.d(tag, "Entero " + (i + 1) + ": " + String.valueOf(((int[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof long[]) {
                    if (((long[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((long[]) obj).length; i++) {
                            Log.d(tag, "Long " + (i + 1) + ": " + String.valueOf(((long[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof double[]) {
                    if (((double[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((double[]) obj).length; i++) {
                            Log.d(tag, "Double " + (i + 1) + ": " + String.valueOf(((double[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof float[]) {
                    if (((float[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((float[]) obj).length; i++) {
                            Log.d(tag, "Float " + (i + 1) + ": " + String.valueOf(((float[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof char[]) {
                    if (((char[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((char[]) obj).length; i++) {
                            Log.d(tag, "Carácter " + (i + 1) + ": " + String.valueOf(((char[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof byte[]) {
                    if (((byte[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((byte[]) obj).length; i++) {
                            Log.d(tag, "Byte " + (i + 1) + ": " + String.valueOf(((byte[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof short[]) {
                    if (((short[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((short[]) obj).length; i++) {
                            Log.d(tag, "Short " + (i + 1) + ": " + String.valueOf(((short[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof boolean[]) {
                    if (((boolean[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((boolean[]) obj).length; i++) {
                            Log.d(tag, "Booleano " + (i + 1) + ": " + String.valueOf(((boolean[]) obj)[i]));
                        }
                    }

                } else {
                    // Any other object, including strings, boxed numbers and object arrays, is
                    // written as a single line from its toString().
                    Log.d(tag, obj.toString());
                }
            }
        }
    }

    /**
     * The tag parameter shadows the field, so this overload never uses the configured tag. Every
     * line, including the null and empty messages, goes to the tag passed in. Its array and null
     * handling is the same as debug(Object).
     */
    public void debug(String tag, Object obj) {
        if (debugEnabled) {
            if (obj == null) {
                Log.e(tag, NULL_OBJECT_MESSAGE);
            } else {
                if (obj instanceof int[]) {
                    if (((int[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((int[]) obj).length; i++) {
                            Log.d(tag, "Entero " + (i + 1) + ": " + String.valueOf(((int[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof long[]) {
                    if (((long[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((long[]) obj).length; i++) {
                            Log.d(tag, "Long " + (i + 1) + ": " + String.valueOf(((long[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof double[]) {
                    if (((double[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((double[]) obj).length; i++) {
                            Log.d(tag, "Double " + (i + 1) + ": " + String.valueOf(((double[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof float[]) {
                    if (((float[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((float[]) obj).length; i++) {
                            Log.d(tag, "Float " + (i + 1) + ": " + String.valueOf(((float[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof char[]) {
                    if (((char[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((char[]) obj).length; i++) {
                            Log.d(tag, "Carácter " + (i + 1) + ": " + String.valueOf(((char[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof byte[]) {
                    if (((byte[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((byte[]) obj).length; i++) {
                            Log.d(tag, "Byte " + (i + 1) + ": " + String.valueOf(((byte[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof short[]) {
                    if (((short[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((short[]) obj).length; i++) {
                            Log.d(tag, "Short " + (i + 1) + ": " + String.valueOf(((short[]) obj)[i]));
                        }
                    }

                } else if (obj instanceof boolean[]) {
                    if (((boolean[]) obj).length == 0) {
                        Log.d(tag, EMPTY_ARRAY_MESSAGE);
                    } else {
                        for (int i = 0; i < ((boolean[]) obj).length; i++) {
                            Log.d(tag, "Booleano " + (i + 1) + ": " + String.valueOf(((boolean[]) obj)[i]));
                        }
                    }

                } else {
                    Log.d(tag, obj.toString());
                }
            }
        }
    }

    /**
     * Logs every element of the list in order, expanding lists nested at any depth.
     */
    public void debug(List<?> list) {
        if (debugEnabled) {
            if (list == null) {
                Log.e(tag, NULL_LIST_MESSAGE);
            } else if (list.size() == 0) {
                // An empty list, including an empty nested one reached through recursion, logs the
                // empty message instead of elements.
                Log.d(tag, EMPTY_LIST_MESSAGE);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    // Every element must be non-null, because getClass() runs on it before the
                    // List check. This also applies to elements of nested lists.
                    String className = list.get(i).getClass().getSimpleName();
                    // A nested list is logged as a header line "Lista n", followed by its own
                    // elements through a recursive call. Numbering restarts at 1 inside each
                    // nested list, so the header is the only link to the outer position.
                    if (list.get(i) instanceof List<?>) {
                        Log.d(tag, "Lista " + (i + 1));
                        debug((List<?>) list.get(i));
                    } else {
                        // Each line has the form "SimpleName n: value". For example, an Integer 4
                        // in the first slot logs "Integer 1: 4".
                        Log.d(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                    }
                }
            }
        }
    }

    /**
     * Logs the elements from position start to the end of the list. Nested lists are not expanded.
     */
    public void debug(List<?> list, int start) {
        // Checks run in order: null, then empty, then start too large, then negative start. An
        // empty list therefore reports the empty message whatever start is.
        if (debugEnabled) {
            if (list == null) {
                Log.e(tag, NULL_LIST_MESSAGE);
            } else if (list.size() == 0) {
                Log.d(tag, EMPTY_LIST_MESSAGE);
            } else if (start >= list.size()) {
                Log.w(tag, LIST_START_INDEX_OUT_OF_BOUNDS_MESSAGE);
            } else if (start < 0) {
                for (int i = 0; i < list.size(); i++) {
                    String className = list.get(i).getClass().getSimpleName();
                    // Unlike debug(List), this overload does not expand nested lists. A list
                    // element is logged through its toString() on one line.
                    Log.d(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                }
            } else {
                // Numbers stay absolute, not relative to start. For a five-element list with start
                // 2, the lines are numbered 3, 4 and 5.
                for (int i = start; i < list.size(); i++) {
                    String className = list.get(i).getClass().getSimpleName();
                    Log.d(tag, className + " " + (i + 1) + ": " + list.get(i).toString());
                }
            }
        }
    }
}
