package com.lanrelor.utils.logmanager;

import android.content.Context;
import android.content.res.Resources;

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
}
