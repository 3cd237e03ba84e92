/*
 * Holds a squad member's nullable details and turns them into a SquadViewEntity. Every field is
 * copied as is except position, which is cut to one character and also turned into a full position
 * name.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity

/**
 * Checks the character against each PositionCharEnum position in order. The first match returns
 * the paired PositionFullNameEnum name, and a character that matches none returns null.
 */
fun Char.getFullPositionName() = when (this) {
    PositionCharEnum.GOALKEEPER_CHAR.position -> PositionFullNameEnum.GOALKEEPER.positionName
    PositionCharEnum.DEFENSE_CHAR.position -> PositionFullNameEnum.DEFENSE.positionName
    PositionCharEnum.MID_FIELDER_CHAR.position -> PositionFullNameEnum.MID_FIELDER.positionName
    PositionCharEnum.FORWARD_CHAR.position -> PositionFullNameEnum.FORWARD.positionName
    else -> null
}

/**
 * Every field defaults to null, so any subset of fields can be given.
 */
data class Squad(
    val appearances: Long? = null,
    val assist: Long? = null,
    val country: String? = null,
    val goal: Long? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val name: String? = null,
    val no: Long? = null,
    val position: String? = null,
    val redCard: Long? = null,
    val yellowCard: Long? = null,
    val rewriteId: String? = null
)

/**
 * Only the first character of position is kept, so a null or empty position leaves both position
 * and positionFullName null.
 */
fun Squad.toViewEntity() = SquadViewEntity(
        appearances = appearances,
        assist = assist,
        country = country,
        goal = goal,
        id = id,
        imageUrl = imageUrl,
        name = name,
        no = no,
        position = position?.getOrNull(0)?.toString(),
        redCard = redCard,
        yellowCard = yellowCard,
        positionFullName = position?.getOrNull(0)?.getFullPositionName(),
        rewriteId = rewriteId
)
