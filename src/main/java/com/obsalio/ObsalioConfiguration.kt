/*
 * Immutable settings made by Builder; every field not set stays null, and logging stays off so
 * only errors are logged.
 */
package com.obsalio

import android.content.Context

/**
 * Settings handed to Obsalio.init. The API key identifies the app to the SDK server.
 */
class ObsalioConfiguration private constructor(
    val context: Context,
    val apiKey: String?,
    val firebaseSenderId: String?,
    val logging: Boolean
) {

    class Builder {
        private var apiKey: String? = null
        private var firebaseSenderId: String? = null
        private var logging = false

        fun apiKey(apiKey: String?) = apply { this.apiKey = apiKey }

        fun firebaseSenderId(firebaseSenderId: String?) = apply { this.firebaseSenderId = firebaseSenderId }

        fun logging(logging: Boolean) = apply { this.logging = logging }

        /**
         * The application context is kept so the configuration does not hold an activity; the
         * passed context is used only when that is null.
         */
        fun build(context: Context) =
            ObsalioConfiguration(context.applicationContext ?: context, apiKey, firebaseSenderId, logging)
    }
}
