/*
 * Holds one non-null list of season item view entities.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class OrganizationWrapperItem(
    val seasonItem: List<SeasonItemViewEntity>
)
