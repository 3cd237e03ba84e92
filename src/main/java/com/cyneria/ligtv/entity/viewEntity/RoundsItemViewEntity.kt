/*
 * A Parcelable round entry that can be passed in a Bundle or Intent; each field defaults to null.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoundsItemViewEntity (
    val round : Int? = null,
    val stageId : Long? = null,
    val weekName : String? = null
): Parcelable {
        /**
         * String templates print any missing field as null.
         */
        override fun toString(): String {
            return "RoundsItemViewEntity(round=${round}, stageId=${stageId}, weekName=${weekName})"
        }
    }
