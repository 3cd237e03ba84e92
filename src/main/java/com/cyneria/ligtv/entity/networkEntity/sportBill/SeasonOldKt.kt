/*
 * Maps SeasonOld to SeasonOldViewEntity, converting organization only when present; the other
 * fields pass through unchanged.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.SeasonOldViewEntity

fun SeasonOld.seasonToViewEntity(): SeasonOldViewEntity {
    return SeasonOldViewEntity(
        current,
        id,
        name,
        organization?.let { it.organizationToViewEntity() },
        year
    )
}
