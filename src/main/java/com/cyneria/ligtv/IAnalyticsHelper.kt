/*
 * Contract for logging event models and screen views, so callers don't depend on Firebase
 * directly.
 */
package com.cyneria.ligtv

import com.cyneria.ligtv.utils.analytics.FirebaseEventModel

interface IAnalyticsHelper {
    fun logEvent(iFirebaseEventModel: FirebaseEventModel)
    fun sendScreenView(uniqueNameOfScreen: String, urlSlug: String?, screenClass: String?)
}
