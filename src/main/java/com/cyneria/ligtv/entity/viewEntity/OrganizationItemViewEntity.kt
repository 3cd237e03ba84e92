/*
 * Holds nullable organization fields, all defaulting to null, so callers may set only the ones
 * they have.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so instances can be put
 * in Bundles.
 */
@Parcelize
data class OrganizationItemViewEntity(
    val defaultStageId: Long? = null,
    val id: Long? = null,
    val isMainLeague: Boolean? = null,
    val liveScoreType: Int? = null,
    val logo: String? = null,
    val name: String? = null,
    val onTv: Boolean? = null,
    val optaId: Long? = null,
    val rewriteId: String? = null,
    val seasonInformation: SeasonInformationViewEntity? = null,
    val sportId: Long? = null,
    val type: Long? = null,
) : Parcelable
