/*
 * Single callback for a tap that may carry a navigation request or null.
 */
package com.cyneria.ligtv.ui.adapter

import androidx.navigation.NavDeepLinkRequest

interface NavigationClicked {
    fun onNavigationClicked(navRequest: NavDeepLinkRequest?)
}
