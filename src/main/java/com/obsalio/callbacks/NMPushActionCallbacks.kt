/*
 * Callback interface with four hooks, each given a Context. Three of them also receive the push's
 * Bundle and its parsed push object.
 */
package com.obsalio.callbacks

import android.content.Context
import android.os.Bundle
import com.obsalio.ObsalioCarouselObject
import com.obsalio.ObsalioPushObject

/**
 * Set on Obsalio.nmPushActionCallbacks to hear about push actions handled by the SDK.
 */
interface NMPushActionCallbacks {
    fun onPushOpen(context: Context, bundle: Bundle, pushObject: ObsalioPushObject?)
    fun onPushButtonClicked(context: Context, bundle: Bundle, pushObject: ObsalioPushObject?)
    fun onPushRegister(context: Context, senderId: String?, token: String?)
    /**
     * This hook is the one where both the push object and the carousel object are non-null; it
     * also receives their index.
     */
    fun onCarouselObjectSelected(context: Context, bundle: Bundle, pushObject: ObsalioPushObject, index: Int, carouselObject: ObsalioCarouselObject)
}
