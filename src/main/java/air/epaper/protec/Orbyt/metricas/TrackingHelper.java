/*
 * Wraps one shared Adobe ADMS_Measurement instance in static methods that label reader screens and
 * send interaction events. startActivity must run first: it creates and configures the shared
 * object and keeps the Activity that later calls use for the user lookup, package info and
 * connectivity checks. Screen labels are built by etiquetaPantallaApp and sent only by track().
 * Most event methods lowercase their inputs, build context Hashtables through the three helpers at
 * the end, optionally set eVar 63, and pass to trackLink, which sends a link hit and clears all
 * variables; three ad and tool methods use trackEvents instead.
 */
package air.epaper.protec.Orbyt.metricas;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.utils.AppUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.adobe.adms.measurement.ADMS_Measurement;

import java.util.Hashtable;

public class TrackingHelper {
    /**
     * Report suite handed, with TRACKING_SERVER, to configureMeasurement in
     * configureAppMeasurement.
     */
    private static final String TRACKING_RSID = "YOUR_REPORT_SUITE_ID";

    /**
     * Tracking server given to configureMeasurement together with the report suite; SSL is
     * switched on right after.
     */
    private static final String TRACKING_SERVER = "analytics.example";

    /**
     * Shared by every public method; it stays null until startActivity runs, so calling any of
     * them first throws NullPointerException.
     */
    private static ADMS_Measurement measurement;

    //GENERAL
    public static final String BUNDLE_ID_34 = "Android";
    /**
     * Filled with the stored user's code in etiquetaPantallaApp, only when GeneralAPI returns a
     * user.
     */
    private static final int CODE_PROP_USER = 11; // EVAR 11

	/**
	 * Slots 1 to 5 each receive the same lowercased value as both prop and eVar in
	 * etiquetaPantallaApp.
	 */
	private static final int CODE_PROP_PUBLICACION = 1; // EVAR 1

	private static final int CODE_PROP_EDICION = 2; // EVAR 2

	private static final int CODE_PROP_FECHA = 3; // EVAR 3

	private static final int CODE_PROP_SECCION = 4; // EVAR 4

	private static final int CODE_PROP_NPAGINA = 5; // EVAR 5

    private static final int CODE_PROP_OSVERSION = 55; //evar 55

    /**
     * Same slot number as CODE_EVAR_64; prop and eVar 64 first get the full appState and are then
     * overwritten by the section when it is non-empty.
     */
    private static final int CODE_PAGENAME_64 = 64; // CODE // EVAR 64

    private static final int CODE_EVAR_64 = 64; // CODE // EVAR 64

    private static final int CODE_APP_VERSION = 57; //evar 57

    /**
     * Used as both prop and eVar 34 and filled with BUNDLE_ID_34 on each screen label.
     */
    private static final int CODE_EVAR_34 = 34;
    /**
     * Prefix joined with a numeric code to form event names, for example event56.
     */
    private static final String EVENT = "event";
    /**
     * Context keys: eventdata carries each event's own payload, while pubctx, timectx and issuectx
     * carry the colon-joined publication, time and issue parts built by the helper methods.
     */
    private static final String EVENT_DATA = "eventdata";

    private static final String PUBCTX = "pubctx";
    private static final String TIMECTX = "timectx";
    private static final String ISSUECTX = "issuectx";

    /**
     * Filled with FORMA_ACCESO as both prop and eVar on each screen label.
     */
    private static final int CODE_PROP_SERVER = 53; //prop de server


    /**
     * Set by startActivity; etiquetaPantallaApp reads its application context, package manager and
     * package name, and trackLink passes it to the AppUtils connectivity checks.
     */
    private static Activity myActivity;


    /**
     * Order matters: the shared instance is fetched and started before configureAppMeasurement
     * sets report suite, server and SSL on it, and the Activity is stored so later calls can use
     * it. Calling this again replaces the stored Activity.
     */
    public static void startActivity(Activity activity) {
        measurement = ADMS_Measurement.sharedInstance(activity);
        measurement.setDebugLogging(false);
        measurement.startActivity(activity);
        myActivity = activity;
        configureAppMeasurement();
    }

    /**
     * Ends the session started in startActivity; it needs startActivity to have run so that
     * measurement is set.
     */
    public static void stopActivity() {
        measurement.stopActivity();
    }

    /**
     * Public, so it can be rerun on its own, but it needs measurement already set by
     * startActivity.
     */
    public static void configureAppMeasurement() {
        measurement.configureMeasurement(TRACKING_RSID, TRACKING_SERVER);
        measurement.setSSL(true);
    }

    public static final String NOMBRE_APP = "Orbyt";
    public static final String FORMA_ACCESO = "Orbyt Android";
    /**
     * Joins every composite value sent by this class: appState, the context entries and eVar 63.
     */
    private static final String SEPARADOR = ":";


    /**
     * Fills screen variables but sends nothing; the caller must follow with track(), which sends
     * and then clears them. Every string argument is dereferenced by toLowerCase, so none may be
     * null.
     */
    public static void etiquetaPantallaApp(String publicacion, String edicion, String fecha, String seccion, String pagina) {
        publicacion = publicacion.toLowerCase();
        edicion = edicion.toLowerCase();
        // Underscores in the date become slashes, so a_b is sent as a/b in appState, props and
        // eVars.
        fecha = fecha.toLowerCase().replace("_", "/");
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();

        // App section and channel are set on every screen label, with the same FORMA_ACCESO value
        // also going to slot 53 below.
        measurement.setAppSection(FORMA_ACCESO);
        measurement.setChannel(NOMBRE_APP);
        String appState="";

        // appState
        appState = NOMBRE_APP + SEPARADOR;
        appState = appState + publicacion + SEPARADOR;
        appState = appState + edicion + SEPARADOR;
        appState = appState + fecha + SEPARADOR;
        appState = appState + seccion + SEPARADOR;
        appState = appState + pagina;

        //borra multiples : en el appState
        appState = appState.replaceAll("[:]+",":");
        // After runs of colons are collapsed to one, a single trailing colon is dropped. Example:
        // empty seccion and pagina give Orbyt:x:y:z:: which collapses to Orbyt:x:y:z: and is
        // trimmed to Orbyt:x:y:z. The string always starts with NOMBRE_APP, so it is never empty
        // at this check. Colons inside a value are collapsed too.
        if(appState.charAt(appState.length()-1)==':') {
            appState = appState.substring(0, appState.length()-1);
        }
        measurement.setAppState(appState);


        // Props and eVars 1 to 5 mirror the lowercased values, fecha already carrying slashes.
        measurement.setProp(CODE_PROP_PUBLICACION, publicacion);
        measurement.setProp(CODE_PROP_EDICION, edicion);
        measurement.setProp(CODE_PROP_FECHA, fecha);
        measurement.setProp(CODE_PROP_SECCION, seccion);
        measurement.setProp(CODE_PROP_NPAGINA, pagina);
        measurement.setProp(CODE_EVAR_34, BUNDLE_ID_34);

        measurement.setEvar(CODE_PROP_PUBLICACION, publicacion);
        measurement.setEvar(CODE_PROP_EDICION, edicion);
        measurement.setEvar(CODE_PROP_FECHA, fecha);
        measurement.setEvar(CODE_PROP_SECCION, seccion);
        measurement.setEvar(CODE_PROP_NPAGINA, pagina);
        measurement.setEvar(CODE_EVAR_34, BUNDLE_ID_34);

        // Needs myActivity from startActivity; with no stored user, prop and eVar 11 are not set
        // by this call.
        Usuario usuario = GeneralAPI.getUsuario(myActivity.getApplicationContext());
        if (usuario != null) {
            measurement.setProp(CODE_PROP_USER, usuario.getCodUsuario());
            measurement.setEvar(CODE_PROP_USER, usuario.getCodUsuario());
        }

        measurement.setProp(CODE_PROP_SERVER,FORMA_ACCESO);
        measurement.setEvar(CODE_PROP_SERVER,FORMA_ACCESO);

        // Slot 64 defaults to the full appState; a non-empty section replaces it, so
        // Orbyt:a:b:c:sec:1 gives way to sec.
        measurement.setProp(CODE_PAGENAME_64, appState);
        measurement.setEvar(CODE_EVAR_64, appState);
        if(seccion != null && seccion.length() > 0)  {
            measurement.setProp(CODE_PAGENAME_64, seccion);
            measurement.setEvar(CODE_EVAR_64, seccion);
        }

        // Slot 55 holds the Android release string of the device.
        measurement.setProp(CODE_PROP_OSVERSION, android.os.Build.VERSION.RELEASE);
        measurement.setEvar(CODE_PROP_OSVERSION, android.os.Build.VERSION.RELEASE);
        // The package is looked up once per setter. If the lookup throws, the stack trace is
        // printed, slot 57 is not filled, and the variables already set above stay in place for
        // the next track().
        try {
            measurement.setProp(CODE_APP_VERSION, myActivity.getPackageManager().getPackageInfo(myActivity.getPackageName(), 0).versionName);
            measurement.setEvar(CODE_APP_VERSION, myActivity.getPackageManager().getPackageInfo(myActivity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops all variables currently set on the shared instance without sending them.
     */
    public static void clearVars() {
        measurement.clearVars();
    }

    /**
     * Sends the variables set by etiquetaPantallaApp as one hit, then clears them so they do not
     * leak into the next screen or link hit.
     */
    public static void track() {
        measurement.track();
        measurement.clearVars();
    }

    //**************EVENTS***********************

    private static final int CODE_EVENT_KIOSK_INTERACTION = 56; // EVENT56
    /**
     * eVar 63 carries a per-event summary set through valueEvar63, such as a duration or a
     * colon-joined result.
     */
    private static final int CODE_EVAR_63 = 63;

    //publication tool
	private static final int CODE_EVENT_PUBLICATION_TOOL_INTERACTION = 55; // EVENT55

	/**
	 * Context keys used only by the three trackEvents methods, in place of issuectx and timectx.
	 */
	private static final String SECCION_STRING = "Seccion";

	private static final String PAGINA_STRING = "Pagina";

	private static final String HORA_INICIO_STRING = "Hora inicio";

	private static final String DATOS_PROPIOS_STRING = "Datos propios";

    //ePub
    private static final int CODE_EVENT_EPUB_DOWNLOAD = 57; // EVENT57
    private static final int CODE_EVENT_EPUB_DOWNLOAD_END = 58; // EVENT58

    //issueTrackEvents
    private static final int CODE_EVENT_SLIDE_SHOW = 63; // EVENT63
    private static final int CODE_EVENT_VISIT_URL = 59; // EVENT59

    private static final int CODE_EVENT_ISSUE_DOWNLOAD = 60; // EVENT60
    private static final int CODE_EVENT_ISSUE_DOWNLOAD_END = 61; // EVENT61


    /**
     * The only code for which trackLink also adds event2 to the event list.
     */
    private static final int CODE_EVENT_VISIT_NAVIGATOR = 62; // EVENT62

    //pageTrackEvents
    private static final int CODE_EVENT_STRIP = 64; // EVENT64
    private static final int CODE_EVENT_PAGE_LINK = 65; // EVENT65

    private static final int CODE_EVENT_AUDIO_PLAY = 66; // EVENT66
    private static final int CODE_EVENT_VIDEO_PLAY = 67; // EVENT67
    private static final int CODE_EVENT_EMBEDDED = 68; // EVENT68
    private static final int CODE_EVENT_HOTSPOT = 69; // EVENT69
    private static final int CODE_EVENT_LAYER = 70; // EVENT70
    private static final int CODE_EVENT_VIEW_360 = 71; // EVENT71
    private static final int CODE_EVENT_PANORAMA = 72; // EVENT72
    private static final int CODE_EVENT_ART_LINK = 73; // EVENT73
    private static final int CODE_EVENT_SHOW_WHEEL = 75; // EVENT75
    private static final int CODE_EVENT_WHEEL_INTERACTION = 76; // EVENT76
    private static final int CODE_EVENT_SHOW_COVERFLOW = 77; // EVENT_SHOW_COVERFLOW


    /**
     * Like the coverflow ad code, this is sent with trackEvents, not trackLink.
     */
    private static final int CODE_EVENT_WHEEL_AD_INTERACTION = 84; //EVENT INTERACCION ANUNCIOS
    private static final int CODE_EVENT_COVERFLOW_AD_INTERACTION = 82; //EVENT_COVERFLOW_AD_INTERACTION

    private static final int CODE_EVENT_COVERFLOW_INTERACTION = 78; // EVENT_COVERFLOW_INTERACTION
    private static final int CODE_EVENT_PAGE_OPTIONS_INTERACTION = 80; // EVENT PAGEOPTIONS INTERACTION



    private static final int CODE_EVENT_SHOW_PAGE_OPTIONS = 79; // EVENT SHOW MENU PAGE OPTIONS

    private static final int CODE_EVENT_KIOSK_BUTTON_INTERACTION = 81; // EVENT INTERACTION

    //PORTADA
    private static final int CODE_EVENT_VISIT_ISSUE_START = 85;
    private static final int CODE_EVENT_VISIT_ISSUE_END = 86;


    /**
     * Lowercases and stores the value in eVar 63; callers set it before trackLink so it rides on
     * that hit, and trackLink's clearVars removes it afterwards.
     */
    private static void valueEvar63(String valor) {
        measurement.setEvar(CODE_EVAR_63, valor.toLowerCase());
    }

    /**
     * Prop and eVar 58 receive online or offline in trackLink.
     */
    private static final int CODE_STATE_LINE = 58;

    /**
     * Shared sending path for most events. It builds the event list, records the connection state,
     * sends a link hit with the same Hashtable as both of the last two arguments, then clears all
     * variables so eVar 63 and the state do not carry into later hits. Example: serviceId 62 gives
     * event62,event2 and serviceId 64 gives event64.
     */
    private static void trackLink(int serviceId, String linkName, Hashtable<String, Object> context) {
        String events = "";
        // Only the navigator visit also counts event2.
        if(serviceId == CODE_EVENT_VISIT_NAVIGATOR) {
            events = EVENT+serviceId+",event2";
        } else {
            events = EVENT+serviceId;
        }

        measurement.setEvents(events);

        // If either AppUtils check reports a connection the state is online; otherwise it stays
        // offline.
        String state = "offline";
        if(AppUtils.isWifiConnected(myActivity) || AppUtils.is3GConnected(myActivity)) {
            state = "online";
        }

        measurement.setProp(CODE_STATE_LINE,state);
        // The state is computed again for the eVar, so prop and eVar 58 can differ if connectivity
        // changes between the two checks.
        state = "offline";
        if(AppUtils.isWifiConnected(myActivity) || AppUtils.is3GConnected(myActivity)) {
            state = "online";
        }

        measurement.setEvar(CODE_STATE_LINE,state);
        // The link URL is the literal string null and the link name is lowercased, so
        // kioskInteraction is sent as kioskinteraction.
        measurement.trackLink("null", "o", linkName.toLowerCase(), context, context);
        measurement.clearVars();
    }

    /**
     * eventdata is emisor:tipo_dato:dato_enviado, with underscores in tipo_dato turned into
     * slashes; time goes to timectx as a Long and no pubctx is set.
     */
    public static void kioskInteractionTrackEvent(long time, String emisor, String tipo_dato, String dato_enviado) {
        emisor = emisor.toLowerCase();
        tipo_dato = tipo_dato.toLowerCase().replace("_", "/");
        dato_enviado = dato_enviado.toLowerCase();

        Hashtable<String, Object> context = new Hashtable<>();
        context.put(TIMECTX, time);
        context.put(EVENT_DATA, emisor + SEPARADOR + tipo_dato + SEPARADOR + dato_enviado);
        trackLink(CODE_EVENT_KIOSK_INTERACTION, "kioskInteraction", context);
    }

    /**
     * Sends the issue-start event with pubctx and the start time alone; eVar 63 is not set.
     */
    public static void visitIssueStartTrackEvent(String publicacion, String edicion, String fecha, long start ) {
        // Underscores in the publication become slashes; pubContextData repeats this, which leaves
        // an already converted value unchanged.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(TIMECTX,start);
        trackLink(CODE_EVENT_VISIT_ISSUE_START, "visitIssueStart", context);
    }

    /**
     * Pairs with visitIssueStartTrackEvent: timectx holds start:end:duration and eVar 63 the
     * duration alone, so start 1000 and end 4000 give 1000:4000:3000 and 3000.
     */
    public static void visitIssueEndTrackEvent(String publicacion,String edicion,String fecha, String issue,long start,long end) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        issue = issue.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(timeContextData(start, end));
        context.put(ISSUECTX, issue);

        valueEvar63(String.valueOf(end  - start));
        trackLink(CODE_EVENT_VISIT_ISSUE_END, "visitIssueEnd", context);
    }


    /**
     * Combines publication, issue and time context; eventdata is the url and eVar 63 is
     * duration:url, so a 2500 ms visit to x gives 2500:x.
     */
    public static void visitUrlTrackEvent(String publicacion, String edicion, String fecha, String seccion, String pagina, String portada, long start, long end,String url) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        url = url.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,url);
        valueEvar63(String.valueOf(end  - start) + SEPARADOR + url);

        trackLink(CODE_EVENT_VISIT_URL, "visitURL", context);
    }


    /**
     * Reports download progress: proportion goes to both eventdata and eVar 63, and time is sent
     * alone in timectx.
     */
    public static void issueDownloadTrackEvent(String publicacion,String edicion, String fecha, String issue,long time, String proportion) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        issue = issue.toLowerCase();
        proportion = proportion.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(ISSUECTX, issue);
        context.put(TIMECTX,time);
        context.put(EVENT_DATA,proportion);
        valueEvar63(proportion );
        trackLink(CODE_EVENT_ISSUE_DOWNLOAD, "issueDownload", context);
    }

    /**
     * eVar 63 is duration:result; start 100, end 900 and result ok give 800:ok, while timectx gets
     * 100:900:800.
     */
    public static void issueDownloadEndTrackEvent(String publicacion, String edicion, String fecha,String issue,long start, long end,String result) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        issue = issue.toLowerCase();
        result = result.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(ISSUECTX, issue);
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,result);
        valueEvar63(String.valueOf(end  - start) + SEPARADOR + result );
        trackLink(CODE_EVENT_ISSUE_DOWNLOAD_END, "issueDownloadEnd", context);
    }

    /**
     * Unlike the issue events, pubctx holds the lowercased publication alone with underscores
     * kept, and eVar 63 holds the result with no duration.
     */
    public static void ePubDownloadTrackEvent(String publicacion, long time,String result) {
        publicacion = publicacion.toLowerCase();
        result = result.toLowerCase();

        Hashtable<String, Object> context = new Hashtable<>();
        context.put(PUBCTX, publicacion);
        context.put(TIMECTX,time);

        valueEvar63(result );
        trackLink(CODE_EVENT_EPUB_DOWNLOAD, "ePubDownload", context);
    }

    /**
     * Context starts from timeContextData and then gains pubctx as the bare publication; eVar 63
     * is duration:result.
     */
    public static void ePubDownloadEndTrackEvent(String publicacion, long start,long end,String result) {
        publicacion = publicacion.toLowerCase();
        result = result.toLowerCase();

        Hashtable<String, Object> context = timeContextData(start, end);
        context.put(PUBCTX, publicacion);

        valueEvar63(String.valueOf(end  - start) + SEPARADOR + result );
        trackLink(CODE_EVENT_EPUB_DOWNLOAD_END, "ePubDownloadEnd", context);
    }

    /**
     * Its code makes trackLink add event2. issuectx comes from seccion, pagina and portada,
     * eventdata is the result and eVar 63 is duration:result.
     */
    public static void visitNavigatorTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String portada,long start,long end,String result ) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        result = result.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,result);

        valueEvar63(String.valueOf(end  - start) + SEPARADOR + result );
        trackLink(CODE_EVENT_VISIT_NAVIGATOR, "visitNavigator", context);
    }


    /**
     * eventdata orders the parts user_name:kind:elemento, but eVar 63 uses
     * duration:kind:user_name; elemento is appended as a number and not lowercased.
     */
    public static void slideShowTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String portada,long start,long end,String user_name,String kind,int elemento) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        user_name = user_name.toLowerCase();
        kind = kind.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,user_name + SEPARADOR + kind + SEPARADOR + elemento);

        valueEvar63(String.valueOf(end  - start) + SEPARADOR + kind + SEPARADOR + user_name);
        trackLink(CODE_EVENT_SLIDE_SHOW, "slideShow", context);
    }


    //**************PAGE***************
    //strip
    public static void stripTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String portada) {
        // Sends publication and issue context only, with no time, eventdata or eVar 63.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        trackLink(CODE_EVENT_STRIP, "strip", context);
    }

    //pageLink
    public static void pageLinkTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String url,long time) {
        // The url takes the third issuectx slot that other page events use for portada, so
        // issuectx reads seccion:pagina:url; time goes alone to timectx.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        url = url.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, url));
        context.put(TIMECTX,time);
        trackLink(CODE_EVENT_PAGE_LINK, "pageLink", context);
    }


    //audioplay
    public static void audioPlayTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada,long start,long end,int elemento,String kind) {
        // eventdata is elemento:kind, so element 2 of kind a gives 2:a, and eVar 63 is
        // duration:kind.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        kind = kind.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,elemento + SEPARADOR + kind);

        valueEvar63(String.valueOf(end  - start) + SEPARADOR + kind);
        trackLink(CODE_EVENT_AUDIO_PLAY, "audioPlay", context);
    }

    //videoplay
    public static void videoPlayTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada,long start,long end,int elemento,String kind) {
        // Same payload shape as audioPlayTrackEvent; only the event code and link name differ.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        kind = kind.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.putAll(timeContextData(start, end));
        context.put(EVENT_DATA,elemento + SEPARADOR + kind);

        valueEvar63(String.valueOf(end  - start) + SEPARADOR + kind);
        trackLink(CODE_EVENT_VIDEO_PLAY, "videoPlay", context);
    }

    //embbeded
    public static void embeddedTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada) {
        // Same payload shape as stripTrackEvent; only the event code and link name differ.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        trackLink(CODE_EVENT_EMBEDDED, "embedded", context);
    }

    //hostspot
    public static void hotspotTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada) {
        // Same payload shape as stripTrackEvent; only the event code and link name differ.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        trackLink(CODE_EVENT_HOTSPOT, "hotspot", context);
    }

    //layer
    public static void layerTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada,String capa,int elemento) {
        // eventdata is capa:elemento and eVar 63 the layer name alone; no time context is sent.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        capa = capa.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.put(EVENT_DATA,capa + SEPARADOR + elemento);

        valueEvar63(capa);
        trackLink(CODE_EVENT_LAYER, "layer", context);
    }

    //view360
    public static void view360TrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada,long start,long end,int modo) {
        // modo 1 sends the full start:end:duration range; any other mode sends only start. modo
        // itself goes to eventdata as an Integer.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        if(modo==1) {
            context.putAll(timeContextData(start, end));
        } else {
            context.put(TIMECTX,start);
        }
        context.put(EVENT_DATA,modo);

        trackLink(CODE_EVENT_VIEW_360, "view360", context);
    }

    //panorama
    public static void panoramaTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, String portada) {
        // Same payload shape as stripTrackEvent; only the event code and link name differ.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        trackLink(CODE_EVENT_PANORAMA, "panorama", context);
    }

    //artlink
    public static void artLinkTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String datos,long start,long end) {
        // datos fills the third issuectx slot, and eVar 63 is the duration alone.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, datos));
        context.putAll(timeContextData(start, end));

        valueEvar63(String.valueOf(end  - start));
        trackLink(CODE_EVENT_ART_LINK, "artLink", context);
    }

    //showcoverflow
    public static void showCoverFlowTrackEvent(String publicacion, String edicion, String fecha, String seccion, String pagina, long start, long end,String datos) {
        // Builds issuectx and timectx inline rather than through the helpers: issuectx is
        // seccion:pagina and timectx is start:end without a duration, e.g. 10:20. eVar 63 is not
        // set.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(ISSUECTX, seccion + SEPARADOR +pagina);
        context.put(TIMECTX, start + SEPARADOR + end);
        context.put(EVENT_DATA,datos);
        trackLink(CODE_EVENT_SHOW_COVERFLOW, "showCoverflow", context);
    }

    //coverflowinteraction
    public static void coverflowInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, long time,int elemento) {
        // issuectx is seccion:pagina as in showCoverFlowTrackEvent; elemento goes to eventdata as
        // an Integer and to eVar 63 as text.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(ISSUECTX,seccion + SEPARADOR + pagina);
        context.put(TIMECTX,time);
        context.put(EVENT_DATA,elemento);

        valueEvar63(elemento+"");
        trackLink(CODE_EVENT_COVERFLOW_INTERACTION, "coverflowInteraction", context);
    }

    //kioskbuttoninteraction
    public static void kioskButtonInteractionTrackEvent(String publicacion,long time,String accion,String elemento) {
        // pubctx is the publication alone with slashes for underscores; eventdata and eVar 63 are
        // both accion:elemento.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        accion = accion.toLowerCase();
        elemento = elemento.toLowerCase();

        Hashtable<String, Object> context = new Hashtable<>();
        context.put(PUBCTX,publicacion.toLowerCase());
        context.put(TIMECTX,time);
        context.put(EVENT_DATA,accion.toLowerCase() + SEPARADOR + elemento.toLowerCase());

        valueEvar63(accion.toLowerCase() + SEPARADOR + elemento.toLowerCase());
        trackLink(CODE_EVENT_KIOSK_BUTTON_INTERACTION, "kioskButtonInteraction", context);
    }


    //publicationtoolinteraction
    public static void publicationToolInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, long time,String datos) {
        // Sends through trackEvents with event55 instead of trackLink, so no link hit, connection
        // state or event2 is involved, and eVar 63 stays set on the shared instance until a later
        // clearVars, track or trackLink call clears it.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        // Section, page, start time and datos go under their own keys rather than issuectx or
        // timectx.
        context.put(SECCION_STRING,seccion);
        context.put(PAGINA_STRING,pagina);
        context.put(HORA_INICIO_STRING,time);
        context.put(DATOS_PROPIOS_STRING,datos);

        valueEvar63(datos);
        measurement.trackEvents(EVENT+CODE_EVENT_PUBLICATION_TOOL_INTERACTION, context);


    }

    //coverflowadinteraction
    public static void coverFlowAdInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, long time,String datos) {
        // Same payload and trackEvents path as publicationToolInteractionTrackEvent, under
        // event82.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(SECCION_STRING,seccion);
        context.put(PAGINA_STRING,pagina);
        context.put(HORA_INICIO_STRING,time);
        context.put(DATOS_PROPIOS_STRING,datos);

        valueEvar63(datos);
        measurement.trackEvents(EVENT+CODE_EVENT_COVERFLOW_AD_INTERACTION, context);


    }

    //wheeladinteraction
    public static void wheelAdInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina, long time,String datos) {
        // Same payload and trackEvents path as the coverflow ad method, under event84.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.put(SECCION_STRING,seccion);
        context.put(PAGINA_STRING,pagina);
        context.put(HORA_INICIO_STRING,time);
        context.put(DATOS_PROPIOS_STRING,datos);

        valueEvar63(datos);
        measurement.trackEvents(EVENT+CODE_EVENT_WHEEL_AD_INTERACTION, context);


    }


    //showwheel
    public static void showWheelTrackEvent(String publicacion, String edicion, String fecha, String seccion, String pagina,String datos,long time) {
        // datos fills the third issuectx slot and time is sent alone in timectx; eVar 63 is not
        // set.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, datos));
        context.put(TIMECTX, time);
        trackLink(CODE_EVENT_SHOW_WHEEL, "showWheel", context);
    }

    //wheelinteraction
    public static void wheelInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String datos,long time,int elemento) {
        // Like showWheelTrackEvent, plus elemento in eventdata as an Integer and in eVar 63 as
        // text.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        datos = datos.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, datos));
        context.put(TIMECTX,time);
        context.put(EVENT_DATA,elemento);

        valueEvar63(elemento+"");
        trackLink(CODE_EVENT_WHEEL_INTERACTION, "wheelInteraction", context);
    }

    //show page options
    public static void showPageOptionsTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String portada,long start,long finish) {
        // timectx is start:finish with no duration, built inline as in showCoverFlowTrackEvent,
        // and eVar 63 is not set.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.put(TIMECTX,start+SEPARADOR+finish);

        trackLink(CODE_EVENT_SHOW_PAGE_OPTIONS, "showPageOptions", context);
    }

    //pagoptionsinteraction
    public static void pageOptionsInteractionTrackEvent(String publicacion,String edicion,String fecha, String seccion, String pagina,String portada,long time,String elemento) {
        // elemento is a string here and goes to both eventdata and eVar 63.
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();
        elemento = elemento.toLowerCase();

        Hashtable<String, Object> context = pubContextData(publicacion, edicion, fecha);
        context.putAll(issueContextData(seccion, pagina, portada));
        context.put(TIMECTX,time);
        context.put(EVENT_DATA,elemento);

        valueEvar63(elemento);
        trackLink(CODE_EVENT_PAGE_OPTIONS_INTERACTION, "pageOptionsInteraction", context);
    }


    /**
     * Returns a new Hashtable with pubctx as publicacion:edicion:fecha, lowercased and with
     * publication underscores turned into slashes; an empty fecha is sent as the text null.
     * Example: A_B, C and an empty date give a/b:c:null. Callers add further keys to the returned
     * table.
     */
    private static Hashtable<String, Object> pubContextData(String publicacion, String edicion, String fecha) {
        publicacion = publicacion.toLowerCase().replace("_", "/");
        edicion = edicion.toLowerCase();
        fecha = fecha.toLowerCase();

        Hashtable<String, Object> context = new Hashtable<>();
        context.put(PUBCTX,publicacion + SEPARADOR + edicion + SEPARADOR + (fecha == null || fecha.length() == 0 ? "null" : fecha));
        return context;
    }

    /**
     * Returns a new Hashtable whose issuectx is the three lowercased parts joined by colons;
     * callers pass portada, url or datos as the third part. Empty parts stay as empty fields, so
     * s, an empty page and p give s::p.
     */
    private static Hashtable<String, Object> issueContextData(String seccion, String pagina, String portada) {
        seccion = seccion.toLowerCase();
        pagina = pagina.toLowerCase();
        portada = portada.toLowerCase();

        Hashtable<String, Object> context = new Hashtable<>();
        context.put(ISSUECTX,seccion + SEPARADOR + pagina + SEPARADOR +  portada);
        return context;
    }

    /**
     * timectx is start:end:duration, the duration computed as end minus start in long arithmetic
     * before joining. Example: 5000 and 8200 give 5000:8200:3200; if end precedes start the
     * duration is negative.
     */
    private static Hashtable<String, Object> timeContextData(long start, long end) {
        Hashtable<String, Object> context = new Hashtable<>();
        context.put(TIMECTX,start + SEPARADOR +end + SEPARADOR + (end - start));
        return context;
    }
}
