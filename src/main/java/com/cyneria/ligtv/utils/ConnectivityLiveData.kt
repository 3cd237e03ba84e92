/*
 * Exposes connectivity as LiveData<Boolean>. The value is set synchronously from CheckConnection
 * and then, while there are active observers, kept current by a network callback that posts true
 * on onAvailable and false on onLost. Each onActive registers a new callback and onInactive
 * unregisters the one last stored, so the two calls must alternate.
 */
package com.cyneria.ligtv.utils

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData(val context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Gives observers a state before any callback fires; it assigns value directly, so the object
     * must be built on the main thread.
     */
    init {
        notifyNetworkStatus()
    }

    /**
     * Holds the most recently registered callback, which onInactive unregisters.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    /**
     * Each call creates a new callback and overwrites networkCallback.
     */
    private fun getConnectivityManagerCallback(): ConnectivityManager.NetworkCallback {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue is used because network callbacks arrive off the main thread.
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }

        return networkCallback
    }

    /**
     * Before API 24 this listens to any network that matches cellular or Wi-Fi, not only the
     * default network.
     */
    @TargetApi(21)
    private fun lollipopNetworkAvailableRequest() {
        val builder = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }

        connectivityManager.registerNetworkCallback(builder.build(), getConnectivityManagerCallback())
    }

    private fun notifyNetworkStatus() {
        value = CheckConnection.isConnectionOn(context)
    }

    override fun onActive() {
        // Refreshes the value, because the connection may have changed while there were no
        // observers.
        notifyNetworkStatus()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
        } else {
            lollipopNetworkAvailableRequest()
        }
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
