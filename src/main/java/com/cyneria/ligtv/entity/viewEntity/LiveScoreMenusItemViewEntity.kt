/*
 * Holds one live-score menu item: an integer title, its type key and an optional URL.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreMenusItemViewEntity(
    val title: Int,
    val key : LiveScoreMenusItemType,
    val url : String? = null
)
