package com.cyneria.ligtv.utils

/**
 * Implemented by screens that scroll back to the top on reselection.
 */
interface ScrollableReselectionFragment {
    fun scrollToTop()
}
