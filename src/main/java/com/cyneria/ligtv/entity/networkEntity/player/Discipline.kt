/*
 * Holds a player's discipline counts as read by Gson from JSON, and copies them field by field
 * into a DisciplineViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.DisciplineViewEntity
import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its count null, not zero, and toViewEntity passes that null
 * through unchanged.
 */
data class Discipline(
    @SerializedName("dangerousPlay")
    val dangerousPlay: Int? = null,
    @SerializedName("fouls")
    val fouls: Int? = null,
    @SerializedName("offsides")
    val offsides: Int? = null,
    @SerializedName("redCards")
    val redCards: Int? = null,
    @SerializedName("yellowCards")
    val yellowCards: Int? = null
)

fun Discipline.toViewEntity(): DisciplineViewEntity {
    return DisciplineViewEntity(
        dangerousPlay = dangerousPlay,
        fouls = fouls,
        offsides = offsides,
        redCards = redCards,
        yellowCards = yellowCards
    )
}
