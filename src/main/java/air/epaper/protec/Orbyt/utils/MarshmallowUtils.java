/*
 * Decides whether runtime storage permissions apply on the running Android version and checks
 * them. When they are missing, it either requests them or sends the user to the app's settings
 * screen. checkPerms reports whether access is in place, and activatedPermission drives the
 * request flow, using a shared preference to tell a first request apart from later ones.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.dialog.DialogMensaje2Button;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.RequiresApi;

public class MarshmallowUtils {

    public static boolean canCheckPerms() {
        // True only for API 23 through 32.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 &&
                Build.VERSION.SDK_INT < 33;
    }

    /**
     * Comprueba si están activas las permisos de acceso al almacenamiento
     * @param context Contexto de la aplicación.
     * @return Devuelve el estado de los permisos de almacenamiento.
     */
    public static boolean checkPerms(Context context) {
        // WRITE is checked only up to API 29 and READ only up to API 32. On API 30 only READ
        // matters, and from API 33 both checks are skipped and the result is true.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (Build.VERSION.SDK_INT > 32 ||
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Si se ha negado los permisos de almacenamiento se redirige a la configuración de permisos,
     * se activan de nuevo.
     * @param activity Activity donde se lanzan los permisos.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void activatedPermission(Activity activity) {
        // The rationale flag is true after an earlier plain denial, so the request is repeated.
        // Both permissions are requested with request code 200, which the activity's
        // permission-result callback receives.
        if (activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // The rationale flag is also false before any request has been made, so this
            // preference, true by default, marks the first attempt. It is cleared right after the
            // request is sent.
            if(prefs.getBoolean("first_permission_req", true)) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
                prefs.edit().putBoolean("first_permission_req", false).apply();
            } else {
                // On later calls without a rationale flag the dialog offers two buttons. The first
                // closes the dialog and finishes the activity, and the second opens this app's
                // details page in the system settings in a new task.
                DialogMensaje2Button dialogMensaje2Button = new DialogMensaje2Button(activity,
                        activity.getString(R.string.permission_message));
                dialogMensaje2Button.setOnClickButtons(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje2Button.cerrar();
                        activity.finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogMensaje2Button.cerrar();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                });
                dialogMensaje2Button.show(activity.getString(R.string.permission_go_settings));
            }
        }
    }
}
