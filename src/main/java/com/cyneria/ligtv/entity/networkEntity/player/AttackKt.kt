/*
 * Maps a parsed Attack into an AttackViewEntity, passing each statistic across unchanged.
 */
@file:JvmName("AttackKt")

package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.AttackViewEntity

/**
 * The arguments are positional, so this order, not Attack's declaration order, decides which
 * constructor parameter each value fills.
 */
fun Attack.toViewEntity() = AttackViewEntity(
    goals,
    goalsPerMatch,
    headedGoals,
    penaltiesScored,
    freekicksScored,
    totalShots,
    shotsOnTarget,
    percentageOfAccuracyShotsOnTarget
)
