package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName

/**
 * Carries attack where GoalKeeper carries goalKeeping. Any section absent from the response stays
 * null.
 */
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
