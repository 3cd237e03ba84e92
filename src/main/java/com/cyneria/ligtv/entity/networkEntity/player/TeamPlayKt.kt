/*
 * Converts the network-layer TeamPlay into the view-layer TeamPlayViewEntity; @file:JvmName fixes
 * TeamPlayKt as the Java class name that holds this extension.
 */
@file:JvmName("TeamPlayKt")

package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.TeamPlayViewEntity

/**
 * Copies every field one-to-one by name, nulls included, so no value is defaulted or computed
 * during the conversion.
 */
fun TeamPlay.toViewEntity() = TeamPlayViewEntity(
    accurateCross = this.accurateCross,
    accuratePass = this.accuratePass,
    assists = this.assists,
    bigChancesCreated = this.bigChancesCreated,
    crosses = this.crosses,
    goals = this.goals,
    longBalls = this.longBalls,
    passes = this.passes,
    passesPerMatch = this.passesPerMatch,
    percentageOfAccuracyCross = this.percentageOfAccuracyCross,
    throughBalls = this.throughBalls,
    totalAttAssist = this.totalAttAssist
)
