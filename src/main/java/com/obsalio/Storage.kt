package com.obsalio

import android.content.Context

/**
 * Strings kept across launches in the SDK's own preferences file. A null value removes the key.
 */
class Storage(context: Context) {

    private val preferences = context.getSharedPreferences("obsalio", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
