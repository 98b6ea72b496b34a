/*
 * Logs a user in by posting credentials to a given address and turning the XML reply into a
 * ResultadoLogin. It returns a result code, a message, the user, a token and email-validation
 * details. leerRespuestaLogin does the HTTP exchange, updates or clears the stored cookies through
 * GeneralAPI/ClientProvider, and walks the DOM. Each active contract goes to parseContrato, and
 * the parsed contracts are written to GestorContratos before the user data is read. Every failure,
 * whether HTTP status, parsing or a missing element, is folded into a ResultadoLogin with code -1
 * and a localized error text rather than thrown.
 */
package air.epaper.protec.Orbyt.parser;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.modelo.ValidacionLogin;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Contrato;
import air.epaper.protec.Orbyt.modelo.contratos.ResultadoLogin;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.content.Context;

import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpStatus;
import cz.msebera.android.httpclient.client.config.RequestConfig;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient;
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Stateless helper; both methods are static and the only shared state is the logger.
 */
public class LeerXMLLogin
{

    /**
     * Element and attribute names read from the login reply; names are case-sensitive in DOM
     * lookups.
     */
    private static class EtiquetasLogin
    {
        public static final String RESULTADO = "resultado";
        public static final String CODIGO = "codigo";
        public static final String USUARIO = "usuario";
        public static final String LOGIN_TOKEN = "login_token";
        public static final String VALIDACION_LOGIN = "validacion_login";
        public static final String MENSAJE = "mensaje";
        public static final String VALIDACION_EMAIL = "validacion_email";
        public static final String USUARIO_VALIDADO = "usuario_validado";
        public static final String COMPORTAMIENTO = "comportamiento";
        public static final String ENLACE = "enlace";
        public static final String CONTRATOS_ACTIVOS = "contratos_activos";
    }

    /**
     * Attribute names read from the <usuario> element; USUARIO_VALIDADO here is not used, as
     * validation comes from the validacion_email block instead.
     */
    private static class EtiquetasUsuario
    {
        public static final String NOMBRE = "nombre";
        public static final String EMAIL = "email";
        public static final String COD_USUARIO = "cod_usuario";
        public static final String NICK = "nick";
        public static final String USUARIO_VALIDADO = "usuario_validado";
    }

    /**
     * Names inside each <contrato>: ID, TIPO, FECHA_FIN and PUBLICACION are attributes, the rest
     * are child elements.
     */
    private static class EtiquetasContrato
    {
        public static final String CONTRATO = "contrato";
        public static final String ID = "id";
        public static final String TIPO = "tipo";
        public static final String FECHA_FIN = "fecha_fin";
        public static final String PUBLICACION = "publicacion";
        public static final String ID_PRODUCTO = "id_producto";
        public static final String PERIODICIDAD = "periodicidad";
        public static final String DESC_BONO = "desc_bono";
        public static final String TIPO_PAGO = "tipo_pago";
        public static final String RENOVABLE = "renovable";
        public static final String MENSUALIDAD = "mensualidad";
        public static final String PERMANENCIA = "permanencia";
        public static final String ID_PROMO_ASOCIADA = "id_promocion_asociada";
    }

    private static final LogManager logManager = new LogManager(LeerXMLLogin.class.getName());

    /**
     * xml is the endpoint URL, not XML content; the reply body is the XML. Returns code 1 with
     * user, token and validation only when the HTTP status is 200 and resultado codigo is 1;
     * otherwise user and validation are null and token is "".
     */
    public static ResultadoLogin leerRespuestaLogin(String xml, Context context, String usuario, String pass)
    {
        ResultadoLogin resultadoLogin = null;
        CloseableHttpClient httpclient = null;

        try
        {
            // Only the connection-establishment limit is set, 30 * 1000 = 30000 ms; other
            // HttpClient timeouts keep the builder defaults.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(30 * 1000)
                    .build();

            httpclient = HttpClientBuilder.create().setDefaultRequestConfig(requestConfig).build();

            //Creacion objeto Post con el XML al que se conecta
            HttpPost httppost = new HttpPost(xml);

            //Añadir parametros a POST
            httppost.setEntity(new UrlEncodedFormEntity(GeneralAPI.getLoginParameters(context, usuario, pass)));

            //Ejecucion post
            HttpResponse httpResponse = httpclient.execute(httppost);
            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // takes the else branch below.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) // Todo OK, leer respuesta
            {
                //Actualizar las cookies
                ClientProvider.updateCookieStore(context, httpResponse.getHeaders("Set-Cookie"));
                // Reads the whole body into memory; only its length is logged, so credentials or
                // tokens in it stay out of the log.
                String resultado = EntityUtils.toString(httpResponse.getEntity());
                logManager.debug("RESULTADO LOGIN: " + resultado.length() + " caracteres");

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();

                // The decoded String is re-encoded as ISO-8859-15 bytes for the parser, so
                // characters outside that charset are replaced before parsing.
                Document doc = builder.parse(new ByteArrayInputStream(resultado.getBytes("ISO-8859-15")));

                Element root = doc.getDocumentElement();

                int codigoResultado;
                String mensaje;
                Usuario user = null;
                String token;
                ValidacionLogin validacion = null;

                // Takes the first <resultado> anywhere in the tree; if there is none, item(0) is
                // null and the next dereference throws, ending in the generic Exception catch with
                // code -1.
                Element resultLoginElem = (Element) root.getElementsByTagName(EtiquetasLogin.RESULTADO).item(0);
                try
                {
                    // A missing codigo attribute yields "", which parseInt rejects, so it becomes
                    // -1 just like non-numeric text.
                    codigoResultado = Integer.parseInt(resultLoginElem.getAttribute(EtiquetasLogin.CODIGO));
                }
                catch (NumberFormatException e)
                {
                    logManager.error("NumberFormatException: " + e.getMessage());
                    codigoResultado = -1;
                }
                // The text of <resultado> is the message for both success and failure.
                mensaje = resultLoginElem.getTextContent();

                // Any code other than 1 (e.g. 0, -1, 2) is treated as a failed login.
                if (codigoResultado != 1) // Error en el login
                {
                    // Stored session cookies are dropped so a failed login leaves no stale
                    // session.
                    GeneralAPI.borrarCookies(context);
                    //sobreescribir el mensaje si hay un texto informativo
                    NodeList validacionLogin = root.getElementsByTagName(EtiquetasLogin.VALIDACION_LOGIN);
                    // validacion_login is optional; when present its first <mensaje> is appended
                    // after a space, e.g. "Error" + " " + "Revise su email".
                    if (validacionLogin.getLength() > 0)
                    {
                        Element validacionLoginElem = (Element) validacionLogin.item(0);
                        Element mensajeElement = (Element) validacionLoginElem.getElementsByTagName(EtiquetasLogin.MENSAJE).item(0);
                        String mensajeInformativo = mensajeElement.getTextContent();
                        mensaje = mensaje + " " + mensajeInformativo;
                    }
                    token = "";
                } else
                {
                    ArrayList<Contrato> contratos = new ArrayList<>();
                    // contratos_activos must exist on success; only <contrato> descendants of it
                    // are parsed, so contracts elsewhere are ignored.
                    Element contratosActivosElem = (Element) root.getElementsByTagName(EtiquetasLogin.CONTRATOS_ACTIVOS).item(0);
                    NodeList listaContratos = contratosActivosElem.getElementsByTagName(EtiquetasContrato.CONTRATO);
                    int tamList = listaContratos.getLength();
                    for (int i = 0; i < tamList; i++)
                    {
                        Element contratoElem = (Element) listaContratos.item(i);
                        // Datos propios del contrato
                        Contrato contrato = parseContrato(contratoElem);

                        // Contracts without a valid id_producto come back null and are left out of
                        // the list saved below.
                        if (contrato != null) contratos.add(contrato);
                    }

                    //Guardar los contratos en la BBDD
                    GestorContratos
                            .getInstance(context)
                            .insertarContratos(contratos);

                    //Datos del usuario
                    Element usuarioElement = (Element) root.getElementsByTagName(EtiquetasLogin.USUARIO).item(0);

                    // getAttribute returns "" for absent attributes, so missing user fields become
                    // empty strings, not null.
                    String nombre = usuarioElement.getAttribute(EtiquetasUsuario.NOMBRE);
                    String email = usuarioElement.getAttribute(EtiquetasUsuario.EMAIL);
                    String codUsuario = usuarioElement.getAttribute(EtiquetasUsuario.COD_USUARIO);
                    String nick = usuarioElement.getAttribute(EtiquetasUsuario.NICK);

                    //Informacion validacion email
                    Element validacionEmail = (Element) root.getElementsByTagName(EtiquetasLogin.VALIDACION_EMAIL).item(0);

                    // validacion_email and its usuario_validado child must exist, otherwise a
                    // NullPointerException lands in the generic catch.
                    Element usuarioValidadoElement = (Element) validacionEmail.getElementsByTagName(EtiquetasLogin.USUARIO_VALIDADO).item(0);
                    int usrValidado = 0;
                    try
                    {
                        // Unparsable text leaves usrValidado at 0, which counts as not validated.
                        usrValidado = Integer.parseInt(usuarioValidadoElement.getTextContent());
                    }
                    catch (NumberFormatException e)
                    {
                        logManager.error("NumberFormatException al parsear la validacin de usuario: " + e.getMessage());
                    }
                    // Only the value 1 means validated; 0, 2 or -1 all give false.
                    boolean validado = usrValidado == 1 ? true : false;

                    //Mensaje
                    String messMessage = null;
                    //Comportamiento
                    String messComportamiento = null;
                    //Enlace
                    String messEnlace = null;
                    String enlaceAbrir = null;

                    // Message, behaviour and link are only read for unvalidated users; for
                    // validated users all four stay null.
                    if(!validado)
                    {
                        NodeList mensajeValidacionEmail = validacionEmail.getElementsByTagName(EtiquetasLogin.MENSAJE);
                        NodeList mensajeComportamiento = validacionEmail.getElementsByTagName(EtiquetasLogin.COMPORTAMIENTO);
                        NodeList mensajeEnlace = validacionEmail.getElementsByTagName(EtiquetasLogin.ENLACE);
                        Element messegeElem = null;
                        Element comportamientoElem = null;
                        Element enlaceElem = null;
                        if (mensajeValidacionEmail.getLength() > 0) messegeElem = (Element) mensajeValidacionEmail.item(0);
                        if (mensajeComportamiento.getLength() > 0) comportamientoElem = (Element) mensajeComportamiento.item(0);
                        // Each of the three child elements is optional and stays null when absent,
                        // so only the present ones are read.
                        if (mensajeEnlace.getLength() > 0) enlaceElem = (Element) mensajeEnlace.item(0);

                        //Objetos con los datos leidos
                        messMessage = (messegeElem == null ? null : messegeElem.getTextContent());
                        messComportamiento = (comportamientoElem == null ? null : comportamientoElem.getTextContent());
                        if (enlaceElem != null)
                        {
                            messEnlace = enlaceElem.getTextContent();
                            // The abrir attribute of <enlace> is "" when absent, while enlaceAbrir
                            // is null only if there is no <enlace> at all.
                            enlaceAbrir = enlaceElem.getAttribute("abrir");
                        }
                    }

                    // Creamos el objeto validacion para nuestro uso
                    validacion = new ValidacionLogin(usrValidado, messMessage, messComportamiento, messEnlace, enlaceAbrir);
                    logManager.warn(validacion);
                    // Creamos el objeto usuario
                    user = new Usuario(nombre, email, codUsuario, nick, validado);
                    //Leemos el token
                    token = root.getElementsByTagName(EtiquetasLogin.LOGIN_TOKEN).item(0).getTextContent();
                }
                //Creat el objeto resultado login
                resultadoLogin = new ResultadoLogin(codigoResultado, mensaje, user, token, validacion);
            }
            else
            {
                // Non-200 reply: cookies are cleared just as for a rejected login.
                GeneralAPI.borrarCookies(context);
                // Consuming the unused entity releases the connection before the client is closed.
                EntityUtils.consume(httpResponse.getEntity());
                // Message is the localized error text with the HTTP reason phrase in brackets,
                // e.g. "... (Not Found)".
                String mensaje = context.getString(R.string.error_intentando_identificarnos) + " (" + httpResponse.getStatusLine().getReasonPhrase() + ")";
                resultadoLogin = new ResultadoLogin(-1, mensaje, null, "", null);
            }
        }
        catch (ParserConfigurationException e)
        {
            logManager.error("ParserConfigurationException: " + e.getMessage());
            // All checked parsing and I/O failures produce the same -1 result with the generic
            // message; only the log tells them apart.
            resultadoLogin = new ResultadoLogin(-1, context.getString(R.string.error_intentando_identificarnos), null, "", null);
        }
        catch (UnsupportedEncodingException e)
        {
            logManager.error("UnsupportedEncodingException: " + e.getMessage());
            resultadoLogin = new ResultadoLogin(-1, context.getString(R.string.error_intentando_identificarnos), null, "", null);
        }
        catch (SAXException e)
        {
            logManager.error("SAXException: " + e.getMessage());
            resultadoLogin = new ResultadoLogin(-1, context.getString(R.string.error_intentando_identificarnos), null, "", null);
        }
        catch (IOException e)
        {
            logManager.error("IOException: " + e.getMessage());
            resultadoLogin = new ResultadoLogin(-1, context.getString(R.string.error_intentando_identificarnos), null, "", null);
        }
        catch (Exception e)
        {
            // Also covers unchecked failures such as NullPointerException from absent required
            // elements or ClassCastException on the casts to Element.
            logManager.error("Exception: " + e.getMessage());
            resultadoLogin = new ResultadoLogin(-1, context.getString(R.string.error_intentando_identificarnos), null, "", null);
        }
        finally
        {
            // Runs on every path, so the client is closed whether the exchange succeeded, failed
            // or threw; a close failure is only logged.
            if (httpclient != null)
            {
                try
                {
                    httpclient.close();
                }
                catch (IOException e)
                {
                    logManager.error("IOException: " + e.getMessage());
                }
            }
        }

        // Every path that returns normally has assigned resultadoLogin, so callers get a result
        // object rather than null.
        return resultadoLogin;
    }

    /**
     * Builds one Contrato from a <contrato> element; returns null only when id_producto is missing
     * or not an integer, and substitutes defaults for every other bad field.
     */
    private static Contrato parseContrato(Element elemContrato)
    {
        Contrato contrato;

        int id;
        try
        {
            // Unparsable or absent id attribute falls back to 0 rather than dropping the contract.
            id = Integer.parseInt(elemContrato.getAttribute(EtiquetasContrato.ID));
        }
        catch (NumberFormatException e)
        {
            logManager.error("NumberFormatException: " + e.getMessage());
            id = 0;
        }

        String tipo = elemContrato.getAttribute(EtiquetasContrato.TIPO);

        long fechaFin;
        try
        {
            // fecha_fin is read as a long number, the same unit the fallback below uses.
            fechaFin = Long.parseLong(elemContrato.getAttribute(EtiquetasContrato.FECHA_FIN));
        }
        catch (NumberFormatException e)
        {
            logManager.error("NumberFormatException: " + e.getMessage());
            // Fallback is the current time in milliseconds, so a contract with a bad end date is
            // treated as ending now.
            fechaFin = System.currentTimeMillis();
        }

        String publicacion = elemContrato.getAttribute(EtiquetasContrato.PUBLICACION);

        // getElementsByTagName searches all descendants, so the first id_producto at any depth
        // inside the contract is used.
        Element idProductoElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.ID_PRODUCTO).item(0);
        int idProducto;
        try
        {
            // Catching Exception covers both a missing element (NullPointerException on null) and
            // non-numeric text.
            idProducto = Integer.parseInt(idProductoElem.getTextContent());
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
            // id_producto is mandatory; the caller skips null contracts.
            return null; // No se crea el contrato si no tiene valido el idProducto
        }

        Element periodicidadElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.PERIODICIDAD).item(0);
        // Each optional child below follows the same pattern: a default is set first and kept if
        // the element is missing or its text does not parse.
        int periodicidad = 0;
        try
        {
            periodicidad = Integer.parseInt(periodicidadElem.getTextContent());
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element descBonoElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.DESC_BONO).item(0);
        String descBono = "";
        try
        {
            // Missing desc_bono leaves "", never null.
            descBono = descBonoElem.getTextContent();
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element tipoPagoElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.TIPO_PAGO).item(0);
        int tipoPago = 0;
        try
        {
            tipoPago = Integer.parseInt(tipoPagoElem.getTextContent());
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element renovableElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.RENOVABLE).item(0);
        boolean renovable = false;
        try
        {
            // Only the text "1" gives true; "0", "2" or a missing element give false.
            renovable = Integer.parseInt(renovableElem.getTextContent()) == 1;
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element mensualidadElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.MENSUALIDAD).item(0);
        String mensualidad = "";
        try
        {
            // mensualidad is kept as raw text, not parsed as a number.
            mensualidad = mensualidadElem.getTextContent();
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element promoAsociadaElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.ID_PROMO_ASOCIADA).item(0);
        int promoAsociada = 0;
        try
        {
            promoAsociada = Integer.parseInt(promoAsociadaElem.getTextContent());
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        Element permanenciaElem = (Element) elemContrato.getElementsByTagName(EtiquetasContrato.PERMANENCIA).item(0);
        boolean permanencia = false;
        try
        {
            // Same rule as renovable: only 1 means true.
            permanencia = Integer.parseInt(permanenciaElem.getTextContent()) == 1;
        }
        catch (Exception e)
        {
            logManager.error(e.getClass().getSimpleName() + ": " + e.getMessage());
        }

        // Argument order must match the Contrato constructor; id, tipo, fechaFin and publicacion
        // come from attributes, the rest from child text.
        contrato = new Contrato(id, tipo, fechaFin, publicacion, idProducto, periodicidad, descBono, tipoPago, renovable, mensualidad, promoAsociada, permanencia);

        return contrato;
    }

}
