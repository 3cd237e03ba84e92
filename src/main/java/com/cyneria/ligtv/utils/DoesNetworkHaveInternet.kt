package com.cyneria.ligtv.utils

import android.net.Uri
import com.cyneria.ligtv.BuildConfig
import java.io.IOException
import java.net.InetSocketAddress
import javax.net.SocketFactory

/**
 * Checks that the backend (BuildConfig.BASE_URL) can be reached by opening a socket to it.
 * Blocks, so callers run it off the main thread.
 */
object DoesNetworkHaveInternet {
    fun execute(socketFactory: SocketFactory): Boolean {
        return try {
            val uri = Uri.parse(BuildConfig.BASE_URL)
            val port = if (uri.port != -1) uri.port else if (uri.scheme == "https") 443 else 80
            val socket = socketFactory.createSocket() ?: throw IOException("Socket is null.")
            socket.use { it.connect(InetSocketAddress(uri.host, port), 1500) }
            true
        } catch (e: IOException) {
            false
        }
    }
}
