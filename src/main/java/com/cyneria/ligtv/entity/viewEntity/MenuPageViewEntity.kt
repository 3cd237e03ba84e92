/*
 * Holds a menu page's optional main and right menus.
 */
package com.cyneria.ligtv.entity.viewEntity

data class MenuPageViewEntity(
    val mainMenu: MainMenuViewEntity? = null,
    val rightMenu: RightMenuViewEntity? = null
)
