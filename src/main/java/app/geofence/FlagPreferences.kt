/*
 * Keeps one on/off flag in SharedPreferences, and prefs must be assigned before setFlag runs: on
 * writes true, and off removes the key.
 */
package app.geofence

import android.content.SharedPreferences

class FlagPreferences {

    lateinit var prefs: SharedPreferences

    fun setFlag(activeFlag: Boolean) {
        if (activeFlag) {
            prefs[KEY] = true
        } else prefs[KEY] = null
    }

}

/**
 * Null removes the key, a String is written as text, and any other value is written as true. apply
 * writes asynchronously.
 */
private operator fun <T> SharedPreferences.set(key: String, value: T) {
    val editor = edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        else -> editor.putBoolean(key, true)
    }
    editor.apply()
}

private const val KEY: String = "a1"
