/*
 * Answers whether the device has a usable network and whether a string looks like an http or https
 * URL.
 */
package com.obsalio

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

internal object NMNetworkUtil {

    private val urlRegex =
        """^https?://(www\.)?[-a-zA-Z0-9@:%.+~#?&/=]{2,256}.[a-z]{2,6}(\b([-a-zA-Z0-9@:%+~#?&/=]*)?)?""".toRegex()

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network must offer Wi-Fi or cellular transport, so Ethernet
        // counts as offline and no active network gives false. Older versions use the
        // connected-or-connecting flag.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
        }
    }

    /**
     * Null gives false; otherwise the whole string must match urlRegex, so a string that does not
     * start with http or https fails.
     */
    fun isValidUrl(potentialUrl: String?): Boolean {
        if (potentialUrl == null) return false

        return urlRegex.matches(potentialUrl)
    }
}
