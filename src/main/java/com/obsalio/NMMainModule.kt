/*
 * Starts the SDK's own Koin container, which NMSDKModule reads from.
 */
package com.obsalio

import android.content.Context

internal object NMMainModule {

    fun initializeDI(context: Context) {
        ObsalioKoin.startKoin(context)
    }
}
