/*
 * Converts network standing rows into view entities, copying scalar fields unchanged and
 * converting the nested qualification and team through their own mappers.
 */
@file:JvmName("StandingItemKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.StandingItemViewEntity

fun StandingItem.standingItemToViewEntity(): StandingItemViewEntity {
    // Arguments are positional, so their order must match the view entity constructor's parameter
    // order.
    return StandingItemViewEntity(
        description,
        draw,
        goals_against,
        goals_average,
        goals_scored,
        lost,
        played,
        point,
        position,
        position_change,
        qualification?.let {
            // A null qualification stays null, because the mapper runs only on a present value.
            it.qualificationToViewEntity()
        },
        sportId,
        stage,
        team?.let {
            it.teamToViewEntity()
        },
        type,
        won
    )
}

/**
 * Keeps list order and size; an empty list maps to an empty list.
 */
fun List<StandingItem>.toStandingItemViewEntityList() = this.map { it.standingItemToViewEntity() }
