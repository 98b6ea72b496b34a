/*
 * Fetches the current Firebase Cloud Messaging token asynchronously and hands it to
 * PushRegistrationIntentService, under the extra "RegistrationId", when it differs from the
 * registration id that GeneralAPI holds or when sending is forced. registroFCM is the entry point
 * and returns at once. updateToken runs later, inside the task callback, and makes the comparison.
 * If attaching the completion listener throws IllegalThreadStateException, a second token request
 * is made whose success callback runs on the thread that completes the task. An empty token never
 * starts the service.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.services.PushRegistrationIntentService;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanrelor.utils.logmanager.LogManager;

public class FCMRegistrar {
    private static final LogManager logManager = new LogManager(FCMRegistrar.class.getName());

    /**
     * With forceSendToken true, a token equal to the stored one is still sent to the push server.
     */
    public static void registroFCM(final Context context, final boolean forceSendToken) {
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isComplete()) {
                            if (task.isSuccessful()) {
                                try {
                                    // getResult wraps a task failure in RuntimeExecutionException;
                                    // it is caught below and only logged, so no registration is
                                    // attempted.
                                    String token = task.getResult();
                                    if (!TextUtils.isEmpty(token)) {
                                        updateToken(context, token, forceSendToken);
                                    }
                                } catch (RuntimeExecutionException rex) {
                                    logManager.error("RFCM.OC - Exception: " + rex.toString());
                                    rex.printStackTrace();
                                }
                            } else {
                                logManager.error("RFCM - getInstanceId failed: " + task.getException());
                            }

                        }
                    });
        } catch (IllegalThreadStateException ise) {
            logManager.error("RFCM - Exception: " + ise.toString());
            ise.printStackTrace();
            // Fallback request: Runnable::run as executor runs the listener directly on the
            // completing thread instead of posting it elsewhere.
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(Runnable::run, token -> {
                        if (!TextUtils.isEmpty(token))
                            updateToken(context, token, forceSendToken);
                    });
        }
    }

    private static void updateToken(Context context, String token, boolean forceSendToken) {
        try {
            // If no id is stored and this is null, token.equals(null) is false and the token is
            // sent.
            String currentToken = GeneralAPI.getRegistrationId(context);
            logManager.info("UT - currentToken: " + currentToken);
            logManager.info("UT - token: " + token);
            logManager.info("UT - forceSendToken: " + forceSendToken);

            //Caso de que el token de FCM sea distinto al que esta registrado en el servidor Push
            if (!TextUtils.isEmpty(token)) {
                if (!token.equals(currentToken) || forceSendToken) {
                    logManager.debug("UT - Disposotivo no registrado en el servidor push. Registrando...");
                    Intent service = new Intent(context, PushRegistrationIntentService.class);
                    service.putExtra("RegistrationId", token);
                    context.startService(service);
                }
            }
        } catch (Exception e) {
            // Any failure, including starting the service, is only logged and registration is
            // simply not sent this time.
            logManager.error("UT - Exception: " + e.toString());
        }
    }
}
