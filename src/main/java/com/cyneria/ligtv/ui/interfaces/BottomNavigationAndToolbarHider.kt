package com.cyneria.ligtv.ui.interfaces

/**
 * Lets a screen say whether the toolbar and bottom navigation should be hidden while it is shown.
 */
interface BottomNavigationAndToolbarHider {
    fun getHideToolbar(): Boolean
    fun getHideBottomNavigation(): Boolean
}
