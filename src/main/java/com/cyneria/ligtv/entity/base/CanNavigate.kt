/*
 * Gives implementers an optional deep-link request, taken from navRequestCreator by default.
 */
package com.cyneria.ligtv.entity.base

import androidx.navigation.NavDeepLinkRequest

interface CanNavigate {
    val navRequestCreator: NavRequestCreator?
    val internalNavigation: NavDeepLinkRequest?
        get() = navRequestCreator?.navRequest
}
