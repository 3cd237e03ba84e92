/*
 * Converts Referee records, one at a time or as a list, into RefereeViewEntity objects by copying
 * each field as is.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.RefereeViewEntity

fun Referee.refereeToViewEntity(): RefereeViewEntity {
    return RefereeViewEntity(
        firstName = this.firstName,
        lastName = this.lastName,
        type = this.type
    )
}

/**
 * Keeps input order and returns a read-only list.
 */
fun List<Referee>.toRefereeViewEntityList(): List<RefereeViewEntity> {
    return mutableListOf<RefereeViewEntity>().also { newList ->
        forEach { referee ->
            newList.add(referee.refereeToViewEntity())
        }
    }.toList()
}
