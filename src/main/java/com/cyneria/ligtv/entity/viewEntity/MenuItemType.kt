/*
 * Keys that identify menu entries; each MenusItemViewEntity carries one.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class MenuItemType {

    home,
    standing,
    fixture,

    teams,
    statistic,
    photogalleries,
    videos,
    staff,

    f1standing,
    f1fixture

}
