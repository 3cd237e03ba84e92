/*
 * Converts a network LiveScoreLineUpEntity into its view entity. Formations, managers and id are
 * copied unchanged. Each side's line-up list is converted with toTeamLineUpViewEntityList only
 * when it is not null, so a missing line-up stays null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.toTeamLineUpViewEntityList
import com.cyneria.ligtv.entity.viewEntity.LiveScoreLineUpViewEntity

fun LiveScoreLineUpEntity.toLiveScoreLineUpViewEntity(): LiveScoreLineUpViewEntity {

    val awayTeamFormation = this.awayTeamFormation

    val awayTeamLineUp = this.awayTeamLineUp?.toTeamLineUpViewEntityList()

    val awayTeamManager = this.awayTeamManager

    val homeTeamFormation = this.homeTeamFormation

    val homeTeamLineUp = this.homeTeamLineUp?.toTeamLineUpViewEntityList()

    val homeTeamManager = this.homeTeamManager

    val id = this.id

    return LiveScoreLineUpViewEntity(
        awayTeamFormation = awayTeamFormation,
        awayTeamLineUp = awayTeamLineUp,
        awayTeamManager = awayTeamManager,
        homeTeamFormation = homeTeamFormation,
        homeTeamLineUp = homeTeamLineUp,
        homeTeamManager = homeTeamManager,
        id = id
    )
}
