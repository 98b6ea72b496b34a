package air.epaper.protec.Orbyt.visor;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.VideoActivity;
import air.epaper.protec.Orbyt.YoutubeFullActivity;
import air.epaper.protec.Orbyt.database.GestorSD;
import air.epaper.protec.Orbyt.dialog.AccionesVisorDialog;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Multimedia;
import air.epaper.protec.Orbyt.modelo.kiosko.multimedia.Video;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;
import air.epaper.protec.Orbyt.modelo.pdf.PaginaPlanillo;
import air.epaper.protec.Orbyt.modelo.pdf.Region;
import air.epaper.protec.Orbyt.modelo.pdf.sd.ArticuloGuardado;
import air.epaper.protec.Orbyt.modelo.pdf.sd.PaginaGuardada;
import air.epaper.protec.Orbyt.parser.LeerXMLArticulo;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Contact;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.FileUtils;
import air.epaper.protec.Orbyt.utils.XMLUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for the PDF viewer that save pages and articles to the device, share articles and
 * launch video players.
 */
public class VisorAPI {

    private static LogManager logManager = new LogManager(VisorAPI.class.getName());

    /**
     * Guarda una página en el dispositivo.
     *
     * @param context          contexto actual.
     * @param regionesArticulos los artículos y sus respectivas áreas de la página.
     * @param datosPDF         datos del PDF donde está la página.
     * @param paginaPlanillo   metadatos de la página.
     * @param nombreSeccion    nombre de la sección en la que está la página.
     */
    public static void savePage(Context context, HashMap<Integer, ArrayList<Region>> regionesArticulos,
                                DatosPDF datosPDF, final PaginaPlanillo paginaPlanillo, String nombreSeccion) {
        // Copies the PDF, thumbnail and article XMLs into a "paginas" folder, then registers the
        // page and broadcasts PAGINA_GUARDADA. A failed copy does not stop the later copies, and
        // files already copied are kept. Any failure skips registration.
        boolean error = false;
        boolean pdfYaExiste = false;
        boolean miniaturaYaExiste = false;
        String rutaDestinoPDF = datosPDF.getUsuario();
        String pathPDF = paginaPlanillo.getPathPDF();
        // Every occurrence of the user folder in the path gets "/paginas" appended. For example,
        // ".../u1/p3.pdf" with user "u1" becomes ".../u1/paginas/p3.pdf". If the user folder is
        // not in the path, the target equals the source, which exists, so it counts as already
        // saved.
        final String paginaPDFGuardado = pathPDF.replace(rutaDestinoPDF, rutaDestinoPDF + "/paginas");
        // Copiamos el pdf si no existe.
        if (!new File(paginaPDFGuardado).exists()) {
            // Guardamos la página y sus respectivos artículos.
            try {
                FileUtils.copyFile(pathPDF, paginaPDFGuardado);
            } catch (IOException e) {
                logManager.error("EXCEPTION: " + e.getMessage());
                error = true;
                DialogMensaje1Button dialogMensaje1Button = new DialogMensaje1Button(context, context.getString(R.string.no_se_pudo_guardar_pagina), null);
                dialogMensaje1Button.show();
            }
        } else {
            pdfYaExiste = true;
            // Pages are shown one-based, so index 0 reads as page 1.
            Toast.makeText(context, context.getString(R.string.pdf_ya_descargado_pagina, (paginaPlanillo.getIndice() + 1)),
                    Toast.LENGTH_LONG).show();
        }
        String pathMiniatura = paginaPlanillo.getPathMiniatura();
        final String miniaturaGuardada = pathMiniatura.replace(rutaDestinoPDF, rutaDestinoPDF + "/paginas");
        if (!new File(miniaturaGuardada).exists()) {
            // Guardamos la miniatura.
            try {
                FileUtils.copyFile(pathMiniatura, miniaturaGuardada);
            } catch (IOException e) {
                logManager.error("EXCEPTION: " + e.getMessage());
                error = true;
                Toast.makeText(context, context.getString(R.string.no_se_pudo_guardar_miniatura), Toast.LENGTH_LONG).show();
            }
        } else {
            miniaturaYaExiste = true;
            Toast.makeText(context, context.getString(R.string.miniatura_ya_guardada, (paginaPlanillo.getIndice() + 1)),
                    Toast.LENGTH_LONG).show();
        }
        // Tenemos los artículos de la página.
        ArrayList<Region> regiones = regionesArticulos.get(paginaPlanillo.getIndice());
        // Los guardamos todos.
        for (Region articulo : regiones) {
            // Only .xml regions are copied. Others keep their original paths and are still stored
            // with the page.
            if (articulo.getFileArt().endsWith(".xml")) {
                String pathXML = articulo.getFileArt();
                String rutaXMLDestino = pathXML.replace(rutaDestinoPDF, rutaDestinoPDF + "/paginas");
                try {
                    // Guardamos el xml "principal".
                    FileUtils.copyFile(pathXML, rutaXMLDestino);
                    // This updates the caller's Region so the stored page points at the copy. The
                    // change stays even if the page is not registered afterwards.
                    articulo.setFileArt(rutaXMLDestino);
                } catch (IOException e) {
                    logManager.error("EXCEPTION GUARDANDO REGIONES: " + e.getMessage());
                    error = true;
                }

                // Tenemos un XML modificado.
                String pathXML2 = pathXML.concat("2"); // Ruta origen del articulo.
                String rutaXML2Destino = pathXML2.replace(rutaDestinoPDF, rutaDestinoPDF + "/paginas");
                try {
                    // Guardamos el xml "secundario".
                    FileUtils.copyFile(pathXML2, rutaXML2Destino);
                } catch (IOException e) {
                    logManager.error("EXCEPTION GUARDANDO REGIONES: " + e.getMessage());
                    error = true;
                }
            }
        }
        // Si el PDF y la miniatura ya existían, la página no se vuelve a registrar.
        error = ((miniaturaYaExiste && pdfYaExiste) || error);
        if (!error) {
            // Todo se guardó sin problemas.
            Toast.makeText(context, context.getString(R.string.pagina_guardada, (paginaPlanillo.getIndice() + 1)),
                    Toast.LENGTH_LONG).show();
            // Guardar pagina.
            PaginaGuardada paginaGuardada = new PaginaGuardada(paginaPlanillo, datosPDF.getNombrePublicacion(),
                    nombreSeccion, datosPDF.getFecha().getTime(), regiones);
            paginaGuardada.setPathMiniatura(miniaturaGuardada);
            paginaGuardada.setPathPDF(paginaPDFGuardado);
            // The insert runs before the broadcast, so a receiver that reads saved pages on
            // PAGINA_GUARDADA already finds this one.
            GestorSD.getInstance(context).insertarPaginaGuardada(paginaGuardada, GeneralAPI.getUsuario(context));
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.lanrelor.orbyt.PAGINA_GUARDADA"));
        }
    }

    /**
     * Guarda el artículo en la base de datos.
     *
     * @param context       contexto actual.
     * @param articulo      el artículo a guardar.
     * @param datosPDF      los datos del PDF donde se hallan el artículo.
     * @param nombreSeccion el nombre de la sección donde se halla el artículo.
     */
    public static void saveArticulo(Context context, Region articulo, DatosPDF datosPDF, String nombreSeccion) {

        // Reads the main XML only for its title, then saves the "2" variant under "articulos" and
        // broadcasts ARTICULO_GUARDADO. Read or copy errors are only logged, with no toast and no
        // insert.
        File archivo = new File(articulo.getFileArt());
        FileInputStream fis;
        byte[] b;
        try {
            fis = new FileInputStream(archivo);
            // The whole file is read into one array and decoded with the platform default charset.
            b = new byte[(int) archivo.length()];
            try {
                fis.read(b);
            } finally {
                fis.close();
            }
            String XML = new String(b);
            String tituloArticulo = LeerXMLArticulo.parsearTituloArticulo(XML);
            // An empty title means the article is not saved, and the user gets an error toast.
            if (tituloArticulo.length() > 0) {
                // Obtenemos el nuevo XML modificado.
                String rutaOrigen = articulo.getFileArt() + "2";
                String rutaDestino = rutaOrigen.replace(datosPDF.getUsuario(),
                        datosPDF.getUsuario() + "/articulos");
                // An existing destination file is the only duplicate check. No database lookup is
                // done.
                if (!new File(rutaDestino).exists()) {
                    // The copy happens before the insert, so a failed copy leaves no database row.
                    FileUtils.copyFile(rutaOrigen, rutaDestino);
                    ArticuloGuardado articuloNuevo = new ArticuloGuardado(datosPDF.getNombrePublicacion(),
                            nombreSeccion, datosPDF.getFecha().getTime(), tituloArticulo, rutaDestino);
                    GestorSD.getInstance(context).insertarArticuloGuardado(articuloNuevo, GeneralAPI.getUsuario(context));

                    Toast.makeText(context, context.getString(R.string.articulo_guardado), Toast.LENGTH_LONG).show();
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.lanrelor.orbyt.ARTICULO_GUARDADO"));
                } else {
                    Toast.makeText(context, context.getString(R.string.articulo_ya_guardado), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.no_se_pudo_guardar_articulo), Toast.LENGTH_LONG).show();
            }
        } catch (FileNotFoundException e) {
            logManager.error("FileNotFoundException: " + e.getMessage());
        } catch (IOException e) {
            logManager.error("IOException: " + e.getMessage());
        }
    }

    /**
     * Returns "" when the file cannot be opened or read.
     */
    public static String getTituloArticulo(Region articulo) {
        File archivo = new File(articulo.getFileArt());
        FileInputStream fis;
        byte[] b;
        try {
            fis = new FileInputStream(archivo);
            b = new byte[(int) archivo.length()];
            try {
                fis.read(b);
            } finally {
                fis.close();
            }
            String XML = new String(b);
            return LeerXMLArticulo.parsearTituloArticulo(XML);
        } catch (FileNotFoundException e) {
            logManager.error("EXCEPTION: " + e.getMessage());
        } catch (IOException e) {
            logManager.error("IOException consiguiendo el titulo del artículo: " + e.getMessage());
        }
        return "";
    }

    public static void sendArticulo(final Context context, Region articulo) {
        // Shares the article name and its URL as plain text through the system chooser.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, extraerContenidoArticulo(articulo));
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.seleccione_aplicacion)));
    }

    public static void sendArticuloCompleto(final Context context, Region articulo) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser mostly to email apps. The body is the article XML
        // converted to text.
        sharingIntent.setType("message/rfc822");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, extraerContenidoArticuloCompleto(articulo));
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.seleccione_aplicacion)));
    }

    public static void sendArticulo(Context context, Region articulo, Edge6Contact contact) {
        // A null article does nothing. contact must not be null.
        if(articulo == null) return;

        String emails = "";
        // Addresses are joined with commas, so [a@x, b@y] gives "a@x,b@y". An empty list gives a
        // mailto with no recipient.
        for(int i = 0 ; i < contact.getEmails().size() ; i++){
            emails+= contact.getEmails().get(i);
            if(i<contact.getEmails().size() - 1){
                emails+=",";
            }
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto",emails, null));
        intent.putExtra(Intent.EXTRA_TEXT, extraerContenidoArticulo(articulo));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.seleccione_aplicacion)));
    }

    /**
     * Drops "(id)" from the name, so "Title (42)" with id 42 becomes "Title ". It then adds a
     * blank line and the article URL. A null name puts the text "null" at the start.
     */
    private static String extraerContenidoArticulo(Region articulo) {
        String textoArticulo = articulo.getNomArt();
        if (textoArticulo != null) {
            textoArticulo = textoArticulo.replace("(" + articulo.getIdArticulo() + ")", "");
        }
        textoArticulo += "\n\n";
        textoArticulo += articulo.getUrlFileArt();
        return textoArticulo;
    }
    private static String extraerContenidoArticuloCompleto(Region articulo) {
        // Any read error returns an empty body.
        try{
            File archivo = new File(articulo.getFileArt());
            FileInputStream fis;
            byte[] b;
            String xml;
            if(archivo.exists()) {
                fis = new FileInputStream(archivo);
                b = new byte[(int) archivo.length()];
                try {
                    fis.read(b);
                } finally {
                    fis.close();
                }
                xml = new String(b);
            } else {
                return "";
            }
            String resultadoArticulo = XMLUtils.xmlToText(xml);
            return resultadoArticulo;
        } catch (FileNotFoundException e) {
            logManager.error("EXCEPTION: " + e.getMessage());
        } catch (IOException e) {
            logManager.error("EXCEPTION: " + e.getMessage());
        }
        return "";
    }

    /**
     * Este método muestra el {@link AccionesVisorDialog} al usuario.
     *
     * @param context     el contexto actual.
     * @param iAcciones   la implementación de la interfaz para disparar los respectivos eventos.
     * @param articulos   la lista de artículos de la página actual.
     * @param datosPDF    datos del PDF donde se hallan.
     * @param titulo      nombre de la sección del PDF actual.
     * @param paginaPDF   datos de la página actual.
     * @param regionPulsa el artículo/bloque que es pulsado por el usuario.
     */
    public static void showDialog(Context context, IAccionesVisor iAcciones, HashMap<Integer,
            ArrayList<Region>> articulos, DatosPDF datosPDF, String titulo, PaginaPlanillo paginaPDF,
                                  Region regionPulsa) {
        AccionesVisorDialog accionesVisorDialog = new AccionesVisorDialog(context, iAcciones);
        accionesVisorDialog.setInfoPagina(articulos, datosPDF, paginaPDF, titulo);
        // setInfoArticulo is what adds the article actions. The overload below omits it, so only
        // the page can be saved.
        accionesVisorDialog.setInfoArticulo(regionPulsa, datosPDF, titulo);
        accionesVisorDialog.show();
    }

    /**
     * Este método muestra el {@link AccionesVisorDialog} en el modo en que solo se puede guardar la página,
     * muy útil cuando no estamos visualizando una sección específica.
     *
     * @param context   el contexto actual.
     * @param iAcciones la implementación de la interfaz para disparar los respectivos eventos.
     * @param articulos la lista de artículos de la página actual.
     * @param datosPDF  los datos del PDF donde se encuentran estos datos.
     * @param titulo    el nombre de la sección del PDF actual.
     * @param paginaPDF datos de la página actual.
     */
    public static void showDialog(Context context, IAccionesVisor iAcciones,
                                  HashMap<Integer, ArrayList<Region>> articulos, DatosPDF datosPDF,
                                  String titulo, PaginaPlanillo paginaPDF) {
        AccionesVisorDialog accionesVisorDialog = new AccionesVisorDialog(context, iAcciones);
        accionesVisorDialog.setInfoPagina(articulos, datosPDF, paginaPDF, titulo);
        accionesVisorDialog.show();
    }

    /**
     * videoId is stored as the Video URL, and "pagina" is the zero-based index. The result comes
     * back to the activity with request code 502.
     */
    public static void launchVideoActivity(Activity activity, String videoId, PaginaPlanillo paginaPlanillo, DatosPDF datosPDF){
        Video video = new Video();
        video.setUrl(videoId);
        Intent videoActivity = new Intent(activity, VideoActivity.class);
        videoActivity.putExtra(Multimedia.class.getName(),video);
        videoActivity.putExtra("fecha",DateUtils.getFecha(datosPDF.getFecha()));
        videoActivity.putExtra("default_edition",datosPDF.getEdicion());
        videoActivity.putExtra("nombre",datosPDF.getNombrePublicacion());
        videoActivity.putExtra("seccion", paginaPlanillo.getSeccion());
        videoActivity.putExtra("pagina",paginaPlanillo.getIndice());
        videoActivity.putExtra("quick", true);
        activity.startActivityForResult(videoActivity, 502);
    }

    public static void launchYoutubeActivity(Activity activity, String link, final DatosPDF datosPDF, String nombreSeccion) {
        // Links with no recognisable id are ignored without any message.
        String youtubeId = getYoutubeId(link);
        if (youtubeId != null) {
            logManager.debug("Youtube id: "+youtubeId);
            Intent intent = new Intent(activity, YoutubeFullActivity.class);
            // The id travels under the key "java.lang.String", so YoutubeFullActivity must read
            // that same key.
            intent.putExtra(String.class.getName(), youtubeId);
            intent.putExtra("nombre", datosPDF.getNombrePublicacion());
            intent.putExtra("seccion", nombreSeccion);
            activity.startActivity(intent);
        }
    }

    /**
     * Este método nos devuelve el id de un video en Youtube
     * @param videoUrl el enlace o url del video
     * @return el id del video
     */
    private static String getYoutubeId(String videoUrl) {
        // Takes the text after "watch?v=", "/videos/" or "embed/" up to the first #, & or ?. For
        // example, "…/watch?v=abc123&t=5" gives "abc123". Other link shapes return null.
        Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(videoUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }
}
