/*
 * Converts a SeasonalInformation into its view entity by sending each of the four parts through
 * its own converter; a null part stays null and is not converted.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.networkEntity.sportBill.teamToViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity

fun SeasonalInformation.toViewEntity() : SeasonalInformationViewEntity {
    return SeasonalInformationViewEntity(
        statisticViewEntity = statistic?.toViewEntity(),
        profile = profile?.toViewEntity(),
        seasonItem = seasonItem?.toViewEntity(),
        teamItem = teamItem?.teamToViewEntity()
    )
}
