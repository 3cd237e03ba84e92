/*
 * Maps lineup entries to view entities, converting the nested player and event list and copying
 * the other fields.
 */
@file:JvmName("TeamLineUpKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.TeamLineUpViewEntity

fun TeamLineUp.teamLineUpToViewEntity() = TeamLineUpViewEntity(
    formationPlace = formationPlace,
    mission = mission,
    no = no,
    player = player?.playerToViewEntity(),
    status = status,
    subMission = subMission,
    events = events?.toLiveScoreEventList()
)

/**
 * Converts each entry in order, so an empty list gives an empty list.
 */
fun List<TeamLineUp>.toTeamLineUpViewEntityList() = map { it.teamLineUpToViewEntity() }
