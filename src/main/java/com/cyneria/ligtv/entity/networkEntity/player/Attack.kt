/*
 * Holds a player's attack statistics as Gson parses them from JSON, with each field read from the
 * key named in its SerializedName annotation.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that
 * statistic null.
 */
data class Attack(
    @SerializedName("goals")
    val goals: Int? = null,
    @SerializedName("freekicksScored")
    val freekicksScored: Int? = null,
    @SerializedName("goalsPerMatch")
    val goalsPerMatch: Float? = null,
    @SerializedName("headedGoals")
    val headedGoals: Int? = null,
    @SerializedName("penaltiesScored")
    val penaltiesScored: Int? = null,
    @SerializedName("percentageOfAccuracyShotsOnTarget")
    val percentageOfAccuracyShotsOnTarget: Float? = null,
    @SerializedName("shotsOnTarget")
    val shotsOnTarget: Int? = null,
    @SerializedName("totalShots")
    val totalShots: Int? = null,
)
