/*
 * Gives each of three statistics sub-tabs a fixed zero-based position, 0 through 2.
 */
package com.cyneria.ligtv.entity.viewEntity.player

enum class PlayerStatisticSubMasterTabsEnum(val position: Int) {
    ATTACK_OR_GOALKEEPING(0),
    DEFENSE(1),
    TEAM_PLAY(2)
}
