/*
 * Pairs a group name with its overall standings and optional home and away standings that can be
 * assigned later.
 */
package com.cyneria.ligtv.entity.viewEntity

class TournamentGroupEntity(val groupName: String,
                            val teams: TournamentItemViewEntiy,
                            var homeTeams: TournamentItemViewEntiy? = null,
                            var awayTeams: TournamentItemViewEntiy? = null)
