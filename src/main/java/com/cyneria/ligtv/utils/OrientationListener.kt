/*
 * Reduces raw sensor degrees to two orientation values and calls the subclass only when the value
 * changes. A subclass must also enable() the listener before any readings arrive.
 */
package com.cyneria.ligtv.utils

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener

/**
 * Turns the sensor's degrees into Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2) and
 * reports only changes.
 */
abstract class OrientationListener(context: Context) : OrientationEventListener(context) {
    /**
     * ORIENTATION_UNDEFINED equals neither result, so the first known reading is always reported.
     */
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    override fun onOrientationChanged(orientation: Int) {
        // Readings of ORIENTATION_UNKNOWN (-1, e.g. a device lying flat) are ignored and keep the
        // last value.
        if (orientation == ORIENTATION_UNKNOWN) return
        // The bands are inclusive. For example, 90 or 270 gives LANDSCAPE, while 45, 180 or 350
        // gives PORTRAIT.
        val simple = if (orientation in 60..120 || orientation in 240..300) Configuration.ORIENTATION_LANDSCAPE
        else Configuration.ORIENTATION_PORTRAIT
        if (simple != lastOrientation) {
            lastOrientation = simple
            onSimpleOrientationChanged(simple)
        }
    }

    abstract fun onSimpleOrientationChanged(orientation: Int)
}
