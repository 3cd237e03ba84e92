/*
 * Parcelable organization record with name, ids and seasons; every field is nullable and defaults
 * to null.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationViewEntity(
    val seasons: List<SeasonViewEntity>? = null,
    val name: String? = null,
    val id: Long? = null,
    val sportId: Long? = null,
) : Parcelable
