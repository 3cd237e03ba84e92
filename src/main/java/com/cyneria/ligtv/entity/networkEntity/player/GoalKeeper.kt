/*
 * Groups a goalkeeper's defense, discipline, goalkeeping and team-play blocks, each read from its
 * own JSON key, and turns the whole tree into a GoalKeeperViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.GoalKeeperViewEntity
import com.google.gson.annotations.SerializedName

data class GoalKeeper(
    @SerializedName("defense")
    val defense: Defense? = null,
    @SerializedName("discipline")
    val discipline: Discipline? = null,
    @SerializedName("goalKeeping")
    val goalKeeping: GoalKeeping? = null,
    @SerializedName("teamPlay")
    val teamPlay: TeamPlay? = null
)

fun GoalKeeper.toViewEntity(): GoalKeeperViewEntity {
    /**
     * Each block present is converted by its own toViewEntity, and a missing block stays null.
     */
    return GoalKeeperViewEntity(
        defense = defense?.toViewEntity(),
        discipline = discipline?.toViewEntity(),
        goalKeeping = goalKeeping?.toViewEntity(),
        teamPlay = teamPlay?.toViewEntity()
    )
}
