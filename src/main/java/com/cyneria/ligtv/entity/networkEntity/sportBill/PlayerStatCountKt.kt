/*
 * Maps a PlayerStatCount to its view entity, keeping count and converting the player only when
 * present.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.PlayerStatCountViewEntity

fun PlayerStatCount.playerStatCountToViewEntity(): PlayerStatCountViewEntity {
    return PlayerStatCountViewEntity(
        count = count,
        player = player?.playerToViewEntity()
    )
}
