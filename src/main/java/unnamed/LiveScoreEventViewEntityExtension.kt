/*
 * Maps a live score event to an icon value. resolveEventIconValue picks the text field to read by
 * the numeric event type and the ids to pass on, and String.resolveEventIconType turns that text,
 * together with the ids, purpose and outcome, into an EventIconTypes entry. A null text field
 * gives a null result at the first step.
 */
package unnamed

import com.cyneria.ligtv.entity.viewEntity.EventIconTypes
import com.cyneria.ligtv.entity.viewEntity.LiveScoreEventViewEntity

/**
 * Gives null for any eventType other than 1, 2 or 3.
 */
fun LiveScoreEventViewEntity.resolveEventIconValue(userId: Long?): Int? = when (eventType) {
    1 -> type?.resolveEventIconType(userId = userId, goalPlayerId = goalPlayer?.id)?.value
    // With COMPARE_WITH_USER, userId 7 and playerOn id 7 give PlayerIn, while playerOn id 8 gives
    // PlayerOut; goalPlayerId stays null here.
    2 -> type?.resolveEventIconType(SubstitutionPurposeType.COMPARE_WITH_USER, userId, playerOn?.id)?.value
    // Every other parameter keeps its default, so a substitution text read here gives Empty.
    3 -> cardType?.resolveEventIconType()?.value
    else -> null
}

/**
 * Matching is exact and case-sensitive, so "Penalty" gives Penalty but "penalty" gives
 * PenaltyMissed. Unknown strings give Empty. When userId and goalPlayerId are both null, the goal
 * branches give Goal.
 */
fun String.resolveEventIconType(
    purpose: SubstitutionPurposeType? = null,
    userId: Long? = null,
    playerOnId: Long? = null,
    goalPlayerId: Long? = null,
    outcome: Outcome? = null
): EventIconTypes = when (this) {
    "Goal",
    "goal" -> if (userId == goalPlayerId) EventIconTypes.Goal else EventIconTypes.Assist

    "own goal",
    "Own" -> EventIconTypes.OwnGoal

    "Penalty" -> EventIconTypes.Penalty

    "yellow card",
    "Yellow" -> EventIconTypes.YellowCard

    "second_yellow red card",
    "secondyellow_card",
    "secondyellow card",
    "SecondYellow" -> EventIconTypes.RedFromYellow

    "StraightRed",
    "red card" -> EventIconTypes.RedCard

    "penalty"  -> EventIconTypes.PenaltyMissed

    "ShootOutPenalties" -> when (outcome) {
        Outcome.SCORED -> EventIconTypes.Penalty
        Outcome.SAVED, Outcome.MISSED -> EventIconTypes.PenaltyMissed
        else -> EventIconTypes.Empty
    }

    "miss",
    "penalty miss" -> EventIconTypes.PenaltyMissed

    "penalty_so goal",
    "penalty goal" -> if (userId == goalPlayerId) EventIconTypes.Goal else EventIconTypes.Assist

    "penalty save" -> EventIconTypes.PenaltyMissed

    "substitution",
    "Substitution" ->  when (purpose) {
        // PLAYER_IN_OUT gives PlayerIn whatever the ids are.
        SubstitutionPurposeType.PLAYER_IN_OUT -> EventIconTypes.PlayerIn
        SubstitutionPurposeType.COMPARE_WITH_USER ->
            if (userId == playerOnId) EventIconTypes.PlayerIn else EventIconTypes.PlayerOut
        SubstitutionPurposeType.PLAYER_IN -> EventIconTypes.PlayerIn
        SubstitutionPurposeType.PLAYER_OUT -> EventIconTypes.PlayerOut
        else -> EventIconTypes.Empty
    }
    else -> EventIconTypes.Empty
}
