/*
 * Describes one fixture week, where only stageId is non-null and can never be absent.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into bundles.
 */
@Parcelize
data class FixtureWeekListViewEntity(
    val addToStandings: Boolean?,
    val currentWeekForFixture: Boolean?,
    val currentWeekForStanding: Boolean?,
    val round: Int?,
    val stageId: Long,
    val weekName: String?
) : Parcelable
