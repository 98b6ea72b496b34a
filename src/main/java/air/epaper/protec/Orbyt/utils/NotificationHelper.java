/*
 * Registers the app's high-importance notification channel on Android 8.0 and later. CHANNEL_ID is
 * the public key for that channel.
 */
package air.epaper.protec.Orbyt.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.lanrelor.utils.logmanager.LogManager;

public class NotificationHelper {

    private static LogManager logManager = new LogManager(NotificationHelper.class.getName());

    /**
     * The name shown to users in the system notification settings is the same string as the
     * channel ID.
     */
    private static final String CHANNEL_NAME = "air.epaper.protec.Orbyt.utils.CHANNEL";
    public static final String CHANNEL_ID = "air.epaper.protec.Orbyt.utils.CHANNEL";
    private static final String CHANNEL_DESCRIPTION = "Notification channel for Orbyt";

    public static void createNotificationChannel(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Antes de Android O no hacen falta canales de notificacion.
                return;
            }


            int channelImportance = NotificationManager.IMPORTANCE_HIGH;
            // IMPORTANCE_HIGH lets notifications on this channel show as heads-up alerts.
            // Registering again with the same ID does not create a second channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, channelImportance);
            channel.setDescription(CHANNEL_DESCRIPTION);
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } catch(Exception e) {
            // Any failure is only logged, so callers carry on without a channel.
            logManager.error("CNC - Exception: " + e.toString());
            e.printStackTrace();
        }
    }
}
