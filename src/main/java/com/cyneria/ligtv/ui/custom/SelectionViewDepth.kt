/*
 * Ranks selection levels from ORGANIZATION (1) to RACE (5).
 */
package com.cyneria.ligtv.ui.custom

/**
 * Describes the depth of the [CustomOrganizationSelectionView]
 */
enum class SelectionViewDepth(private val order: Int, var hidePrevious: (() -> Boolean)? = null) {
    ORGANIZATION(1),

    SEASON(2),

    STAGE(3),

    ROUND(4),
    RACE(5);

    /**
     * For example, ROUND.includes(SEASON) is true because 4 ≥ 2.
     */
    fun includes(depth: SelectionViewDepth) = this.order >= depth.order
}
