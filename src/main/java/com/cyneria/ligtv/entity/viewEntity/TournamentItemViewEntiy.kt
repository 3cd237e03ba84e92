/*
 * Wraps a nullable standings list with optional legend text keyed by qualification entry.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TournamentItemViewEntiy (val entityList : List<TournamentStandingTeamItemViewEntity>? ,
                                    val legends : Map<QualificationViewEntity, String>? = null)
