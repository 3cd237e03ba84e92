/*
 * Parcelable holder of nullable round counts, so it can be placed in Android bundles and intents.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoundInfoViewEntity(
    val roundCount: Int?,
    val currentRoundForFixture: Int?,
    val currentRoundForStanding: Int?,
) : Parcelable
