/*
 * Reports whether the active network uses Wi-Fi or cellular, reading network capabilities on API
 * 23 and above and the older NetworkInfo below that.
 */
package com.cyneria.ligtv.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object CheckConnection {
    @Suppress("DEPRECATION")
    fun isConnectionOn(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = manager.activeNetwork
            val capabilities = manager.getNetworkCapabilities(network)
            // With no active network the capabilities are null, which gives false; other
            // transports such as Ethernet also give false.
            return capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
            } ?: false
        } else {
            val activeNetwork = manager.activeNetworkInfo
            // A null activeNetworkInfo means there is no connection, so it gives false.
            return (activeNetwork != null) && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
        }
    }
}
