/*
 * Groups the optional attack, defense, discipline and team-play stat sections for a midfielder.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class MidfielderViewEntity(
    val attack: AttackViewEntity? = null,
    val defense: DefenseViewEntity? = null,
    val discipline: DisciplineViewEntity? = null,
    val teamPlay: TeamPlayViewEntity? = null,
)
