/*
 * A parcelable league entry that can drive navigation to its url.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import com.cyneria.ligtv.entity.base.CanNavigate
import com.cyneria.ligtv.entity.base.NavRequestCreator
import kotlinx.parcelize.Parcelize

/**
 * navRequestCreator is built from url only at construction, so copy with a new url keeps the old
 * creator unless one is passed.
 */
@Parcelize
data class ActiveLeagueViewEntity(
    val name: String? = null,
    val rewriteId: String? = null,
    val image: String? = null,
    val url: String? = null,
    override val navRequestCreator: NavRequestCreator.NavigateWithUrl = NavRequestCreator.NavigateWithUrl(url)
) : CanNavigate, Parcelable
