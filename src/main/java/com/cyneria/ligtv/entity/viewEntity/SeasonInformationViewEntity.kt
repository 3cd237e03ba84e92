/*
 * Parcelable season data holding a current flag, ids, a name and rounds.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, and each field defaults to null.
 */
@Parcelize
data class SeasonInformationViewEntity(
    val current: Boolean? = null,
    val id: Long? = null,
    val name: String? = null,
    val optaId: Long? = null,
    val rounds: List<RoundsItemViewEntity>? = null

) : Parcelable
