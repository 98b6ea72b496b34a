package air.epaper.protec.Orbyt.utils;

import android.net.Uri;

import cz.msebera.android.httpclient.client.methods.HttpGet;

public class RequestsUtils {

	/**
	 * Characters left as they are: the URI delimiters and '%', so a URL that already carries
	 * escapes such as %20 is not escaped twice.
	 */
	private static final String CARACTERES_PERMITIDOS = ":/?#[]@!$&'()*+,;=%";

	/**
	 * Builds a GET for a URL taken from the server XMLs. Spaces, accented letters and any other
	 * character not allowed in a URI are percent-encoded as UTF-8 first, because HttpGet rejects
	 * them.
	 *
	 * @param url URL sin codificar
	 * @return la petición GET
	 */
	public static HttpGet getEncodedHttpGet(String url) {
		return new HttpGet(Uri.encode(url.trim(), CARACTERES_PERMITIDOS));
	}
}
