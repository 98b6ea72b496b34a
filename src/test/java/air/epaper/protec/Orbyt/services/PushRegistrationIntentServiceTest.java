/*
 * Checks push registration twice against the local server. After startLoginService, the queued
 * PushRegistrationIntentService is run and must store Firebase's current token as the registration
 * id. A NEW_TOKEN intent delivered to FCMIntentService must then queue the service again and store
 * the new token, with the signed-in user left unchanged.
 */
package air.epaper.protec.Orbyt.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import air.epaper.protec.Orbyt.FCMIntentService;
import air.epaper.protec.Orbyt.LoginTest;
import air.epaper.protec.Orbyt.RegistroActivityTest;
import air.epaper.protec.Orbyt.TestUtils;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;

/** Push registration after a sign-in and after a new token, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class PushRegistrationIntentServiceTest {

	@Test
	public void theTokenIsRegisteredAfterSignInAndAgainWhenItChanges() throws Exception {
		LoginTest.startManifestProviders();
		TestUtils.startServer();
		Application app = RuntimeEnvironment.getApplication();

		GeneralAPI.startLoginService(app, "ana", "ana123");
		// The login finishes in the background; the wait ends once it has queued a service for
		// runStartedService to run.
		TestUtils.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		RegistroActivityTest.runStartedService(PushRegistrationIntentService.class);
		String token = FirebaseMessaging.getInstance().getToken().getResult();
		TestUtils.waitFor(() -> token.equals(GeneralAPI.getRegistrationId(app)));

		Intent nuevo = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "f1:APA91bNuevo");
		// startCommand with flags 0 and start id 1 hands the intent to the service the way a
		// started service receives it.
		Robolectric.buildService(FCMIntentService.class, nuevo).create().startCommand(0, 1);
		TestUtils.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
		RegistroActivityTest.runStartedService(PushRegistrationIntentService.class);
		TestUtils.waitFor(() -> "f1:APA91bNuevo".equals(GeneralAPI.getRegistrationId(app)));
		assertEquals("ana", GeneralAPI.getUserName(app));
	}
}
