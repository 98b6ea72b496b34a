/*
 * push builds a receive intent whose extras are the given data keys and runs it through the
 * service. It returns only once the service has stopped itself, and notificaciones reads
 * everything posted so far. The test then runs one sequence of pushes. A plain message notifies, a
 * news message with n=2 posts nothing until a user is signed in on Wi-Fi, and a message carried as
 * JSON in gcm.n.body also notifies. The news notification then opens WebViewActivity with its
 * link.
 */
package air.epaper.protec.Orbyt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.contratos.Usuario;

/** Push messages handed to FCMIntentService as the Firebase messaging stand-in delivers them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class FCMIntentServiceTest {

	/** Delivers one push with the data keys given (key, value, ...) and waits until it is handled. */
	public static void push(String... datos) throws InterruptedException {
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// Arguments are read as key, value pairs; an odd count makes datos[i + 1] run past the end
		// and throw.
		for (int i = 0; i < datos.length; i += 2) {
			intent.putExtra(datos[i], datos[i + 1]);
		}
		// create() and startCommand(flags 0, start id 1) drive the service's lifecycle by hand.
		FCMIntentService service = Robolectric.buildService(FCMIntentService.class, intent).create().startCommand(0, 1).get();
		// Waiting for stopSelf makes the following assertions see whatever the message handling
		// posted.
		TestUtils.waitFor(() -> shadowOf(service).isStoppedBySelf());
	}

	/** A signed-in user on Wi-Fi, the state that pushes n=1 and n=2 ask for. */
	public static void signedInOnWifi(Context context) {
		GeneralAPI.saveLogin(context, new Usuario("Ana Garcia", "ana@correo.example", "1001", "ana", true), "ana123", "token");
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Registers a connected Wi-Fi network with the shadow connectivity service.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * Returns every notification posted during the test, so the counts below add up across pushes.
	 */
	private static List<Notification> notificaciones() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	@Test
	public void plainMessagesNotifyAsDataOrJsonAndANewsMessageNeedsASignedInUser() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String noticia = "http://www.newspaper.example/noticia.html";

		push("tickerText", "Aviso", "contentTitle", "El Diario", "message", "Ya esta el numero de hoy", "n", "0");
		assertEquals(1, notificaciones().size());
		assertEquals("El Diario", shadowOf(notificaciones().get(0)).getContentTitle().toString());
		assertEquals("Ya esta el numero de hoy", shadowOf(notificaciones().get(0)).getContentText().toString());

		// The count stays at 1: with no signed-in user, this n=2 message posts nothing.
		push("contentTitle", "Noticia", "message", "Ultima hora", "n", "2", "u", noticia, "t", "1");
		assertEquals(1, notificaciones().size());

		// The data keys arrive as a JSON object inside gcm.n.body and still produce a
		// notification, so the count becomes 2.
		push("gcm.n.title", "Aviso", "gcm.n.body", "{\"tickerText\":\"\",\"contentTitle\":\"Telva\","
				+ "\"message\":\"Nuevo numero\",\"n\":\"0\",\"u\":\"\",\"t\":\"2\"}");
		assertEquals(2, notificaciones().size());

		signedInOnWifi(context);
		// The same message as before now posts, since a user is signed in on Wi-Fi.
		push("contentTitle", "Noticia", "message", "Ultima hora", "n", "2", "u", noticia, "t", "1");
		assertEquals(3, notificaciones().size());
		Notification news = null;
		// Picked by title rather than position; if several match, the last one wins.
		for (Notification n : notificaciones()) {
			if ("Noticia".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
				news = n;
			}
		}
		// getSavedIntent gives the intent wrapped by the PendingIntent.
		Intent web = shadowOf(news.contentIntent).getSavedIntent();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(noticia, web.getStringExtra("url"));
		// The PendingIntent must have been made for an activity, not a broadcast or service.
		assertTrue(shadowOf(news.contentIntent).isActivity());
	}
}
