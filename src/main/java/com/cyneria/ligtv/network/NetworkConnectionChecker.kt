/*
 * Shares connectivity results across the app: NoConnectionInterceptor emits into the mutable flow,
 * and observers collect its read-only view.
 */
package com.cyneria.ligtv.network

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class NetworkConnectionChecker @Inject constructor() {
    val mutableConnectionState = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val connectionState : SharedFlow<Boolean> = mutableConnectionState.asSharedFlow()

}
