package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.MidfielderViewEntity

/**
 * Each section is converted only when present; a missing one passes null.
 */
fun Midfielder.toViewEntity() = MidfielderViewEntity(
    attack?.toViewEntity(),
    defense?.toViewEntity(),
    discipline?.toViewEntity(),
    teamPlay?.toViewEntity()
)
