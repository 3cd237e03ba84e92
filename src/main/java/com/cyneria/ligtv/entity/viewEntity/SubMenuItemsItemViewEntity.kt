/*
 * A parcelable submenu item that can only navigate through a URL-based request, which callers must
 * always supply.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubMenuItemsItemViewEntity(
    val position: Int? = null,
    val title: String? = null,
    val key: String? = null,
    val url: String? = null,
    val image: String? = null,
    override val navRequestCreator: NavRequestCreator.NavigateWithUrl?,
) : Parcelable, CanNavigate
