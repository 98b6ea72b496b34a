// Stands in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which no
// registry serves. There is no messaging back end here: the registration token is made on this
// device, once per process, in the shape of a real one (installation id, ':', opaque part).
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * The current registration token as a completed task.
     */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = installationId() + ":APA91b" + encode(new byte[96]);
        }
        return Tasks.forResult(token);
    }

    /**
     * 22 characters of URL-safe base64 over 16 random bytes whose first four bits are 0111, as
     * installation ids are.
     */
    private String installationId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        bytes[0] = (byte) (0x70 | (bytes[0] & 0x0F));
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING).substring(0, 22);
    }

    private String encode(byte[] bytes) {
        random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
