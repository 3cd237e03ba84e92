/*
 * Turns a network-layer Score into a ScoreViewEntity by copying its sixteen fields by name; the
 * JvmName makes Java callers see this as a static method of ScoreKt.
 */
@file:JvmName("ScoreKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.ScoreViewEntity

/**
 * No arithmetic or null checks happen here: nulls pass through as they are, and each field goes to
 * the parameter with its exact name, so renaming a field on either side needs a matching change
 * here.
 */
fun Score.scoreToViewEntity() : ScoreViewEntity{
    return ScoreViewEntity (
   awayScore= awayScore,
     awayScoreExtraFirstHalf= awayScoreExtraFirstHalf,
     awayScoreExtraSecondHalf= awayScoreExtraSecondHalf,
     awayScoreExtraTotal= awayScoreExtraTotal,
     awayScoreFirstAndSecondTotal= awayScoreFirstAndSecondTotal,
     awayScoreHalf= awayScoreHalf,
     awayScorePenalty= awayScorePenalty,
     awayScoreSecondHalf= awayScoreSecondHalf,
     homeScore= homeScore,
     homeScoreExtraFirstHalf= homeScoreExtraFirstHalf,
     homeScoreExtraSecondHalf= homeScoreExtraSecondHalf,
     homeScoreExtraTotal= homeScoreExtraTotal,
     homeScoreSecond= homeScoreSecond,
     homeScoreFirstAndSecondTotal= homeScoreFirstAndSecondTotal,
     homeScoreHalf= homeScoreHalf,
     homeScorePenalty= homeScorePenalty
    )

}
