/*
 * A singleton forwards custom events and screen views to FirebaseAnalytics. Its firebaseAnalytics
 * must be assigned, which BaseApplication.onCreate does, before any call; otherwise the lateinit
 * access throws. The nested entry point lets classes outside injection fetch the IAnalyticsHelper
 * bound in the singleton component.
 */
package com.cyneria.ligtv

import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object AnalyticsHelper : IAnalyticsHelper {
    
    lateinit var firebaseAnalytics: FirebaseAnalytics
    
    override fun logEvent(iFirebaseEventModel: FirebaseEventModel) {
        firebaseAnalytics.logEvent(
            iFirebaseEventModel.eventName,
            iFirebaseEventModel.eventParameters
        )
    }
    
    override fun sendScreenView(uniqueNameOfScreen: String, urlSlug: String?, screenClass: String?) {
        val eventParameters = ParametersBuilder().apply {
            param("screen_name", uniqueNameOfScreen)
            // Parameters that are null are left out of the bundle rather than sent empty.
            if (urlSlug != null) {
                // Only the first 100 characters are kept, so a 150-character slug is sent as its
                // first 100.
                param("url", urlSlug.take(100))
            }
            if (screenClass != null) {
                param("screen_class", screenClass)
            }
        }
        
        firebaseAnalytics.logEvent(
            "screen_view",
            eventParameters.bundle
        )
    }
    
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AnalyticsHelperEntryPoint {
        fun getAnalyticsHelper(): IAnalyticsHelper
    }
}

/**
 * Lets an event model send itself through whatever IAnalyticsHelper is passed in, for example a
 * test double.
 */
fun FirebaseEventModel.sendEvent(analyticsHelper: IAnalyticsHelper) {
    analyticsHelper.logEvent(this)
}
