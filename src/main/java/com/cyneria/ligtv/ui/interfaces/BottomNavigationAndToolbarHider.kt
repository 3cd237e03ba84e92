/*
 * Declares flags through which a screen says whether the toolbar and bottom navigation should be
 * hidden.
 */
package com.cyneria.ligtv.ui.interfaces

interface BottomNavigationAndToolbarHider {
    val hideToolbar: Boolean
    val hideBottomNavigation: Boolean
}
