/*
 * Carries one match's scores as nullable integers for home and away, split by half, extra time and
 * penalties; only homeScore and awayScore can be reassigned after construction.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * As a data class, its generated equals, hashCode and copy cover all sixteen constructor fields.
 */
data class ScoreViewEntity(
    var awayScore: Int?,
    val awayScoreExtraFirstHalf: Int?,
    val awayScoreExtraSecondHalf: Int?,
    val awayScoreExtraTotal: Int?,
    val awayScoreFirstAndSecondTotal: Int?,
    val awayScoreHalf: Int?,
    val awayScorePenalty: Int?,
    val awayScoreSecondHalf: Int?,
    var homeScore: Int?,
    val homeScoreExtraFirstHalf: Int?,
    val homeScoreExtraSecondHalf: Int?,
    val homeScoreExtraTotal: Int?,
    val homeScoreSecond: Int?,
    val homeScoreFirstAndSecondTotal: Int?,
    val homeScoreHalf: Int?,
    val homeScorePenalty: Int?
)
