package com.lanrelor.utils.logmanager;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.List;

/**
 * Holds a log tag and a debug flag. Both are set only in the constructors, so the flag is decided
 * once per instance and cannot change later.
 */
public class LogManager {

    // Message for a null object
    private final String NULL_OBJECT_MESSAGE = "Error: El objeto es nulo";
    // Message for an empty list
    private final String EMPTY_LIST_MESSAGE = "La lista está vacía";
    // Message for an empty array
    private final String EMPTY_ARRAY_MESSAGE = "El array está vacío";
    // Message for a null list
    private final String NULL_LIST_MESSAGE = "Error: La lista es nula";
    // Message for a null array
    private final String NULL_ARRAY_MESSAGE = "Error: El array es nulo";

    // Message for a list range whose start index is bigger than the list's size
    private final String LIST_START_INDEX_OUT_OF_BOUNDS_MESSAGE =
            "No se puede mostrar el rango seleccionado porque el inicio del mismo" +
                    " es superior al tamaño de la lista";
    // Message for a list range whose end index is bigger than the list's size
    private final String LIST_END_INDEX_OUT_OF_BOUNDS_MESSAGE =
            "El rango seleccionado es demasiado grande. Mostrando sólo los elementos" +
                    " contenidos desde el inicio del rango";

    // Message for an array range whose start index is bigger than the array's size
    private final String ARRAY_START_INDEX_OUT_OF_BOUNDS_MESSAGE =
            "No se puede mostrar el rango seleccionado porque el inicio del mismo" +
                    " es superior al tamaño del array";
    // Message for an array range whose end index is bigger than the array's size
    private final String ARRAY_END_INDEX_OUT_OF_BOUNDS_MESSAGE =
            "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos" +
                    " desde el inicio del rango";

    // Message for a bad range
    private final String BAD_RANGE_MESSAGE = "El rango indicado es erróneo";

    /* Activity Events */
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

    /* Service Events */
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

    /* Fragment Events */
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

    /* Broadcast Events */
    private final String ON_RECEIVE = "BROADCAST RECEIVED";

    /* IntentService Events */
    private final String ON_HANDLE_INTENT = "ON HANDLE INTENT";

    /* AsyncTask Events */
    private final String ON_PRE_EXECUTE = "[ASYNCTASK] ON PREEXECUTE";
    private final String ON_BACKGROUND = "[ASYNCTASK] WORKING IN BACKGROUND";
    private final String ON_POST_EXECUTE = "[ASYNCTASK] ON POSTEXECUTE";
    private final String ON_PROGRESS_UPDATE = "[ASYNCTASK] ON PROGRESS UPDATE";
    private final String ON_CANCELLED = "[ASYNCTASK] ON CANCELLED";

    /* ANY Kind of connection */
    private final String ON_CONNECT = "CONNECTED";
    private final String ON_DISCONNECT = "DISCONNECTED";
    private final String ON_CONNECTION_FAILED = "CONNECTION FAILED";
    private final String ON_RECONNECT = "RECONNECTED";

    /* Downloading Events */
    private final String ON_START_DOWNLOAD = "DOWNLOAD STARTED";
    private final String ON_FINISH_DOWNLOAD = "DOWNLOAD FINISHED";
    private final String ON_CANCEL_DOWNLOAD = "DOWNLOAD CANCELLED";
    private final String ON_FAILED_DOWNLOAD = "DOWNLOAD FAILED";

    /* Dialogs Events */
    private final String ON_DIALOG_SHOWN = "DIALOG SHOWN";
    private final String ON_DIALOG_CANCELLED = "DIALOG CANCELLED";
    private final String ON_DIALOG_DISMISSED = "DIALOG DISMISSED";
    private final String ON_DIALOG_DETACHED = "DIALOG DETACHED";

    /* Options Menu events */
    private final String ON_CREATE_OPTIONS_MENU = "ON CREATE OPTIONS MENU";
    private final String ON_PREPARE_OPTIONS_MENU = "ON PREPARE OPTIONS MENU";
    private final String ON_OPTIONS_ITEM_SELECTED = "ON OPTIONS ITEM SELECTED";

    /* Google Cloud Message (Push Messages) events */
    private final String ON_GCM_MESSAGE = "[GCM] NEW MESSAGE";
    private final String ON_GCM_ERROR = "[GCM] ON ERROR";
    private final String ON_GCM_REGISTERED = "[GCM] REGISTERED";
    private final String ON_GCM_UNREGISTERED = "[GCM] UNREGISTERED";
    private final String ON_GCM_DELETED_MESSAGES = "[GCM] MESSAGES DELETED";
    private final String ON_GCM_RECOVERABLE_ERROR = "[GCM] RECOVERABLE ERROR";

    /* Animation Events */
    private final String ON_ANIMATION_INITIALIZED = "ANIMATION INITIALIZED";
    private final String ON_ANIMATION_STARTED = "ANIMATION STARTED";
    private final String ON_ANIMATION_ENDED = "ANIMATION ENDED";
    private final String ON_ANIMATION_REPEATED = "ANIMATION REPEATED";

    // Debug flag
    private boolean debugEnabled = false;

    // Log tag
    private String tag;

    /**
     * Reads the "debug" string resource to decide whether debug mode is enabled.
     *
     * @param context Context reference
     * @param tag     Log tag
     */
    public LogManager(Context context, String tag) {

        // The tag is stored as given. It is not checked for null or empty.
        this.tag = tag;

        // Any path that cannot read the resource leaves debugging off. A null context is accepted
        // and has the same result as a missing resource.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                // The lookup is by name at runtime, in the app's own package. Any build that
                // defines a string resource called "debug" controls the flag without code changes.
                int resourceId = resources.getIdentifier("debug", "string", context.getPackageName());

                // getIdentifier returns 0 when no such resource exists. Checking for 0 first
                // avoids calling getString(0), which would throw Resources.NotFoundException.
                if (resourceId == 0) {
                    debugEnabled = false;
                } else {
                    // The match is exact and case-sensitive. Only "true" turns debugging on;
                    // values like "True", " true" or "1" leave it off.
                    debugEnabled = context.getString(resourceId).equals("true");
                }
            } else {
                // A context without Resources is treated the same as a missing "debug" resource.
                debugEnabled = false;
            }
        } else {
            debugEnabled = false;
        }
    }

    /**
     * Creates a LogManager with debug mode always enabled.
     *
     * @param tag Log tag
     */
    public LogManager(String tag) {
        // For callers without a Context. Debugging is always on here and ignores any "debug"
        // resource, so output from this instance is never suppressed.
        this.tag = tag;
        debugEnabled = true;
    }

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

  /**
   * Logs elements minIdx through maxIdx, both inclusive. Each line is labelled with that element's
   * own runtime class name, so a mixed list shows a different label per line. Indexes are 0-based
   * on input but printed 1-based: minIdx 2 and maxIdx 3 give lines "3:" and "4:". Every element in
   * range must be non-null, because getClass() and toString() are called on it.
   */
  public void debug(List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    // A null list is reported at error level, unlike the empty and range cases. It is checked
    // before size() is called on it.
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    // Emptiness is tested before the range checks, so an empty list logs this line even when the
    // indexes are also invalid.
    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // This runs before the start-beyond-size check, so minIdx 7 and maxIdx 3 on a five-element
    // list gets this message rather than that one. A negative maxIdx is rejected here because
    // otherwise minIdx would be clamped to 0 below, and a loop up to a negative maxIdx would log
    // nothing and give no warning.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    // This must come before the clamping branches. Otherwise their loops would start past the end,
    // log no elements and still emit the "range too large" warning.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    // A negative start is clamped to 0 without a warning of its own. For example, size 5 with
    // minIdx -3 and maxIdx 10 warns once (for the end) and logs elements 1 to 5.
    if (minIdx < 0)
    {
      minIdx = 0;
      // An end past the last element is cut to size - 1 with a warning, so get(i) never goes out
      // of bounds.
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    // Here 0 <= minIdx <= maxIdx < size holds, so every index in the loop is valid.
    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag, list.get(i).getClass().getSimpleName() + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list
   * @param titleDescription Title of the item
   * @param list List with the items to show
   */
  public void debug(String titleDescription, List<?> list)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Every line carries the same titleDescription label and a 1-based position. A null element
    // throws NullPointerException from toString().
    for (int i = 0; i < list.size(); i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list beginning on a defined index
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx Min index to show. All elements from min to the end of the list in case they exist. Otherwise will log a warning
   */
  public void debug(String titleDescription, List<?> list, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Any minIdx from 0 to size - 1 is logged through to the last element. There is no end bound
    // in this overload.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    // Unlike the two-index overloads, a negative minIdx is clamped silently. Both branches then
    // log from the same start to the end, e.g. minIdx -1 on a four-element list logs 1 to 4.
    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }
    else
    {
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }

  }

  /**
   * Shows the contents of a list from a given index to another
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String titleDescription, List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag, "La lista está vacía");
      return;
    }

    // This follows the same check order and clamping as debug(List, int, int). Only the label
    // differs, using titleDescription instead of the class name.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Same as debug(String, List), except that every line, including the null and empty notices,
   * goes under the given tag instead of the field.
   */
  public void debug (String tag, String titleDescription, List<?> list)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    for (int i = 0; i < list.size(); i++)
    {
      Log.d(tag, titleDescription +" " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of a list beginning on a defined index, using a specific tag
   * @param tag Log tag to use
   * @param titleDescription Title of the element to log
   * @param list List to be debugged
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(String tag, String titleDescription, List<?> list, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Same rules as debug(String, List, int), but logged under the tag parameter.
    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }
    else
    {
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
    }

  }

  /**
   * Shows the contents of a list from a given index to another
   * @param titleDescription Title of the item
   * @param list List with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String tag, String titleDescription, List<?> list, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (list == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (list.size() == 0)
    {
      Log.d(tag,"La lista está vacía");
      return;
    }

    // Same check order and clamping as debug(List, int, int), logged under the tag parameter with
    // titleDescription as the label.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= list.size())
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño de la lista");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= list.size())
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < list.size(); i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
        }
      }
      return;
    }

    if (maxIdx >= list.size())
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < list.size(); i++)
      {
        Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i + 1) + ": " + list.get(i).toString());
    }
  }

  /**
   * Shows the contents of an array
   * @param array Array with the items to show
   */
  public void debug(Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: La lista es nula");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // As in debug(List, int, int), each line is labelled with the element's runtime class name and
    // a 1-based position. A null element throws NullPointerException.
    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array beginning on a defined index
   * @param array Array with the items to show
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same rules as the list version: a start past the end only warns, and a negative start is
    // clamped to 0 silently.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  /**
   * Shows the contents of an array from a given index to another
   * @param array Array with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), bounded by array.length instead of
    // size().
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,array[i].getClass().getSimpleName() + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   */
  public void debug(String titleDescription, Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Each line carries titleDescription and a 1-based position. A null element throws
    // NullPointerException from toString().
    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Shows the contents of an array beginning on a defined index
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   * @param minIdx First element to be shown. All elements from min to the end of the collection in case they exist.
   *               Otherwise will log a warning.
   */
  public void debug(String titleDescription, Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // A start past the end only warns. A negative start is clamped to 0 silently, and the rest of
    // the array is logged.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  /**
   * Shows the contents of an array from a given index to another
   * @param titleDescription Title of the item
   * @param array Array with the items to show
   * @param minIdx First element to be shown. If max index is out of range it will begin from min to the end of the collection.
   *               Otherwise will log a warning.
   * @param maxIdx Last element to be shown. If it is out of range, will place end index to the end of the last element. Will log a warning.
   */
  public void debug(String titleDescription, Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), bounded by array.length and labelled
    // with titleDescription.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  /**
   * Same as debug(String, Object[]), but every line goes under the given tag instead of the field.
   */
  public void debug(String tag, String titleDescription, Object[] array)
  {
    if(!debugEnabled)
    {
      return;
    }
    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    for (int i = 0; i < array.length; i++)
    {
      Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
    }
  }

  public void debug(String tag, String titleDescription, Object[] array, int minIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag,"Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag,"El array está vacío");
      return;
    }

    // Same rules as debug(String, Object[], int), logged under the tag parameter.
    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }
    else
    {
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag,titleDescription + " " + (i+1) + ": " + array[i].toString());
      }
    }

  }

  public void debug(String tag, String titleDescription, Object[] array, int minIdx, int maxIdx)
  {
    if(!debugEnabled)
    {
      return;
    }

    if (array == null)
    {
      Log.e(tag, "Error: El array es nulo");
      return;
    }

    if (array.length == 0)
    {
      Log.d(tag, "El array está vacío");
      return;
    }

    // Same check order and clamping as debug(List, int, int), logged under the tag parameter with
    // titleDescription as the label.
    if ((maxIdx < minIdx) || (maxIdx < 0))
    {
      Log.w(tag, "El rango indicado es erróneo");
      return;
    }

    if (minIdx >= array.length)
    {
      Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
      return;
    }

    if (minIdx < 0)
    {
      minIdx = 0;
      if (maxIdx >= array.length)
      {
        Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
        for (int i = minIdx; i < array.length; i++)
        {
          Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
        }
      }
      else
      {
        for (int i = minIdx; i <= maxIdx; i++)
        {
          Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
        }
      }
      return;
    }

    if (maxIdx >= array.length)
    {
      Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
      for (int i = minIdx; i < array.length; i++)
      {
        Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
      }
      return;
    }

    for (int i = minIdx; i <= maxIdx; i++)
    {
      Log.d(tag, titleDescription + " " + (i + 1) + ": " + array[i].toString());
    }
  }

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

	/**
	 * 
	 * Muestra un rango de elementos contenidos en un array
	 * determinado.
	 * 
	 * @param tag			Tag personalizado.
	 * @param elementName	nombre descriptivo de los elementos contenidos en
	 * 						el array (ejemplo: Elemento del array).
	 * @param array			array de elementos.
	 * @param startNumber	número del elemento del array desde el cual se desea
	 * 						mostrar hasta otro número del elemento final.
	 * @param lastNumber	número del elemento del array hasta el cual se desea
	 * 						mostrar desde un número de elemento inicial.
	 */
	public void wtf(String tag,String elementName, Object[] array, int startNumber, int lastNumber){

		// All the work below depends on debugEnabled. While it is false nothing is logged and no
		// argument is looked at, not even a null array. The tag used throughout this method is the
		// parameter, which hides the field of the same name.
		if(debugEnabled){

			// A null array is reported at error level and an empty one at wtf level. Neither case
			// reaches the range checks, so startNumber and lastNumber are ignored in both.
			if (array == null) {
				Log.e(tag, "Error: El array es nulo");
			} else if (array.length==0) {
				Log.wtf(tag, "El array está vacío");
			} else {

				// The order of these checks sets which ranges are accepted. A reversed range, or
				// one that ends before index 0, is rejected first. Only after that is the start
				// compared with the length, and a negative start is treated as 0 later still. For
				// a length of 5, (3, 1) and (-4, -1) are rejected here, while (7, 9) falls through
				// to the next check.
				if (lastNumber < startNumber || lastNumber < 0) {
					Log.w(tag, "El rango indicado es erróneo");
				} else if (startNumber >= array.length) {
					Log.w(tag, "No se puede mostrar el rango seleccionado porque el inicio del mismo es superior al tamaño del array");
				} else if (startNumber < 0) {

					// The end is capped at the last index so the loop cannot run past the array.
					// For a length of 3, (-1, 9) warns and logs indices 0 to 2.
					if (lastNumber >= array.length) {
						Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
						for (int i = 0; i < array.length; i++) {
							// Labels are 1-based while indices are 0-based, so index 0 with
							// elementName "Item" prints as "Item 1: ...". Each element must be
							// non-null, since toString() is called on it directly. Elements are
							// written at the wtf level, the same as the empty-array notice, not at
							// info.
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					} else {
						// Here 0 <= lastNumber < array.length holds, so the inclusive end stays
						// within bounds.
						for (int i = 0; i <= lastNumber; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					}
				} else {

					// Here 0 <= startNumber < array.length holds. For a length of 5, (2, 10) warns
					// and logs indices 2 to 4, labelled 3 to 5.
					if (lastNumber >= array.length) {
						Log.w(tag, "El rango seleccionado es demasiado grande. Mostrando sólo los elementos contenidos desde el inicio del rango");
						for (int i = startNumber; i < array.length; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					} else {
						// Both ends are inclusive and in bounds: (1, 3) logs indices 1, 2 and 3,
						// labelled 2, 3 and 4.
						for (int i = startNumber; i <= lastNumber; i++) {
							Log.wtf(tag,elementName+" "+(i+1)+": "+array[i].toString());   
						}
					}
				}
			}
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una 
	 * actividad.
	 * 
	 */
	public void onCreate() {
		// Every method below has this shape: it logs one fixed message, and only while
		// debugEnabled is true. Java sets that field to false by default, so these calls produce
		// no output until it is set to true. The overloads with no arguments log under the tag
		// field.
		if(debugEnabled){
			Log.i(tag, "CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCreate(String tag) {
		// In this and every other single-String overload except the download ones, the parameter
		// named tag hides the field. The message goes out under the caller's tag, and the field is
		// not read.
		if(debugEnabled){
			Log.i(tag, "CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una 
	 * actividad.
	 * 
	 */
	public void onStart() {
		if(debugEnabled){
			Log.i(tag, "START");
		}

	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onStart(String tag) {
		if(debugEnabled){
			Log.i(tag, "START");
		}

	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se resume una 
	 * actividad.
	 * 
	 */
	public void onResume() {
		if(debugEnabled){
			Log.i(tag, "RESUME");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se resume una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onResume(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESUME");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pausa una 
	 * actividad.
	 * 
	 */
	public void onPause() {
		if(debugEnabled){
			Log.i(tag, "PAUSE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pausa una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPause(String tag) {
		if(debugEnabled){
			Log.i(tag, "PAUSE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para una 
	 * actividad.
	 * 
	 */
	public void onStop() {
		if(debugEnabled){
			Log.i(tag, "STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onStop(String tag) {
		if(debugEnabled){
			Log.i(tag, "STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reinicia una actividad.
	 * 
	 */
	public void onRestart() {
		if(debugEnabled){
			Log.i(tag, "RESTART");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reinicia una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onRestart(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESTART");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye una 
	 * actividad.
	 * 
	 */
	public void onDestroy() {
		if(debugEnabled){
			Log.i(tag, "DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye una 
	 * actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDestroy(String tag) {
		if(debugEnabled){
			Log.i(tag, "DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad guarda 
	 * su estado en un Bundle.
	 * 
	 */
	public void onSavedInstance() {
		if(debugEnabled){
			Log.i(tag, "SAVED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad guarda 
	 * su estado en un Bundle.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onSavedInstance(String tag) {
		if(debugEnabled){
			Log.i(tag, "SAVED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad restaura 
	 * su estado desde un Bundle.
	 * 
	 */
	public void onRestoreInstance() {
		if(debugEnabled){
			Log.i(tag, "RESTORED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad restaura 
	 * su estado desde un Bundle.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onRestoreInstance(String tag) {
		if(debugEnabled){
			Log.i(tag, "RESTORED INSTANCE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad inicia
	 * otra (o un fragmento) y reciba una respuesta.
	 * 
	 */
	public void onActivityResult() {
		if(debugEnabled){
			Log.i(tag, "ON ACTIVITY RESULT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que una actividad inicia
	 * otra (o un fragmento) y reciba una respuesta.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onActivityResult(String tag) {
		if(debugEnabled){
			Log.i(tag, "ON ACTIVITY RESULT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pulsa
	 * el botón atrás.
	 * 
	 */
	public void onBackPressed() {
		if(debugEnabled){
			Log.i(tag, "BACK BUTTON PRESSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se pulsa
	 * el botón atrás.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onBackPressed(String tag) {
		if(debugEnabled){
			Log.i(tag, "BACK BUTTON PRESSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que cambia la
	 * configuración.
	 * 
	 */
	public void onConfigurationChanged() {
		if(debugEnabled){
			Log.i(tag, "CONFIGURATION CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que cambia la
	 * configuración.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConfigurationChanged(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONFIGURATION CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se llama al método
	 * setContentView().
	 * 
	 */
	public void onContentChanged() {
		if(debugEnabled){
			Log.i(tag, "CONTENT CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se llama al método
	 * setContentView().
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onContentChanged(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONTENT CHANGED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una actividad
	 * cuando ya hay otra funcionando.
	 * 
	 */
	public void onNewIntent() {
		if(debugEnabled){
			Log.i(tag, "NEW INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea una actividad
	 * cuando ya hay otra funcionando.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onNewIntent(String tag) {
		if(debugEnabled){
			Log.i(tag, "NEW INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un
	 * servicio.
	 * 
	 */
	public void onServiceCreated() {
		if(debugEnabled){
			// Service messages carry the "[SERVICE]" prefix, so that "CREATE" here can be told
			// apart from the activity message "CREATE" logged by onCreate().
			Log.i(tag, "[SERVICE] CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CREATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia un
	 * servicio.
	 * 
	 */
	public void onServiceStarted() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStarted(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para un
	 * servicio.
	 * 
	 */
	public void onServiceStopped() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se para un
	 * servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStopped(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] STOP");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se hace binding
	 * de un servicio mediante bindService.
	 * 
	 */
	public void onServiceBound() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] BIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se hace binding
	 * de un servicio mediante bindService.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceBound(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] BIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * unbinding de un servicio.
	 * 
	 */
	public void onServiceUnbound() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] UNBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * unbinding de un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceUnbound(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] UNBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye 
	 * un servicio.
	 * 
	 */
	public void onServiceDestroyed() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se destruye 
	 * un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DESTROY");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * rebinding de un servicio.
	 * 
	 */
	public void onServiceRebind() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] REBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que ocurre 
	 * rebinding de un servicio.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceRebind(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] REBIND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se llama al servicio
	 * mediante startService.
	 * 
	 */
	public void onServiceStartCommand() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START COMMAND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se llama al servicio
	 * mediante startService.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceStartCommand(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] START COMMAND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un servicio se
	 * conecta a una actividad (u otro componente).
	 * 
	 */
	public void onServiceConnected() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un servicio se
	 * conecta a una actividad (u otro componente).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceConnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se desconecta un
	 * servicio de una actividad (u otro componente).
	 * 
	 */
	public void onServiceDisconnected() {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se desconecta un
	 * servicio de una actividad (u otro componente).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onServiceDisconnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "[SERVICE] DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un fragmento.
	 * 
	 */
	public void onFragmentCreated() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea un fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea la jerarquía
	 * de la vista del fragmento.
	 * 
	 */
	public void onFragmentCreateView() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT VIEW HIERARCHY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se crea la jerarquía
	 * de la vista del fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentCreateView(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT VIEW HIERARCHY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se resume un fragmento.
	 * 
	 */
	public void onFragmentResumed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT RESUMED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se resume un fragmento.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentResumed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT RESUMED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que la actividad del fragmento
	 * ha sido creada.
	 * 
	 */
	public void onFragmentActivityCreated() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S ACTIVITY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que la actividad del fragmento
	 * ha sido creada.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentActivityCreated(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S ACTIVITY CREATED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un fragmento se asocia 
	 * a una actividad.
	 * 
	 */
	public void onFragmentAttached() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT ATTACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que un fragmento se asocia 
	 * a una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentAttached(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT ATTACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el estado de la vista de 
	 * la jerarquía del fragmento ha sido restaurado.
	 * 
	 */
	public void onFragmentViewStateRestored() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW HIERARCHY STATE RESTORED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el estado de la vista de 
	 * la jerarquía del fragmento ha sido restaurado.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentViewStateRestored(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW HIERARCHY STATE RESTORED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se inicia el fragmento (es
	 * decir, el método onStart se ejecuta).
	 * 
	 */
	public void onFragmentStarted() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STARTED");
		}
	}


	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se inicia el fragmento (es
	 * decir, el método onStart se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentStarted(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STARTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se pausa el fragmento (es
	 * decir, el método onPause se ejecuta).
	 * 
	 */
	public void onFragmentPaused() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT PAUSED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se pausa el fragmento (es
	 * decir, el método onPause se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentPaused(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT PAUSED");
		}
	}


	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se para el fragmento (es
	 * decir, el método onStop se ejecuta).
	 * 
	 */
	public void onFragmentStopped() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STOPPED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando se para el fragmento (es
	 * decir, el método onStop se ejecuta).
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentStopped(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT STOPPED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la vista que contiene la jerarquía
	 * del fragmento ha sido destruida.
	 * 
	 */
	public void onFragmentViewDestroyed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la vista que contiene la jerarquía
	 * del fragmento ha sido destruida.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentViewDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT'S VIEW DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * destruido.
	 * 
	 */
	public void onFragmentDestroyed() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * destruido.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentDestroyed(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DESTROYED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * desasociado con una actividad.
	 * 
	 */
	public void onFragmentDetached() {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DETACHED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando el fragmento ha sido
	 * desasociado con una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onFragmentDetached(String tag) {
		if(debugEnabled){
			Log.i(tag, "FRAGMENT DETACHED");
		}
	}

	/* UTILS CLASSES ***************************************************/ 

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se recibe 
	 * un broadcast.
	 * 
	 */
	public void onBroadcastReceived() {
		if(debugEnabled){
			Log.i(tag, "BROADCAST RECEIVED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se recibe 
	 * un broadcast.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onBroadcastReceived(String tag) {
		if(debugEnabled){
			Log.i(tag, "BROADCAST RECEIVED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se gestiona un
	 * IntentService. Ha de utilizarse en el método onHandleIntent de éste.
	 * 
	 */
	public void onHandleIntent() {
		if(debugEnabled){
			Log.i(tag, "ON HANDLE INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se gestiona un
	 * IntentService. Ha de utilizarse en el método onHandleIntent de éste.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onHandleIntent(String tag) {
		if(debugEnabled){
			Log.i(tag, "ON HANDLE INTENT");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el preExecute de una AsyncTask.
	 * 
	 */
	public void onPreExecute() {
		if(debugEnabled){
			// The "[ASYNCTASK]" prefix groups these four messages and the cancel message, so they
			// can be filtered apart from activity and service events.
			Log.i(tag, "[ASYNCTASK] ON PREEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el preExecute de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPreExecute(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PREEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el doInBackground de una AsyncTask.
	 * 
	 */
	public void onDoInBackground() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] WORKING IN BACKGROUND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta 
	 * algún código en el doInBackground de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDoInBackground(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] WORKING IN BACKGROUND");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el postExecute de una AsyncTask.
	 * 
	 */
	public void onPostExecute() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON POSTEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el postExecute de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPostExecute(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON POSTEXECUTE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el onProgressUpdate de una AsyncTask.
	 * 
	 */
	public void onProgressUpdate() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PROGRESS UPDATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el onProgressUpdate de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onProgressUpdate(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON PROGRESS UPDATE");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el método onCancelled de una AsyncTask.
	 * 
	 */
	public void onCancelledAsyncTask() {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON CANCELLED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se ejecuta algun
	 * código en el método onCancelled de una AsyncTask.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCancelledAsyncTask(String tag) {
		if(debugEnabled){
			Log.i(tag, "[ASYNCTASK] ON CANCELLED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se realiza
	 * una conexión.
	 * 
	 */
	public void onConnected() {
		// This message is the bare word "CONNECTED", while onServiceConnected prints "[SERVICE]
		// CONNECTED". A log search for the bare word matches both.
		if(debugEnabled){
			Log.i(tag, "CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se realiza
	 * una conexión.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando finaliza una 
	 * conexión a la red.
	 * 
	 */
	public void onDisconnected() {
		// Likewise, a search for "DISCONNECTED" also matches the "[SERVICE] DISCONNECTED" line
		// from onServiceDisconnected.
		if(debugEnabled){
			Log.i(tag, "DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando finaliza una 
	 * conexión a la red.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDisconnected(String tag) {
		if(debugEnabled){
			Log.i(tag, "DISCONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la conexión a la red 
	 * falla.
	 * 
	 */
	public void onConnectionFailed() {
		if(debugEnabled){
			Log.i(tag, "CONNECTION FAILED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando la conexión a la red 
	 * falla.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onConnectionFailed(String tag) {
		if(debugEnabled){
			Log.i(tag, "CONNECTION FAILED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reconecta
	 * una conexión.
	 * 
	 */
	public void onReconnect() {
		if(debugEnabled){
			Log.i(tag, "RECONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se reconecta
	 * una conexión.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onReconnect(String tag) {
		if(debugEnabled){
			Log.i(tag, "RECONNECTED");
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una descarga.
	 * 
	 */
	public void onStartDownload() {
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD STARTED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje
	 * 						(i.e: DOWNLOAD STARTED: (description)).
	 */
	public void onStartDownload(String description) {
		// Unlike most single-String overloads, the argument here is added to the message and is
		// not a tag; this method always logs under the field tag. A null description prints as the
		// text "null" through string concatenation.
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD STARTED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo LOG cuando una descarga finaliza.
	 * 
	 */
	public void onFinishDownload() {
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD FINISHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cuando una descarga finaliza, con el
	 * tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 * 
	 */
	public void onFinishDownload(String description) {
		// As in onStartDownload(String), the argument is message text logged under the field tag,
		// not a tag.
		if(debugEnabled){
			Log.i(tag, "DOWNLOAD FINISHED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo WARN cada vez que se cancela una descarga.
	 * 
	 */
	public void onCancelDownload() {
		// A cancellation is logged at warn level, not info, so it still shows when the log is
		// filtered to warnings and above.
		if(debugEnabled){
			Log.w(tag, "DOWNLOAD CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se cancela una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 */
	public void onCancelDownload(String description) {
		if(debugEnabled){
			// The description is message text here too, logged at warn level under the field tag.
			Log.w(tag, "DOWNLOAD CANCELLED: " + description);
		}
	}

	/**
	 * 
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga.
	 * 
	 */
	public void onFailedDownload() {
		// Failed downloads are logged at error level, the highest level among the download
		// messages.
		if(debugEnabled){
			Log.e(tag, "DOWNLOAD FAILED");
		}
	}

	/**
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 */
	public void onFailedDownload(String description) {
		if(debugEnabled){
			// The description is message text logged under the field tag, at the same error level
			// as the overload without arguments.
			Log.e(tag, "DOWNLOAD FAILED: " + description);
		}
	}

	/**
	 * Muestra un mensaje de tipo Error cada vez que falla una descarga,
	 * con el tag por defecto.
	 * 
	 * @param description	Descripción que se concatena tras el mensaje.
	 * @param cause			Causa de error.
	 */
	public void onFailedDownload(String description, String cause) {
		// Both arguments are joined into one message under the field tag, and either one prints as
		// "null" when null. For example, ("a.zip", "timeout") gives "DOWNLOAD FAILED: a.zip
		// because of: timeout".
		if(debugEnabled){
			Log.e(tag, "DOWNLOAD FAILED: " + description + " because of: " + cause);
		}
	}

	/* PRERREQUISITOS DE UI *****************************************************/

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se muestra un cuadro de diálogo
	 * en pantalla.
	 */
	public void onDialogShown() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG SHOWN");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se muestra un cuadro de diálogo en pantalla.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogShown(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG SHOWN");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es cancelado.
	 */
	public void onDialogCancelled() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es cancelado.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogCancelled(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG CANCELLED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo se cierra.
	 */
	public void onDialogDismissed() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DISMISSED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo se cierra.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogDisimissed(String tag) {
		// The argument is the tag, as in the other single-String overloads. The message is the
		// same one that onDialogDismissed() prints under the field tag.
		if (debugEnabled) {
			Log.i(tag, "DIALOG DISMISSED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es desasociado con una actividad.
	 * 
	 */
	public void onDialogDetached() {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DETACHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que el cuadro de diálogo es desasociado con una actividad.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onDialogDetached(String tag) {
		if (debugEnabled) {
			Log.i(tag, "DIALOG DETACHED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se crea el menú de opciones.
	 */
	public void onCreateOptionsMenu() {
		if (debugEnabled) {
			Log.i(tag, "ON CREATE OPTIONS MENU");			
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se crea el menú de opciones.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onCreateOptionsMenu(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON CREATE OPTIONS MENU");			
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se va a mostrar u ocultar
	 * el menú de opciones.
	 */
	public void onPrepareOptionsMenu() {
		if (debugEnabled) {
			Log.i(tag, "ON PREPARE OPTIONS MENU");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se va a mostrar u ocultar
	 * el menú de opciones.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onPrepareOptionsMenu(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON PREPARE OPTIONS MENU");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se clica
	 * una opción del menú.
	 */
	public void onOptionsItemSelected() {
		if (debugEnabled) {
			Log.i(tag, "ON OPTIONS ITEM SELECTED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se clica
	 * una opción del menú.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onOptionsItemSelected(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ON OPTIONS ITEM SELECTED");
		}
	}
	
	/* GOOGLE SERVICES *******************************************************/
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se registra el
	 * dispositivo en un servidor GCM.
	 */
	public void onGCMRegistered() {
		if(debugEnabled){
			// The "[GCM]" prefix is shared by all the GCM messages, including the warn-level ones,
			// so one text filter catches every level.
			Log.i(tag, "[GCM] REGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se registra el
	 * dispositivo en un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMRegistered(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] REGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se elimina el registro
	 * del dispositivo de un servidor GCM.
	 */
	public void onGCMUnregistered() {
		if(debugEnabled){
			Log.i(tag, "[GCM] UNREGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se elimina el registro
	 * del dispositivo de un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMUnregistered(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] UNREGISTERED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se recibe un
	 * mensaje de GCM.
	 */
	public void onGCMMessage() {
		if(debugEnabled){
			Log.i(tag, "[GCM] NEW MESSAGE");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se recibe un
	 * mensaje de GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMMessage(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] NEW MESSAGE");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se detectan
	 * mensajes eliminados desde un servidor GCM.
	 */
	public void onGCMDeletedMessages() {
		if(debugEnabled){
			Log.i(tag, "[GCM] MESSAGES DELETED");
		}
	}

	/**
	 * Muestra un mensaje de tipo LOG cada vez que se detectan
	 * mensajes eliminados desde un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMDeletedMessages(String tag) {
		if(debugEnabled){
			Log.i(tag, "[GCM] MESSAGES DELETED");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error a la hora de comunicarse con un servidor GCM.
	 */
	public void onGCMError() {
		// GCM errors use warn level, and so do recoverable ones below, so the two can only be told
		// apart by the message text.
		if(debugEnabled){
			Log.w(tag, "[GCM] ON ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error a la hora de comunicarse con un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMError(String tag) {
		if(debugEnabled){
			Log.w(tag, "[GCM] ON ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error recuperable a la hora de comunicarse con un servidor GCM.
	 */
	public void onGCMRecoverableError() {
		if(debugEnabled){
			Log.w(tag, "[GCM] RECOVERABLE ERROR");
		}
	}

	/**
	 * Muestra un mensaje de tipo WARN cada vez que se produce un
	 * error recuperable a la hora de comunicarse con un servidor GCM.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onGCMRecoverableError(String tag) {
		if(debugEnabled){
			Log.w(tag, "[GCM] RECOVERABLE ERROR");
		}
	}

	/* ANIMACIONES *******************************************************************/
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicializa la animación.
	 */
	public void onAnimationInitialized() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION INITIALIZED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicializa la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationInitialized(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION INITIALIZED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia la animación.
	 */
	public void onAnimationStarted() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION STARTED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se inicia la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationStarted(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION STARTED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que finaliza la animación.
	 */
	public void onAnimationEnded() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION ENDED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que finaliza la animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationEnded(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION ENDED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se vuelve a repetir una animación.
	 */
	public void onAnimationRepeat() {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION REPEATED");
		}
	}
	
	/**
	 * Muestra un mensaje de tipo LOG cada vez que se vuelve a repetir una animación.
	 * 
	 * @param tag	Etiqueta personalizada para mostrarse en el log.
	 */
	public void onAnimationRepeat(String tag) {
		if (debugEnabled) {
			Log.i(tag, "ANIMATION REPEATED");
		}
	}
}
