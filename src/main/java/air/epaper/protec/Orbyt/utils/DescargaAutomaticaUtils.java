/*
 * Runs an automatic download of a publication. It fetches an XML listing planillo paths with the
 * shared ClientProvider client, finds the kiosk whose URL matches, then fetches and parses the
 * planillo. It records the planillo in the local database before handing the download to
 * DescargaPDFIntentService. An unknown kiosk, a missing planillo path, an unparsable planillo or
 * an incomplete earlier record each end in a notification under the caller's id, and a fully
 * stored publication produces a notification saying it was downloaded before. Network failures
 * propagate to the caller as IOException.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorKioskos;
import air.epaper.protec.Orbyt.database.GestorPDF;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.Kiosko;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.Planillo;
import air.epaper.protec.Orbyt.parser.LeerXMLPlanillo;
import air.epaper.protec.Orbyt.parser.LeerXMLUrlPlanillo;
import air.epaper.protec.Orbyt.services.DescargaPDFIntentService;

import android.content.Context;
import android.content.Intent;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.protocol.HttpContext;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

public class DescargaAutomaticaUtils {

    private static final LogManager logManager = new LogManager(DescargaAutomaticaUtils.class.getName());

    public static void descargaAutomatica(Context context,
                                          String url, String kioskoName,
                                          String tpu, String publicacionName, String date,
                                          int tipoPublicacion, int id) throws IOException {

        String urlPlanillo;
        String nombrePDF;

        // Both calls return the same cached client, so every request here runs through that client
        // and its HttpContext, which carries the cookie store set by
        // ClientProvider.updateCookieStore.
        HttpClient httpClient = ClientProvider.getInstance(context).getHttpClient();
        HttpContext httpContext = ClientProvider.getInstance(context).getHttpContext();

        //descargamos el xml con las rutas de los planillos
        HttpResponse response = httpClient.execute(RequestsUtils.getEncodedHttpGet(url), httpContext);

        HttpEntity entityRutaPlanillo = response.getEntity();
        // Encodes the body text into ISO-8859-15 bytes and decodes them again with the platform
        // default charset before the text is parsed.
        String respuesta = new String(EntityUtils.toString(entityRutaPlanillo).getBytes("ISO-8859-15"));

        // Keeps everything up to and including the first "orbyt.es/" as the kiosk lookup key. If
        // the marker is absent, indexOf gives -1 and the end index becomes 8, so only the first
        // eight characters are kept.
        String kioskoUrl = kioskoName.substring(0, kioskoName.indexOf("orbyt.es/")+ "orbyt.es/".length());
        logManager.debug("URL Kiosko: " + kioskoUrl);

        Kiosko kiosko = GestorKioskos.getInstance(context).getKioskoByURL(kioskoUrl);
        if(kiosko == null){

            /* No tenemos kioscos */
            logManager.error("Kiosko is null");
            //mostramos la notificacion de que el kiosko no existe
            OrbytUtils.showNotification(context, "", context.getString(R.string.error_al_descargar),
                    context.getString(R.string.debe_descargar_manualmente, publicacionName), id);

        } else {
            // The result holds the planillo path at index 0 and the PDF name at index 1. Null
            // means no path was found for this kiosk, which the log attributes to the contracts.
            String[] datosPlanillo = LeerXMLUrlPlanillo.getURLPlanillo(context, respuesta, kiosko);
            if(datosPlanillo == null) {
                logManager.warn("No se puede descargar la publicacin. Posible fallo en los contratos");

                OrbytUtils.showNotification(context, "", context.getString(R.string.error_al_descargar),
                        context.getString(R.string.debe_descargar_manualmente, publicacionName), id);
            }else {
                urlPlanillo = datosPlanillo[0];
                nombrePDF = datosPlanillo[1];

                String separador = "/";
                //para obtener el final
                String[] splitPlanillo = urlPlanillo.split(separador);
                HttpEntity entityPlanillo = null;

                //descargamos el xml con la informacion para completar el PDF
                String urlPlanillos = kioskoName + "/" + splitPlanillo[1];
                // Spaces are replaced with %20 before the URL is handed to RequestsUtils.
                HttpGet httpGet = RequestsUtils.getEncodedHttpGet(urlPlanillos.replace(" ", "%20"));

                HttpResponse responsePlanillo = httpClient.execute(httpGet, httpContext);
                entityPlanillo = responsePlanillo.getEntity();

                String respuestaPlanillo = new String(EntityUtils.toString(entityPlanillo).getBytes("ISO-8859-15"));
                Planillo planillo = LeerXMLPlanillo.parsearPlanillo(respuestaPlanillo, kiosko, tpu);

                if(planillo == null) {
                    logManager.error("Ocurrió un error al descargar el planillo");
                    OrbytUtils.showNotification(context, context.getString(R.string.fallo_descarga_title_notification_nombre, publicacionName),
                            context.getString(R.string.fallo_descarga_title_notification_nombre, publicacionName),
                            context.getString(R.string.error_obteniendo_informacion_descarga), id);
                } else {
                    String email = GeneralAPI.getUserName(context);
                    // The date argument must be in day_month_year form, as parsed by getDateByUrl.
                    Date dateFromUrl = getDateByUrl(date);
                    DatosPDF datosPDF = new DatosPDF(publicacionName, nombrePDF, dateFromUrl, email);

                    // The lookup by these download details decides between starting a new download
                    // and only notifying the user.
                    Planillo planilloBBDD = GestorPDF.getInstance(context).getPlanillo(datosPDF);
                    if (planilloBBDD == null) {
                        // Nueva descarga -> insertamos en BBDD
                        GestorPDF.getInstance(context).insertarPlanillo(planillo, datosPDF, System.currentTimeMillis());
                        // The planillo is read back from the database after insertion, so the
                        // service receives the stored row rather than the parsed object. Index 0
                        // is passed as the download index.
                        startDescarga(context, 0, datosPDF, kiosko, GestorPDF.getInstance(context).getPlanillo(datosPDF),
                                tpu, tipoPublicacion, id);
                    } else {
                        if (GestorPDF.getInstance(context).isPublicationFullyDownloaded(planilloBBDD)) {
                            // ya existe toda la informacion del planillo de la publicacion en la base de datos
                            String clasePublicacion = tipoPublicacion == 1 ? "Prensa" : "Revista";
                            String tipoPublicacionPdf = tipoPublicacion == 1 ? "type1" : "type2";
                            OrbytUtils.showNotificationPublicacionDescargada(context, "", context.getString(R.string.app_name),
                                    context.getString(R.string.publicacion_ya_descargada_anteriormente, publicacionName),
                                    datosPDF, clasePublicacion, tipoPublicacionPdf, id);
                        } else { //ya tenemos el planillo pero faltan datos de el
                            // A planillo that is stored but incomplete is not resumed here;
                            // instead, the user is asked to download it manually.
                            logManager.warn("Ya tenemos el planillo en la base de datos");
                            OrbytUtils.showNotification(context, "", context.getString(R.string.error_al_descargar),
                                    context.getString(R.string.debe_descargar_manualmente, publicacionName), id);
                        }
                    }
                }
            }
        }
    }


    /**
     * Parses a day_month_year string such as the one DateUtils.getFechaDescargaPDF builds. Fewer
     * than three parts, or a non-numeric part, throws a runtime exception out of
     * descargaAutomatica.
     */
    private static Date getDateByUrl(String date) {
        String[] urlDate = date.split("_");

        String day = urlDate[0];
        int dayInt = Integer.parseInt(day);
        String month = urlDate[1];
        int monthInt = Integer.parseInt(month);
        String year = urlDate[2];
        int yearInt = Integer.parseInt(year);

        // GregorianCalendar months are zero-based, so month "03" becomes 2. The result is midnight
        // of that day in the default time zone.
        GregorianCalendar c = new GregorianCalendar(yearInt, monthInt-1, dayInt);
        return new Date(c.getTimeInMillis());
    }

    private static void startDescarga(Context context, int index,
                                      DatosPDF datosPDF, Kiosko kiosko, Planillo planillo, String tpu, int tipoPublicacion, int id) {

        String tipoPublicacionPDF =  tipoPublicacion == 1 ? "type1" : "type2";
        String clasePublicacion =  tipoPublicacion == 1 ? "Prensa" : "Revista";
        // DescargaPDFIntentService receives these extras. "id" carries the download index and "ID"
        // carries the notification id, so the two keys differ only in case.
        Intent i = new Intent(context, DescargaPDFIntentService.class);
        i.putExtra("datos_pdf", datosPDF);
        i.putExtra("tipo_publicacion", tipoPublicacionPDF);
        i.putExtra("kiosko-url", kiosko.getUrl());
        i.putExtra("id", index);
        i.putExtra("clase_publicacion", clasePublicacion);
        i.putExtra("tpu", tpu);
        i.putExtra("FROM_AUTOMATIC_DOWNLOAD_PUSH", true);
        i.putExtra("ID", id);
        context.startService(i);
    }
}
