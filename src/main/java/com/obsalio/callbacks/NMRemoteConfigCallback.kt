/*
 * Adapts a coroutine Continuation to two plain callbacks. resumeWith routes a successful result to
 * onRemoteConfigFetched and a failure to onRemoteConfigError, and the continuation reports
 * Dispatchers.Main as its context.
 */
package com.obsalio.callbacks

import com.obsalio.RemoteConfigEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

abstract class NMRemoteConfigCallback : Continuation<HashMap<String, RemoteConfigEntry>> {

    abstract fun onRemoteConfigFetched(data: HashMap<String, RemoteConfigEntry>?)
    abstract fun onRemoteConfigError(msg: String)

    override val context: CoroutineContext
        get() {
            return Dispatchers.Main
        }

    override fun resumeWith(result: Result<HashMap<String, RemoteConfigEntry>>) {
        if (!result.isFailure) {
            onRemoteConfigFetched(result.getOrNull())
        } else {
            // On failure, the exception's toString is passed on, which is normally its class name
            // followed by its message.
            onRemoteConfigError(result.exceptionOrNull().toString())
        }
    }
}
