/*
 * Maps a network League to its view entity field by field. The nested organization and country are
 * converted only when non-null and stay null otherwise.
 */
@file:JvmName("LeagueKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity

@JvmName("toViewEntity")
fun League.toViewEntity(): LeagueViewEntity {
    return LeagueViewEntity(
        current = this.current,
        id = this.id,
        name = this.name,
        organization = this.organization?.organizationToViewEntity(),
        year = this.year,
        country = this.country?.toViewEntity(),
        rewriteId = this.rewriteId
    )
}
