/*
 * Parcelable season entry whose fields all default to null; current, name and organizationTypeEnum
 * can still be reassigned after construction.
 */
package com.cyneria.ligtv.entity.viewEntity.player

import android.os.Parcelable
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from these constructor properties.
 */
@Parcelize
data class SeasonItemViewEntity(
    var current : Boolean? = null,
    val id : Long? = null,
    var name : String? = null,
    val organization : OrganizationForSeasonItemViewEntity? = null,
    val year : Int? = null,
    var organizationTypeEnum: CustomPlayerOrganizationTypeEnum? = null
): Parcelable
