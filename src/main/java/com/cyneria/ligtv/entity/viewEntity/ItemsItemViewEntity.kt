/*
 * Describes a menu entry with an optional image, title, URL and nested sub-items, and can navigate
 * through CanNavigate.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator

/**
 * The default navRequestCreator is built from url when the object is constructed, so copy(url =
 * ...) keeps the old creator unless a new one is also passed.
 */
data class ItemsItemViewEntity(
    val imagePos: String? = null,
    val position: Int? = null,
    val image: String? = null,
    val title: String? = null,
    val key: String? = null,
    val url: String? = null,
    val subMenuItems: List<SubMenuItemsItemViewEntity>? = null,
    override val navRequestCreator: NavRequestCreator = NavRequestCreator.NavigateWithUrl(url)
) : CanNavigate
