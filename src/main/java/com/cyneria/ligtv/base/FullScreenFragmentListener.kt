/*
 * A single callback that implementers use to react to a back press.
 */
package com.cyneria.ligtv.base

interface FullScreenFragmentListener {
    fun onBackPressListener()
}
