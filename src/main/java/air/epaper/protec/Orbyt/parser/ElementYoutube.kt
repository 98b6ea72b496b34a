/*
 * Holds an embedded video taken from an HTML fragment and passes it between Android components as
 * a Parcelable. The string constructor scans the fragment with the companion regexes for size and
 * source, and pulls a video id from the source when it fits the video-link pattern. writeToParcel
 * and CREATOR must keep the same field order.
 */
package air.epaper.protec.Orbyt.parser

import android.os.Parcel
import android.os.Parcelable

import java.util.regex.Pattern

class ElementYoutube(
    var numParagraph:Int? = 0,
    var url:String? = null,
    var width:Int = 0,
    var height: Int = 0,
    var videoId:String? = null,
    var autoplay:Boolean = false) : Parcelable {

    /**
     * Starts from all defaults, then parseText fills width, height, url and possibly videoId;
     * numParagraph stays 0 and autoplay stays false.
     */
    constructor(texto: String) : this() {
        parseText(texto)
    }

    private fun parseText(text: String) {
        val patronWidth = Pattern.compile(REGEX_WIDTH)
        val patronHeight = Pattern.compile(REGEX_HEIGHT)
        val patronSrc = Pattern.compile(REGEX_SRC)

        val width = patronWidth.matcher(text)
        val height = patronHeight.matcher(text)
        val src = patronSrc.matcher(text)

        // Only the first width, height and src attributes are read. Missing ones keep their
        // defaults. \w+ also accepts letters, and such values become 0.
        if (width.find()) {
            this.width = width.group(1)?.toIntOrNull() ?: 0
        }
        if (height.find()) {
            this.height = height.group(1)?.toIntOrNull() ?: 0
        }
        // Only the first src attribute is taken. url is set even when it is not a video link, and
        // videoId then stays null.
        if (src.find()) {
            this.url = src.group(1)
            val patternYoutube = Pattern.compile(REG_YOUTUBE, Pattern.CASE_INSENSITIVE)
            val matchYoutube = patternYoutube.matcher(url.toString())
            // matches() requires the whole url to fit REG_YOUTUBE. The id is the text after the
            // marker up to the first #, & or ?, so a url ending in embed/abc?rel=0 gives abc.
            if (matchYoutube.matches()) {
                videoId = matchYoutube.group(1)
            }
        }
    }

    /**
     * Builds from values already known; numParagraph is 0 and autoplay is false.
     */
    constructor(url: String, id: String, width: Int, height: Int) :
            this(0, url, width, height, id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null paragraph is written as a single 0 marker; otherwise marker 1 followed by the value
        val numParagraph = numParagraph
        if (numParagraph == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numParagraph)
        }
        // Every field after the paragraph marker is written in the order createFromParcel reads it
        // back, so a change on one side needs the same change on the other.
        dest.writeString(url)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(videoId)
        dest.writeInt(if (autoplay) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ElementYoutube> = object : Parcelable.Creator<ElementYoutube> {
            // Kotlin evaluates arguments left to right, so the marker int is read first and the
            // paragraph value is read only when the marker is non-zero, mirroring writeToParcel.
            override fun createFromParcel(parcel: Parcel) =
                    ElementYoutube(
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            parcel.readString(),
                            parcel.readInt(), parcel.readInt(),
                            parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int): Array<ElementYoutube?> = arrayOfNulls(size)
        }
        /**
         * Values are found only inside double quotes, so single-quoted or unquoted attributes
         * leave the defaults.
         */
        const val REGEX_WIDTH = "width=\"(\\w+)\""
        const val REGEX_HEIGHT = "height=\"(\\w+)\""
        /**
         * The lazy .*? stops at the first closing quote.
         */
        const val REGEX_SRC = "src=\"(.*?)\""
        const val REG_YOUTUBE = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch?v=)([^#&?]*).*$"
    }
}
