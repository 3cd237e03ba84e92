/*
 * Helpers for install referrer strings: one splits a referrer into a key-value map, and the other
 * decides whether an incoming referrer and click time match the stored ones.
 */
package app.geofence

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern

object ReferrerUtils {

    /**
     * Null or empty input gives null. The whole string is decoded before it is split, so an
     * encoded & or = inside a value also acts as a separator. For example, "a=1&b=2=3&c" gives a
     * to 1, b to 2 and c to null, and a repeated key keeps its last value.
     */
    fun parseParams(referrerContent: String?): HashMap<String, String?>? {
        if (TextUtils.isEmpty(referrerContent)) {
            return null
        }

        val params = HashMap<String, String?>()
        val decodedUrl = try {
            URLDecoder.decode(referrerContent, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            return null
        }

        val pairs = decodedUrl.split(Pattern.quote("&").toRegex()).toTypedArray()

        for (pair in pairs) {
            val pairArray = pair.split(Pattern.quote("=").toRegex()).toTypedArray()
            params[pairArray[0]] = if (pairArray.size > 1) pairArray[1] else null
        }

        return params
    }

    fun isSameReferrer(incomingInstallReferrer: String, incomingClickTime: String, storedInstallReferrer: String?, storedClickTime: String?): Boolean {
        // Without incoming referrer data there is nothing new to report.
        if (TextUtils.isEmpty(incomingInstallReferrer) ||
            TextUtils.isEmpty(incomingClickTime)
        ) {
            return true
        }

        if (TextUtils.isEmpty(storedInstallReferrer)) {
            return false
        }

        // Both referrers are trimmed of spaces and control characters. The click times must match
        // exactly and the stored one must be non-empty, so " ref" with click time 12 matches "ref"
        // with 12 but not "ref" with 13.
        return (storedInstallReferrer!!.trim { it <= ' ' } == incomingInstallReferrer.trim { it <= ' ' }
                && !TextUtils.isEmpty(storedClickTime)
                && storedClickTime == incomingClickTime)
    }

}
