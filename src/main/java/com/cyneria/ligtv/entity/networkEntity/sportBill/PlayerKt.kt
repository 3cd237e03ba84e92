/*
 * Converts network Player records, singly or in lists, into PlayerViewEntity objects. The list
 * form reuses the single-player mapper for every element.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.PlayerViewEntity

const val PlayerStatusStart = "Start"
const val PlayerStatusSub = "Sub"

/**
 * Nested country and stats are mapped only when non-null. The four known English positions become
 * Turkish labels (e.g. "Forward" to "Forvet"), and any other value, null included, passes through
 * unchanged.
 */
fun Player.playerToViewEntity(): PlayerViewEntity {
    return PlayerViewEntity(
        age = this.age,
        country = this.country?.countryToViewEntity(),
        id = this.id,
        name = this.name,
        no = this.no,
        rewriteId = this.rewriteId,
        stats = this.stats?.toStatViewEntityList(),
        status = this.status,
        position = when (this.position) {
            "Defender" -> "Defans"
            "Midfielder" -> "Orta Saha"
            "Goalkeeper" -> "Kaleci"
            "Forward" -> "Forvet"
            else -> this.position
        },
        birthDate = this.birthDate,
        playerImage = this.playerImage
    )
}

/**
 * Output keeps input order, and an empty input gives an empty list.
 */
fun List<Player>.toPlayerViewEntityList(): List<PlayerViewEntity> {
    return mutableListOf<PlayerViewEntity>().also { newList ->
        forEach { player ->
            newList.add(player.playerToViewEntity())
        }
    }.toList()
}
