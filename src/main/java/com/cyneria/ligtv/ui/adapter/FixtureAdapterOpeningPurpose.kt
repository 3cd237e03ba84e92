/*
 * Three constants naming the contexts in which fixtures are opened.
 */
package com.cyneria.ligtv.ui.adapter

enum class FixtureAdapterOpeningPurpose {
    TOURNOMENT,
    TEAM,
    LIVE_SCORE
}
