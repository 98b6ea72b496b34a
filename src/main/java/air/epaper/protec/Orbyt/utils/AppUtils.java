/*
 * Static helpers for opening URLs in an in-app web view activity, getting and caching a device
 * identifier, and checking connectivity, storage, screen and hardware traits. They also build the
 * storage path for a downloaded publication, convert dp units, and find the menu group and
 * publication that match a widget label. Identifier lookup runs getIMEIPref, then getIMEI, then
 * getUniqueUUID, with each later step used only when the earlier one gives nothing, and results
 * kept in default shared preferences. The remaining helpers keep no state of their own.
 */
package air.epaper.protec.Orbyt.utils;

import air.epaper.protec.Orbyt.MediaProWebViewActivity;
import air.epaper.protec.Orbyt.WebViewActivity;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.modelo.pdf.DatosPDF;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.installations.FirebaseInstallations;
import com.lanrelor.utils.logmanager.LogManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.UUID;

public class AppUtils {

	private static final LogManager logManager = new LogManager(AppUtils.class.getName());

	/**
	 * Convenience overload; with no DatosPDF, the nombre and seccion extras are not added.
	 */
	public static void lanzarWeb(Activity c, String url, String data, int request_code) {
		lanzarWeb(c, url, data, request_code, null, null);
	}

	public static void lanzarWeb(Activity c, String url, String data, int request_code, DatosPDF dataPDF, String Seccion) {

		Intent intent = new Intent(c, WebViewActivity.class);

		// URLs containing this substring open in MediaProWebViewActivity instead of
		// WebViewActivity, and the extras below go to whichever activity was chosen.
		if (url.contains("laliga.tv")) {
			intent = new Intent(c, MediaProWebViewActivity.class);
		}

		intent.putExtra("url", url);

		if (dataPDF != null) {
			intent.putExtra("nombre", dataPDF.getEdicion());
			intent.putExtra("seccion", Seccion);
		}

		intent.putExtra("shouldOverrideURLLoading", true);

		if (data != null && data.length() > 0) {
			intent.putExtra("data", data);
		}

		// Request codes of 500 and above start the activity for a result, so the caller's
		// onActivityResult receives it; lower codes start it without one.
		if (request_code >= 500) {
			c.startActivityForResult(intent, request_code);
		} else {
			c.startActivity(intent);
		}
	}

	/**
	 * Returns the value stored under "imei", computing and storing it on first use so later calls
	 * return the same value. If getIMEI yields null, storing null leaves the key unset, and the
	 * next call computes it again.
	 */
	public static String getIMEIPref(Context context, String ueid) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String imei = prefs.getString("imei", null);

		if (imei == null) {
			imei = AppUtils.getIMEI(context, ueid);
			prefs.edit().putString("imei", imei).apply();
		}

		return imei;
	}

	/**
	 * Picks an identifier by API level. On Q and later it uses the Firebase Installations ID;
	 * earlier, it tries the telephony device ID, then the ro.serialno system property read by
	 * reflection, then ANDROID_ID. When the result is empty, or an exception skips those steps, it
	 * uses the part of ueid before its first ":", and failing that a persisted random UUID.
	 */
	private static String getIMEI(Context context, String ueid) {
		String imei = "";

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// getResult reads the task's result directly; if it throws, the outer catch leads
				// to the ueid or UUID fallback below.
				return FirebaseInstallations.getInstance().getId().getResult();
			} else {
				// imei
				TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				imei = mTelephonyMgr.getDeviceId();

				if (imei == null) {

					try {
						Class<?> c = Class.forName("android.os.SystemProperties");
						Method get = c.getMethod("get", String.class, String.class);
						// "unknown" is the default passed to the property lookup, so it marks a
						// missing serial and triggers the ANDROID_ID step below.
						imei = (String) (get.invoke(c, "ro.serialno", "unknown"));
					} catch (Exception e) {
						imei = null;
						e.printStackTrace();
					}

					if (imei == null || imei.equals("unknown")) {
						imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
					}

					return imei;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		if (TextUtils.isEmpty(imei)) {
			// For example, ueid "abc:123" gives "abc"; a ueid without ":" falls through to the
			// persisted UUID.
			if (!TextUtils.isEmpty(ueid) && ueid.contains(":"))

				return ueid.substring(0, ueid.indexOf(":"));
			else {
				return getUniqueUUID(context);
			}
		}
		return imei;
	}

	/**
	 * Generates a unique ID and persists it in shared preferences
	 *
	 * @return the generated uuid
	 */
	private static String getUniqueUUID(Context context) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String uuid = prefs.getString("UNIQUE_UUID", null);

		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("UNIQUE_UUID", uuid).apply();
		}

		return uuid;
	}

	public static boolean isLandScape(Context context) {
		return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	public static void cerrarTeclado(View view, Context c) {
		InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static String generateNamePublicacionDirectory(DatosPDF data, Context c, String tipo) {
		SimpleDateFormat sdfnamefolder = new SimpleDateFormat("dd_MM_yyyy");
		String fechayCarpeta = sdfnamefolder.format(data.getFecha());
		String nombrecarp = "";
		// "type1" folders are named publication_edition_date, all others publication_date, with
		// the date formatted as dd_MM_yyyy and every space removed. For example, name "My Pub" and
		// edition "North" give "MyPub_North_" followed by the date.
		if (tipo.equals("type1")) {

			String edicion = new String(data.getEdicion().getBytes(StandardCharsets.UTF_8));

			nombrecarp = data.getNombrePublicacion() + "_" + edicion + "_" + fechayCarpeta;
		} else {
			nombrecarp = data.getNombrePublicacion() + "_" + fechayCarpeta;
		}

		nombrecarp = nombrecarp.replace(" ", "");

		// Full path: <app dir>/<user>/<tipo>/<name>.
		String nombrecarpeta = FileUtils.getMyDirectory(c) + File.separator + data.getUsuario() + File.separator + tipo + File.separator + nombrecarp;

		return nombrecarpeta;
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();

		// All three must hold, so a network that is only connecting, or is known but unavailable,
		// counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
	}

	public static String getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			logManager.error("NameNotFoundException: " + e.getMessage());
		}
		return null;
	}

	public static boolean isRoamingConnected(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.isNetworkRoaming();
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Unlike isConnected, a Wi-Fi network that is still connecting counts as connected.
		return mWifi != null && mWifi.isConnectedOrConnecting();
	}

	public static boolean is3GConnected(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		return (connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting());
	}

	public static boolean isFreeSpaceAvailable() {
		long time = getFreeSpace();
		// The threshold is 100 MiB, or 104,857,600 bytes, and more than that is required.
		return time > 1024 * 1024 * 100;
	}

	private static long getFreeSpace() {
		StatFs statFs;

		// Measures external storage when it is mounted, otherwise the internal data partition.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			statFs = new StatFs(Environment.getDataDirectory().getPath());
		else
			statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());

		return statFs.getAvailableBytes();
	}

	public static boolean isTablet(Context context) {
		// The large and extra-large screen size classes both count as tablets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Low-end test from core count and total RAM. One core (or fewer reported) is always low end,
	 * two cores are low end below 1.5 GiB, and three or more never are.
	 */
	public static boolean isShittyDevice(Context context) {

		int cores = Runtime.getRuntime().availableProcessors();
		ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

		actManager.getMemoryInfo(memInfo);

		// totalMem is in bytes, so this value is in kB. The threshold 1024*1024*1.5 = 1,572,864 kB
		// is 1.5 GiB, so 2 cores with 1 GiB (1,048,576 kB) returns true.
		long ratio = memInfo.totalMem / 1024;

		boolean allLowEnd;

		if (cores == 2) {
			allLowEnd = ratio < 1024 * 1024 * 1.5;
		} else allLowEnd = cores < 2;

		return allLowEnd;
	}

	/**
	 * Parses the first line of /proc/meminfo: "MemTotal: 3891224 kB" becomes "MemTotal:3891224"
	 * and then 3891224 (kB). Returns 0 if the file cannot be read.
	 */
	private static long getTotalRAM() {
		long totRAM = 0;
		try {
			RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
			String load = reader.readLine();
			reader.close();
			String totRAMTemp = load.replace("kB", "").replace(" ", "");
			totRAM = Long.parseLong(totRAMTemp.substring(totRAMTemp.indexOf(":") + 1));
		} catch (IOException e) {
			logManager.error("IOException: " + e.getMessage());
		}

		return totRAM;
	}

	public static boolean isTabletVersion(Context c) {
		if (isTablet(c)) {
			return true;
		}
		return false;
	}

	public static float getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(dm);

		return dm.heightPixels;
	}

	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Scales by density relative to 160 dpi, so 10 dp at 480 dpi gives 30 px. Unlike dpToPx,
		// this returns an unrounded float.
		return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	public static boolean isVersion4() {
		return true;
	}

	@SuppressWarnings("deprecation")
	public static boolean isAppOnForeground(Context c) {
		boolean isOnForeground = false;

		// Inspects only the topmost running task; the result is true when that task's top activity
		// belongs to this package.
		ActivityManager.RunningTaskInfo foregroundTaskInfo = ((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0);

		String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getPackageName();

		if (foregroundTaskPackageName.equals(c.getPackageName())) {
			isOnForeground = true;
		}

		return isOnForeground;
	}

	/**
	 * Strips a "dp" suffix, or else "dip", so "12dp" gives 12.0 and "8dip" gives 8.0. Any other
	 * text reaches Float.parseFloat unchanged and throws NumberFormatException if it is not
	 * numeric.
	 */
	public static float dipOrDpToFloat(String d) {
		if (d.contains("dp")) {
			d = d.replace("dp", "");
		} else {
			d = d.replace("dip", "");
		}
		return Float.parseFloat(d);
	}

	public static int dpToPx(float dp, Resources resources) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
		// The cast truncates, so 1.5 dp at density 1.5 (2.25 px) gives 2.
		return (int) px;
	}

	/**
	 * Case-insensitive label search over each group's category publications and then its direct
	 * publications. The scan never stops early, so when several entries match, the last one found
	 * wins; the result is null when nothing matches.
	 */
	public static Pair<GrupoMenu, PublicacionMenu> getPublicacionClickedFromWidget(String label, ArrayList<GrupoMenu> listaGrupos) {
		Pair<GrupoMenu, PublicacionMenu> result = null;

		for (GrupoMenu gm : listaGrupos) {

			if (gm.getListaCategorias().size() > 0) {
				for (CategoriaMenu cm : gm.getListaCategorias()) {
					for (PublicacionMenu pm : cm.getListaPublicacion()) {
						if (pm.getLabel().equalsIgnoreCase(label)) {

							result = new Pair<>(gm, pm);
						}
					}
				}
			}
			if (gm.getListaPublicaciones().size() > 0) {
				for (PublicacionMenu pm : gm.getListaPublicaciones()) {
					if (pm.getLabel().equalsIgnoreCase(label)) {

						result = new Pair<>(gm, pm);
					}
				}
			}
		}

		return result;
	}

}
