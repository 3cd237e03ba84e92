/*
 * Converts a parsed Defense into the view-layer DefenseViewEntity by copying each statistic across
 * under the same name. The JvmName sets the Java facade class to DefenseKt instead of the default
 * DefenseKtKt.
 */
@file:JvmName("DefenseKt")

package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.DefenseViewEntity

/**
 * Nulls and numbers pass through unchanged, with no defaults or rounding. A field added to Defense
 * has no effect on the view until it gets a matching argument here.
 */
fun Defense.toViewEntity(): DefenseViewEntity = DefenseViewEntity(
    aerialLost = this.aerialLost,
    aerialWon = this.aerialWon,
    ballRecovery = this.ballRecovery,
    cleanSheets = this.cleanSheets,
    clearances = this.clearances,
    clearancesOffLine = this.clearancesOffLine,
    duelsLost = this.duelsLost,
    duelsWon = this.duelsWon,
    errorLeadingToGoal = this.errorLeadingToGoal,
    goalsConceded = this.goalsConceded,
    headedClearance = this.headedClearance,
    interceptions = this.interceptions,
    lastManTackle = this.lastManTackle,
    ownGoal = this.ownGoal,
    percentageOfAerialWon = this.percentageOfAerialWon,
    percentageOfDuelsWon = this.percentageOfDuelsWon,
    percentageOfSuccessTackle = this.percentageOfSuccessTackle,
    shotBlocked = this.shotBlocked,
    tackles = this.tackles,
    totalClearances = this.totalClearances,
    totalTackles = this.totalTackles
)
