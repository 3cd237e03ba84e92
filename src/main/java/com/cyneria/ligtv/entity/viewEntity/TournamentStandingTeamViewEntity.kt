/*
 * Groups the away, general and home standing entries, all non-null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TournamentStandingTeamViewEntity(
    val away: TournamentItemViewEntiy,
    val general: TournamentItemViewEntiy,
    val home: TournamentItemViewEntiy
)
