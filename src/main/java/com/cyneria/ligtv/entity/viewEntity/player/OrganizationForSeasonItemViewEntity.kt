/*
 * Parcelable record of one organization's details for a player's season view, with every property
 * nullable and defaulting to null.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrganizationForSeasonItemViewEntity (
    val defaultStageId: Int? = null,
    val id: Int? = null,
    val logo: String? = null,
    val name: String? = null,
    val onTv: Boolean? = null,
    val rewriteId: String? = null,
    val sportId: Int? = null,
    val type: Int? = null
): Parcelable
