/*
 * Holds one season's name, current flag, id and item list; every field is nullable and defaults to
 * null.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationSeasonDetailViewEntity(
    val isCurrent: Boolean? = null,
    val optaId: Long? = null,
    val organizationItem: List<OrganizationItemViewEntity>? = null,
    val seasonName: String? = null,
) : Parcelable
