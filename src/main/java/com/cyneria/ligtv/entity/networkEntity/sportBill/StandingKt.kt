/*
 * Maps a standings response into its view form: the away, general and home row lists each go
 * through the list mapper, and seasonOld is converted only when present.
 */
@file:JvmName("StandingKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.StandingViewEntity

fun Standing.standingToViewEntity(): StandingViewEntity {
    return StandingViewEntity(
        away?.toStandingItemViewEntityList(),
        errCode,
        general?.toStandingItemViewEntityList(),
        home?.toStandingItemViewEntityList(),
        message,
        seasonOld?.let {
            it.seasonToViewEntity()
        },
        serverTime,
        statusCode
    )
}
