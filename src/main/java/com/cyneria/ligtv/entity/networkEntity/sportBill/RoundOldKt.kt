/*
 * Maps network rounds to view entities field by field.
 */
@file:JvmName("RoundOldKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.RoundViewEntity

/**
 * Arguments are positional, so this order must match RoundViewEntity's constructor; a null
 * stageOld stays null.
 */
fun RoundOld.roundToViewEntity() = RoundViewEntity(
    completedMatchCount, firstMatchDate,
    id, isCurrentForFixture,
    isCurrentForStanding, lastMatchDate,
    name, stageOld?.stageToViewEntity()
)

fun List<RoundOld>.toRoundViewEntityList() = map { it.roundToViewEntity() }
