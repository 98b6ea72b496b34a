/*
 * Thin static wrappers around platform calls that exist only on newer API levels: channel-aware
 * notification builders, notification channels, receiver registration with export flags, and
 * foreground starts with a service type. Callers keep these calls behind their own SDK_INT checks,
 * as HomeActivity does before registering its connectivity receiver. Each method only forwards its
 * arguments and returns the platform result.
 */
package air.epaper.protec.Orbyt;

import air.epaper.protec.Orbyt.services.LoginIntentService;
import air.epaper.protec.Orbyt.services.LogoutIntentService;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ApiCompatHelper {

    public static Notification.Builder createBuilder(Context context, String id) {
        return new Notification.Builder(context, id);
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * This is the overload that takes flags. HomeActivity passes Context.RECEIVER_NOT_EXPORTED so
     * its connectivity receiver does not accept broadcasts from other apps.
     */
    public static Intent registerReceiver(HomeActivity homeActivity, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return homeActivity.registerReceiver(receiver, filter, flags);
    }

    public static Intent registerReceiver(SHomeActivity shomeActivity, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return shomeActivity.registerReceiver(receiver, filter, flags);
    }

    public static void noop() {

    }

    public static void startForeground(LoginIntentService loginIntentService, int notificationID, Notification notification, int foregroundServiceType) {
        loginIntentService.startForeground(notificationID, notification, foregroundServiceType);
    }

    public static void startForeground(LogoutIntentService logoutIntentService, int notificationID, Notification notification, int foregroundServiceType) {
        logoutIntentService.startForeground(notificationID, notification, foregroundServiceType);
    }
}
