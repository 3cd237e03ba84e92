/*
 * Maps a StageOld to a StageOldViewEntity, copying scalar fields and converting rounds and season
 * only when non-null.
 */
@file:JvmName("StageOldKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.StageOldViewEntity

fun StageOld.stageToViewEntity(): StageOldViewEntity =
    StageOldViewEntity(
        this.current,
        this.id,
        this.name,
        this.roundOlds?.toRoundViewEntityList(),
        this.seasonOld?.seasonToViewEntity()
    )
