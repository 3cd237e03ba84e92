/*
 * Parcelable round entry whose current flag, id and stage id can't be null, while both names can.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoundItemViewEntity(
    val isCurrent: Boolean,
    val id: Long,
    val name: String?,
    val stageId: Long,
    val stageName: String?,
) : Parcelable
