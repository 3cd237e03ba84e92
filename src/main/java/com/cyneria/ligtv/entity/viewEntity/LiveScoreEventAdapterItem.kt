/*
 * Declares an event-list row with optional event and title payloads, and maps raw period codes to
 * string resource ids.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.cyneria.ligtv.R

data class LiveScoreEventAdapterItem(
        var liveScoreEventAdapterItemType: LiveScoreEventAdapterItemType,
        var liveScoreEventAdapterItemEvent: LiveScoreEventAdapterItemEvent? = null,
        var liveScoreEventAdapterItemTitle: LiveScoreEventAdapterItemTitle? = null
)

/**
 * periodToText compares against these codes exactly and case-sensitively, so "firsthalf" gives
 * null.
 */
const val periodFirstHalf = "FirstHalf"
const val periodSecondHalf = "SecondHalf"
const val extraFirstHalf = "ExtraFirstHalf"
const val extraSecondHalf = "ExtraSecondHalf"
const val extraTime = "ExtraTime"
const val penalties = "ShootOut"

/**
 * Returns an R.string id, not text, and null for an unknown period, which callers must handle.
 */
fun String.periodToText(): Int? {
    return when (this) {
        periodFirstHalf -> R.string.first_half
        periodSecondHalf -> R.string.second_half
        extraFirstHalf -> R.string.extra_first_half
        extraSecondHalf -> R.string.extra_second_half
        extraTime -> R.string.extra_time
        penalties -> R.string.penalties
        else -> null
    }
}
