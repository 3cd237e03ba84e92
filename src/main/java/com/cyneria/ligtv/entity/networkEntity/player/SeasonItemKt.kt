/*
 * Copies a SeasonItem field by field into a SeasonItemViewEntity, converting the organization only
 * when it is non-null.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity

fun SeasonItem.toViewEntity() : SeasonItemViewEntity {
    return SeasonItemViewEntity(current,id,name,organization?.toViewEntity(),year)
}
