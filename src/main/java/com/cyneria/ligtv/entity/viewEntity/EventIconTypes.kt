/*
 * Maps match event kinds to icons. Empty, Assist and KickOffAll have a null value, so callers must
 * handle a missing icon.
 */
package com.cyneria.ligtv.entity.viewEntity

// Values are drawable resource ids
enum class EventIconTypes(val value: Int?) {
    Empty(null),
    Goal(2131231007),
    Assist(null),
    OwnGoal(2131231008),
    Penalty(2131231009),
    PenaltyMissed(2131231010),
    PlayerIn(2131231011),
    PlayerOut(2131231012),
    RedCard(2131231013),
    RedFromYellow(2131231014),
    YellowCard(2131231015),
    KickOffAll(null),
    RefereeDecisions(2131231044),
}
