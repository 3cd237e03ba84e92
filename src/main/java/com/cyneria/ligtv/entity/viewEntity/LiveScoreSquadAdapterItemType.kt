/*
 * Three item kinds, whose ordinals run 0 to 2 in declaration order.
 */
package com.cyneria.ligtv.entity.viewEntity

enum class LiveScoreSquadAdapterItemType {
    TEAM_NAMES,
    MIDDLE_TITLE,
    PLAYER_NAMES
}
