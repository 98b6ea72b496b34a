package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.modelo.registro.Registro;

/**
 * Builds the SOAP 1.1 envelopes sent to the registration web service. The operation elements use
 * the service namespace; their children carry no prefix. Values are escaped down to ASCII, with
 * character references for markup and accented letters, because the services send the body in
 * ISO-8859-1.
 */
public class RegistroUtils {

    private static final String NAMESPACE_SERVICIO = "http://app.publisher.example/registro/webservice";

    private static final String CABECERA = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:reg=\""
            + NAMESPACE_SERVICIO + "\">"
            + "<soapenv:Header/>"
            + "<soapenv:Body>";

    private static final String PIE = "</soapenv:Body></soapenv:Envelope>";

    /**
     * Petición VerificarUsuario: solo lleva el email del formulario de registro.
     *
     * @param registro datos del formulario
     * @return el XML de la petición SOAP
     */
    public static String getSOAPXMLVerificarUsuario(Registro registro) {
        return CABECERA
                + "<reg:VerificarUsuario>"
                + elemento("email", registro.getEmail())
                + "</reg:VerificarUsuario>"
                + PIE;
    }

    /**
     * Petición AltaUsuario: nombre, apellidos, email, contraseña y la promoción elegida. Sin
     * promoción el elemento idPromocion va vacío.
     *
     * @param registro datos del formulario
     * @return el XML de la petición SOAP
     */
    public static String getSOAPXMLAltaUsuario(Registro registro) {
        String idPromocion = registro.getPromocion() != null ? String.valueOf(registro.getPromocion().getId()) : "";
        return CABECERA
                + "<reg:AltaUsuario>"
                + elemento("nombre", registro.getNombre())
                + elemento("apellido1", registro.getApellido1())
                + elemento("apellido2", registro.getApellido2())
                + elemento("email", registro.getEmail())
                + elemento("password", registro.getPassword())
                + elemento("idPromocion", idPromocion)
                + "</reg:AltaUsuario>"
                + PIE;
    }

    private static String elemento(String nombre, String valor) {
        StringBuilder sb = new StringBuilder("<").append(nombre).append(">");
        if (valor != null) {
            for (int i = 0; i < valor.length(); ) {
                int c = valor.codePointAt(i);
                if (c > 0x7E || c == '&' || c == '<' || c == '>' || c == '"' || c == '\'') {
                    sb.append("&#").append(c).append(';');
                } else {
                    sb.appendCodePoint(c);
                }
                i += Character.charCount(c);
            }
        }
        return sb.append("</").append(nombre).append(">").toString();
    }
}
