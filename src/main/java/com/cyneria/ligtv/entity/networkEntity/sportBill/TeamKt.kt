/*
 * Turns a network team into a view entity, copying each field and adding a navigation request for
 * the team.
 */
@file:JvmName("TeamKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity

/**
 * A null player list stays null, and rewriteId goes to the navigation request even when null.
 */
fun Team.teamToViewEntity() = TeamViewEntity(
    abbreviation = abbreviation,
    br_id = br_id,
    colors = colors,
    id = id,
    logo = logo,
    name = name,
    players = players?.toPlayerViewEntityList(),
    rewriteId = rewriteId,
    sportId = sportId,
    matchScore = matchScore,
    navRequestCreator = NavRequestCreator.TeamNavigation(rewriteId)
)
