/*
 * Lists ten player item kinds, and each ordinal follows the declared order.
 */
package com.cyneria.ligtv.entity.viewEntity.player

enum class PlayerAdapterItemType{
    HEADER,
    TABS,
    TITLE,
    DISCIPLINE,
    STATISTIC,
    PROFILE,
    ORGANIZATION,
    TEAM_MATES,
    NEWS,
    GOAL_EVENTS
}
