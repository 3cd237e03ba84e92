/*
 * Pairs four player positions with single-letter code characters.
 */
package com.cyneria.ligtv.entity.networkEntity

enum class PositionCharEnum(val position: Char) {
    GOALKEEPER_CHAR('K'),
    DEFENSE_CHAR('D'),
    MID_FIELDER_CHAR('O'),
    FORWARD_CHAR('F')
}
