/*
 * Holds one statistics record as received from the network and converts it, or a whole list of
 * them, into view entities. Counts pass through unchanged, and nested organization, season and
 * team objects are converted only when they are non-null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.StatViewEntity

data class Stat(
    val assist: Int?,
    val goal: Int?,
    val lineup: Int?,
    val organization: Organization?,
    val red: Int?,
    val seasonOld: SeasonOld?,
    val team: Team?,
    val totalPlayed: Int?,
    val yellow: Int?
)

fun Stat.statToViewEntity() = StatViewEntity(
    assist,
    goal,
    lineup,
    organization?.organizationToViewEntity(),
    red,
    seasonOld?.seasonToViewEntity(),
    team?.teamToViewEntity(),
    totalPlayed,
    yellow
)

fun List<Stat>.toStatViewEntityList() = map { it.statToViewEntity() }
