/*
 * Gives each of four player positions an uppercase full-name string.
 */
package com.cyneria.ligtv.entity.networkEntity

enum class PositionFullNameEnum(val positionName: String) {
    GOALKEEPER("KALECİ"),
    DEFENSE("DEFANS"),
    MID_FIELDER("ORTA SAHA"),
    FORWARD("FORVET")
}
