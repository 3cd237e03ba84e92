/*
 * Holds one stage's display fields and its round list as a Parcelable value that can be written
 * into Android parcels.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only rounds has no default, so every constructor call must pass it, even if the value is null.
 */
@Parcelize
data class StageViewEntity(
    val isDefault: Boolean? = null,
    val roundInfoView: RoundInfoViewEntity? = null,
    val name: String? = null,
    val id: Long? = null,
    val order: Int? = null,
    val rounds: List<RoundItemViewEntity>?,
    val isSingle: Boolean = false
): Parcelable
