package com.obsalio.callbacks

/**
 * Set on Obsalio.nmWebWidgetCallbacks to let the app handle links from web widgets itself.
 */
interface NMWebWidgetCallbacks {
    fun onDeeplinkTriggered(deeplink: String)
    fun onOpenUrlTriggered(url: String)
}
