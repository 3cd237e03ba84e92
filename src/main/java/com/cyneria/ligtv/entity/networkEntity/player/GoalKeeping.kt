/*
 * Carries goalkeeping counts read by Gson and maps them one to one into a GoalKeepingViewEntity,
 * keeping nulls as nulls.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.GoalKeepingViewEntity
import com.google.gson.annotations.SerializedName

data class GoalKeeping(
    @SerializedName("accurateLongBalls")
    val accurateLongBalls: Int? = null,
    @SerializedName("catches")
    val catches: Int? = null,
    @SerializedName("highClaims")
    val highClaims: Int? = null,
    @SerializedName("penaltysave")
    val penaltysave: Int? = null,
    @SerializedName("punches")
    val punches: Int? = null,
    @SerializedName("saves")
    val saves: Int? = null,
    @SerializedName("sweeperClearances")
    val sweeperClearances: Int? = null
)

fun GoalKeeping.toViewEntity(): GoalKeepingViewEntity {
    /**
     * Named arguments keep each count bound to the same field whatever the constructor's parameter
     * order.
     */
    return GoalKeepingViewEntity(
        accurateLongBalls = accurateLongBalls,
        catches = catches,
        highClaims = highClaims,
        penaltysave = penaltysave,
        punches = punches,
        saves = saves,
        sweeperClearances = sweeperClearances
    )
}
