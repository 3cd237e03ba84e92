/*
 * Maps a network driver standing to its view entity by handing each of its properties to the view
 * constructor.
 */
package com.cyneria.ligtv.entity.networkEntity.formulaOne

import com.cyneria.ligtv.entity.viewEntity.FormulaOneDriverStandingViewEntity

/**
 * Arguments are positional, so this order must track the view constructor's parameter order.
 */
fun FormulaOneDriverStandingEntity.formulaOneDriverStandingViewEntity() =
    FormulaOneDriverStandingViewEntity(championship,
        did,
        driver,
        driverCode,
        driverFirstName,
        driverLastName,
        id,
        image,
        nationality,
        points,
        pos,
        stn,
        team,
        teamCarBike,
        teamEngine,
        tid,
        victories)
