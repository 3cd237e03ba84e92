/*
 * Downloads images on a cached pool of daemon threads, so the downloads never keep the process
 * alive. Each download's Future is kept so that cancelFetches can interrupt all of them.
 */
package com.obsalio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Downloads push images in the background. cancelFetches drops the downloads still running.
 */
class ImageFetcher {

    private val executor = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "obsalio-image").apply { isDaemon = true }
    }
    /**
     * Guarded by its own monitor, so fetch and cancelFetches can be called from different threads.
     */
    private val fetches = ArrayList<Future<*>>()

    fun fetch(url: String, onLoaded: (Bitmap) -> Unit) {
        synchronized(fetches) {
            fetches.add(executor.submit {
                try {
                    // onLoaded runs on the pool thread, not the main thread. A null decode or a
                    // download cancelled meanwhile skips the callback. Any exception is logged
                    // instead.
                    URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.let { if (!Thread.currentThread().isInterrupted) onLoaded(it) }
                } catch (e: Exception) {
                    NMSDKModule.getLogger().e("Push image could not be loaded.", e)
                }
            })
        }
    }

    fun cancelFetches() {
        synchronized(fetches) {
            fetches.forEach { it.cancel(true) }
            // Cleared after cancelling, so a later cancel does not touch finished futures again.
            fetches.clear()
        }
    }
}
