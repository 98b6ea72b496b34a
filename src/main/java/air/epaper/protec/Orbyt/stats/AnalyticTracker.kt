/*
 * Sends named events with parameter maps to Firebase Analytics through a shared instance.
 * trackEvent moves identity keys out of the map into user properties and sets the user id from the
 * stored user. It converts the remaining values into a Bundle and logs the event under a cleaned
 * ASCII name. When Firebase is unavailable, events are dropped without being logged.
 */
package air.epaper.protec.Orbyt.stats

import air.epaper.protec.Orbyt.OrbytApplication
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI
import air.epaper.protec.Orbyt.view.betterpickers.Utils

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

class AnalyticTracker {
    private object HOLDER { val instance = AnalyticTracker() }
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Created on first access once an application context exists and Google Play services are
     * available. Until then it returns null, and the check repeats on each call.
     */
    val firebaseAnalytics: FirebaseAnalytics?
        get() {
            val app = OrbytApplication.getInstance().applicationContext
            if (mFirebaseAnalytics == null && app != null && Utils.isGmsAvailable(app)) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
            }
            return mFirebaseAnalytics
        }

    fun trackEventPage(context: Context?, params: MutableMap<String, Any?>) {
        trackEvent(context, "page_view", params)
    }

    /**
     * The caller's map is changed here: the publication date may be added and identity keys are
     * removed, so pass a map that can be altered.
     */
    fun trackEvent(context: Context?, event: String, params: MutableMap<String, Any?>) {
        val firebaseAnalytics = firebaseAnalytics
        if (firebaseAnalytics != null) {
            if (OrbytAnalitica.instance.datePublished != null) {
                params["be_date_first_publication"] = OrbytAnalitica.instance.datePublished
            }
            // These keys become user properties only when their value is a String, but they are
            // removed from the map in every case, so they never reach the event bundle.
            for (s in arrayOf("user_nil_id", "udid", "appID", "user_email_sha256")) {
                if (params.containsKey(s)) {
                    val value = params[s]
                    if (value is String) {
                        firebaseAnalytics.setUserProperty(s, value)
                    }
                    params.remove(s)
                }
            }
            val bundle = getBundle(params)
            val usuario = GeneralAPI.getUsuario(context)
            if (usuario != null && !TextUtils.isEmpty(usuario.codUsuario)) {
                firebaseAnalytics.setUserId(usuario.codUsuario)
            }
            firebaseAnalytics.logEvent(cleanTextForAnalytics(event), bundle)
            Log.d(AnalyticTracker::class.java.simpleName, "callToUrlAnalytic: $event - params: $bundle")
        }
    }

    /**
     * Example: "Page View - Home" becomes "Page View-Home" in cleanText, then "Page_View_Home",
     * then "page_view_home". A name with no separator, such as "PageView", keeps its case.
     */
    private fun cleanTextForAnalytics(input: String): String {
        val replace = cleanText(input, false).replace("[:\\- ]".toRegex(), "_").replace("__".toRegex(), "_")
        return if (replace.contains("_")) replace.lowercase(Locale.getDefault()) else replace
    }

    /**
     * Empty input returns an empty string. The text is trimmed of spaces and control characters
     * and lowercased only when lowerCase is true.
     */
    fun cleanText(tag: String, lowerCase: Boolean): String {
        if (TextUtils.isEmpty(tag)) {
            return ""
        }
        var text = tag
        if (lowerCase) {
            text = text.trim { it <= ' ' }.lowercase(Locale.getDefault())
        }
        // Decompose accented characters and drop the non-ASCII marks
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
        // For example, "Acción" becomes "Accion", while characters with no ASCII base, such as
        // other scripts or emoji, are removed entirely.
        val ascii = Pattern.compile("\\P{ASCII}+").matcher(normalized).replaceAll("")
        return ascii.replace(" - ".toRegex(), "-")
    }

    /**
     * Null values and types other than String, Int, Boolean, Double or arrays are skipped.
     * Booleans are stored as the strings "1" and "0".
     */
    private fun getBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for (key in params.keys) {
            val value = params[key]
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putString(key, if (value) "1" else "0")
                is Double -> bundle.putDouble(key, value)
                is Array<*> -> bundle.putParcelableArray(key, value as Array<Parcelable>)
            }
        }
        return bundle
    }

    companion object {
        /**
         * Callers going through instance share the object built in HOLDER, which is created on
         * first access.
         */
        val instance by lazy { HOLDER.instance }
    }
}
