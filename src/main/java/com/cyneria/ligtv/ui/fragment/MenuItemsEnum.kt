/*
 * Six menu actions, each holding an integer id from 0 to 5, also exposed as id.
 */
package com.cyneria.ligtv.ui.fragment

enum class MenuItemsEnum(val idParam: Int) {

    ACTION_CLEAR_GOAL(0),
    ACTION_SHARE(1),
    ACTION_LIVE(2),
    ACTION_EDIT(3),
    ACTION_SAVE(4),
    ACTION_MENU(5);

    val id: Int
        get() = idParam
}
