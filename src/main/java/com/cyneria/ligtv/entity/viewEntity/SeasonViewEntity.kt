/*
 * Parcelable season view data combining round info, stages, rounds and fixture weeks.
 */
package com.cyneria.ligtv.entity.viewEntity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only rounds and fixtureWeekListViewEntity lack defaults, so callers must always pass them, even
 * as null.
 */
@Parcelize
data class SeasonViewEntity(
    val isCurrent: Boolean? = null,
    val roundInfo: RoundInfoViewEntity? = null,
    val name: String? = null,
    val id: Long? = null,
    val stages: List<StageViewEntity>? = null,
    val rounds: List<RoundItemViewEntity>?,
    val fixtureWeekListViewEntity: List<FixtureWeekListViewEntity>?
) : Parcelable
