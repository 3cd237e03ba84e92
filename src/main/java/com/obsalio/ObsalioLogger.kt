package com.obsalio

import android.util.Log

/**
 * Info and debug lines are written only when logging is enabled in the configuration; errors
 * always are.
 */
class ObsalioLogger {

    fun loggingEnabled(): Boolean = NMSDKModule.getStateManager().configuration?.logging ?: false

    fun i(message: String) {
        if (loggingEnabled()) Log.i(TAG, message)
    }

    fun d(message: String) {
        if (loggingEnabled()) Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun e(message: String, error: Throwable?) {
        Log.e(TAG, message, error)
    }

    private companion object {
        const val TAG = "Obsalio"
    }
}
