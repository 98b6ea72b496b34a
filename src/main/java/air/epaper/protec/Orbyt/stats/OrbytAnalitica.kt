/*
 * Builds page-view, click and video analytics events on top of UEAnalitica, using one shared
 * instance reached through the companion's instance property. Every page-view overload normalizes
 * its section strings with rmWhitespaces, puts "app" first and ends in the four-argument
 * sendPageView, which stores the date in datePublished before calling sendAnalyticPageView. Click
 * and video events instead collect a parameter map whose text values go through cleanText, then
 * call sendAnalyticAction. datePublished is mutable state shared by all callers and is overwritten
 * on each page view.
 */
package air.epaper.protec.Orbyt.stats

import air.epaper.protec.Orbyt.utils.DateUtils
import android.app.Activity
import android.text.TextUtils
import com.ue.projects.framework.ueanalitica.analitica.UEAnalitica
import java.text.Normalizer
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * The private constructor means the only instance is the one made by HOLDER and exposed through
 * the companion.
 */
class OrbytAnalitica private constructor() :
    UEAnalitica() {
    /**
     * This is set by every page view to the date passed in, or to null when the chosen overload
     * carries no date.
     */
    var datePublished: String? = null
    /**
     * This sends the path ["app", section], with the section cleaned by rmWhitespaces.
     */
    fun sendPageView(activity: Activity, section: String) {
        sendPageView(activity, arrayOf("app", rmWhitespaces(section)))
    }

    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String
    ) {
        sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2)
            )
        )
    }

    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String,
        date: Date?
    ) {
        // A null date falls back to the overload without a date, so no date is sent. Otherwise the
        // Date is turned into a string by DateUtils.getAnalyticFormat.
        if (date == null) sendPageView(
            activity,
            section,
            subsection1,
            subsection2
        ) else sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2)
            ),
            DateUtils.getAnalyticFormat(date)
        )
    }

    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String,
        subsection3: String
    ) {
        sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2),
                rmWhitespaces(subsection3)
            )
        )
    }

    /**
     * The date is already a string here and is passed through unchanged. The path has six
     * segments, so subsection4 sits at index 5, and a digits-only value there marks the view as a
     * swipe.
     */
    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String,
        subsection3: String,
        subsection4: String,
        date: String
    ) {
        sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2),
                rmWhitespaces(subsection3),
                rmWhitespaces(subsection4)
            ), date
        )
    }

    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String,
        subsection3: String,
        subsection4: String,
        date: String,
        titleNews: String?
    ) {
        sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2),
                rmWhitespaces(subsection3),
                rmWhitespaces(subsection4)
            ), date, titleNews
        )
    }

    fun sendPageView(
        activity: Activity,
        section: String,
        subsection1: String,
        subsection2: String,
        subsection3: String,
        subsection4: String,
        subsection5: String,
        date: String,
        titleNews: String?
    ) {
        sendPageView(
            activity,
            arrayOf(
                "app",
                rmWhitespaces(section),
                rmWhitespaces(subsection1),
                rmWhitespaces(subsection2),
                rmWhitespaces(subsection3),
                rmWhitespaces(subsection4),
                rmWhitespaces(subsection5)
            ), date, titleNews
        )
    }

    fun sendPageView(
        activity: Activity,
        subsections: Array<String>
    ) {
        sendPageView(activity, subsections, null)
    }

    fun sendPageView(
        activity: Activity,
        subsections: Array<String>,
        date: String?,
    ) {
        sendPageView(activity, subsections, date, null)
    }

    /**
     * Every page-view overload ends here, so datePublished is always updated before the event is
     * sent. For example, ["app","portada","a","b","c","3"] has size 6 and index 5 "3" is all
     * digits, so "swipe" is sent.
     */
    fun sendPageView(
        activity: Activity,
        subsections: Array<String>,
        date: String?,
        titleNews: String?
    ) {
        datePublished = date
        sendAnalyticPageView(
            activity, subsections, null,
            titleNews,
            null,
            null, CONTENT_TYPE,
            null,
            // a numeric sixth segment is reported as a swipe
            if (subsections.size > 5
                && TextUtils.isDigitsOnly(
                    subsections[5]
                )
            ) "swipe" else null,
            null,
            null,
            null,
            null,
            true
        )
    }

    /**
     * This is the public click entry point, and it always uses the fixed path ["app","onclick"].
     */
    fun sendOnClick(
        activity: Activity,
        module: String
    ) {
        sendOnClick(activity, module, arrayOf("app", "onclick"))
    }

    private fun sendOnClick(
        activity: Activity,
        module: String,
        subsections: Array<String>
    ) {
        val params = HashMap<String, String>()
        // The module name is trimmed, lowercased and stripped of non-ASCII characters before it is
        // stored under be_modules_type.
        params["be_modules_type"] = cleanText(module, true)
        sendAnalyticAction(
            activity, "onclick", subsections,
            null,
            null,
            null,
            null,
            CONTENT_TYPE,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            params
        )
    }

    /**
     * This sends the event name "video view" through the shared video path.
     */
    fun sendVideoView(
        activity: Activity,
        id: String,
        duration: String,
        title: String?,
        player: String?,
        category: String?,
        section: String?,
    ) {
        sendVideoTrack(
            activity,
            "video view",
            id,
            duration,
            title,
            player,
            category,
            section
        )
    }

    /**
     * This sends the event name "video complete" through the shared video path.
     */
    fun sendVideoComplete(
        activity: Activity,
        id: String,
        duration: String,
        title: String?,
        player: String?,
        category: String?,
        section: String?,
    ) {
        sendVideoTrack(
            activity,
            "video complete",
            id,
            duration,
            title,
            player,
            category,
            section
        )
    }

    /**
     * The segment is appended to "v_rep_", and cleanText lowercases the result later. For example,
     * segment "25" gives "v_rep_25".
     */
    fun sendVideoRep(
        activity: Activity,
        segment: String,
        id: String,
        duration: String,
        title: String?,
        player: String?,
        category: String?,
        section: String?,
    ) {
        sendVideoTrack(
            activity,
            "v_rep_" + segment,
            id,
            duration,
            title,
            player,
            category,
            section
        )
    }

    private fun sendVideoTrack(
        activity: Activity,
        event: String,
        id: String,
        duration: String,
        title: String?,
        player: String?,
        category: String?,
        section: String?,
    ) {
        // A null section sends only ["app"]. Otherwise the cleaned section is added as the second
        // segment.
        if (section != null) {
            sendVideoTrack(
                activity,
                event,
                id,
                duration,
                title,
                player,
                category,
                arrayOf("app", rmWhitespaces(section))
            )
        } else {
            sendVideoTrack(
                activity,
                event,
                id,
                duration,
                title,
                player,
                category,
                arrayOf("app")
            )
        }
    }

    private fun sendVideoTrack(
        activity: Activity,
        event: String,
        id: String,
        duration: String,
        title: String?,
        player: String?,
        category: String?,
        subsections: Array<String>,
    ) {
        val params = HashMap<String, String>()
        // The id and duration are stored as given. Title and category are cleaned, and player is
        // added raw. Each optional field is added only when it is non-null.
        params["be_video_id"] = id
        params["be_video_duration"] = duration
        title?.let { params["be_video_name"] = cleanText(title, true) }
        player?.let { params["be_video_player"] = player }
        category?.let { params["be_video_category"] = cleanText(category, true) }
        sendAnalyticAction(
            activity, cleanText(event, true), subsections,
            null,
            null,
            null,
            null,
            CONTENT_TYPE,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            params
        )
    }

    /**
     * All whitespace is removed before cleaning, so a space never reaches the replacement in
     * cleanTextForAnalytics from this path. For example, "Mi Revista" becomes "MiRevista" and
     * keeps its case because it has no underscore.
     */
    fun rmWhitespaces(text: String): String {
        var text = text
        text = text.filterNot {
            it.isWhitespace()
        }
        return cleanTextForAnalytics(text)
    }

    private fun cleanTextForAnalytics(name: String): String {
        var name = name
        // cleanText is called with false, so this step neither trims nor lowercases. It only
        // strips non-ASCII characters and turns " - " into "-".
        name = cleanText(name, false)
        // Colons, hyphens and spaces each become an underscore. For example, "Fin-de-semana"
        // becomes "Fin_de_semana".
        name = name.replace("[:\\-\\ ]".toRegex(), "_")
        // Each non-overlapping pair of underscores becomes one. For example, "a:-b" gives "a__b"
        // after the previous step and then "a_b".
        name = name.replace("__".toRegex(), "_")
        // Text is lowercased only when it contains an underscore. So "Fin_de_semana" becomes
        // "fin_de_semana", while "Portada" keeps its capital letter.
        if (name.contains("_")) {
            name = name.lowercase(Locale.getDefault())
        }
        return name
    }

    /**
     * An empty input returns "". When lowerCase is true, characters with code up to the space
     * character are trimmed from both ends and the rest is lowercased. After that, accents and
     * other non-ASCII characters are always removed.
     */
    fun cleanText(tag: String, lowerCase: Boolean): String {
        var s = tag
        if (!TextUtils.isEmpty(tag)) {
            if (lowerCase) {
                var start = 0
                var end = tag.length - 1
                var startOK = false
                while (start <= end) {
                    // The loop scans from the start until it finds a non-whitespace character. It
                    // then switches to scanning backward from the end, and stops at the first
                    // non-whitespace character there.
                    val cStart = if (startOK) end else start
                    val isWhitespace = tag[cStart].code <= ' '.code
                    if (startOK) {
                        if (isWhitespace) {
                            --end
                        } else {
                            break
                        }
                    } else {
                        if (isWhitespace) {
                            ++start
                        } else {
                            startOK = true
                        }
                    }
                }
                // The range start..end is inclusive. For an all-whitespace tag such as "  ", start
                // ends at 2 and end at 1, so subSequence(2, 2) gives "".
                s = tag.subSequence(start, end + 1).toString().lowercase(Locale.getDefault())
            }
            // NFD splits an accented letter into its base letter and a combining mark, so the next
            // step removes only the mark. For example, "Edición" becomes "Edicion".
            s = Normalizer.normalize(s, Normalizer.Form.NFD)
            // The pattern is compiled on every call and matches runs of any character outside
            // ASCII.
            val p = Pattern.compile("\\P{ASCII}+")
            s = p.matcher(s).replaceAll("")
            s = s.replace(" - ".toRegex(), "-")
        } else {
            s = ""
        }
        return s
    }

    /**
     * INSTANCE is created when HOLDER is first touched, and that happens only inside the lazy
     * block of instance.
     */
    private object HOLDER {
        val INSTANCE = OrbytAnalitica()
    }

    companion object {
        /**
         * The lazy delegate builds the single instance on first access and returns that same
         * object afterwards.
         */
        val instance: OrbytAnalitica by lazy { HOLDER.INSTANCE }

        /**
         * This content type is sent with every page view, click and video event in this class.
         */
        const val CONTENT_TYPE = "epaper"
    }
}
