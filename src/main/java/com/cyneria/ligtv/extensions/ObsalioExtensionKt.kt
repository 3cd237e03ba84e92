package com.cyneria.ligtv.extensions

import com.obsalio.Obsalio
import com.obsalio.ObsalioEvent

/**
 * Thin wrapper; delivery is left to the Obsalio SDK.
 */
fun sendObsalioEvent(event: ObsalioEvent) {
    Obsalio.sendEvent(event)
}
