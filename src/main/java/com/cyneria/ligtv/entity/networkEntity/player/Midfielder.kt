/*
 * Groups a midfielder's attack, defense, discipline and team-play blocks from JSON and converts
 * them into a MidfielderViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName
import com.cyneria.ligtv.entity.viewEntity.player.MidfielderViewEntity

data class Midfielder(
    @SerializedName("attack")
    val attack: Attack? = null,
    @SerializedName("defense")
    val defense: Defense? = null,
    @SerializedName("discipline")
    val discipline: Discipline? = null,
    @SerializedName("teamPlay")
    val teamPlay: TeamPlay? = null
)

/**
 * The arguments are positional, so their order must match the MidfielderViewEntity constructor's
 * parameters, and a null block stays null.
 */
fun Midfielder.toViewEntity() = MidfielderViewEntity(
    attack?.toViewEntity(),
    defense?.toViewEntity(),
    discipline?.toViewEntity(),
    teamPlay?.toViewEntity()
)
