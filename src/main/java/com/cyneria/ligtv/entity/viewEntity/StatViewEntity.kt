/*
 * Groups nullable per-season counts of goals, assists, lineups, cards and games played with their
 * organization, season and team.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Any count may be null, so default it before doing arithmetic.
 */
data class StatViewEntity (val assist: Int?,
                           val goal: Int?,
                           val lineup: Int?,
                           val organization: OrganizationViewEntity?,
                           val red: Int?,
                           val seasonOld: SeasonOldViewEntity?,
                           val team: TeamViewEntity?,
                           val totalPlayed: Int?,
                           val yellow: Int?) {
}
