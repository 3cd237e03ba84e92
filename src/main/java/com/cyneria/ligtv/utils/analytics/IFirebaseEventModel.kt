/*
 * Declares the event name and parameter Bundle an analytics event exposes.
 */
package com.cyneria.ligtv.utils.analytics

import android.os.Bundle

interface IFirebaseEventModel {
    val eventName:String
    val eventParameters:Bundle

}
