/*
 * Converts a network LiveScoreEntity into a LiveScoreViewEntity by mapping the league and each
 * match; a null league or a null match list stays null.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.networkEntity.sportBill.matchToViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreViewEntity

fun LiveScoreEntity.toViewEntity(): LiveScoreViewEntity {
    val league = this.league?.toViewEntity()
    val matches = this.matches?.map {
        it.matchToViewEntity()
    }
    return LiveScoreViewEntity(league, matches)
}
