/*
 * Holds one match's score breakdown for the away and home sides, such as halves, extra time,
 * penalties and totals, with every field a nullable Int so an absent figure stays null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Score(
    val awayScore: Int?,
    val awayScoreExtraFirstHalf: Int?,
    val awayScoreExtraSecondHalf: Int?,
    val awayScoreExtraTotal: Int?,
    val awayScoreFirstAndSecondTotal: Int?,
    val awayScoreHalf: Int?,
    val awayScorePenalty: Int?,
    val awayScoreSecondHalf: Int?,
    val homeScore: Int?,
    val homeScoreExtraFirstHalf: Int?,
    val homeScoreExtraSecondHalf: Int?,
    val homeScoreExtraTotal: Int?,
    val homeScoreSecond: Int?,
    val homeScoreFirstAndSecondTotal: Int?,
    val homeScoreHalf: Int?,
    val homeScorePenalty: Int?
)
