/*
 * Maps a network live-score page to its view form, converting each score entry and keeping a null
 * list null.
 */
@file:JvmName("LiveScorePageEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.LiveScorePageViewEntity

fun LiveScorePageEntity.toViewEntity(): LiveScorePageViewEntity {
    return LiveScorePageViewEntity(
        date      = date,
        displayDate = displayDate,
        scores    = scores?.map { it.toViewEntity() }
    )
}
