package com.obsalio

/**
 * Callbacks shared by the SDK's background parts.
 */
object ObsalioCallbacks {

    val logger: (String) -> Unit = { message -> NMSDKModule.getLogger().e(message) }
}
