/*
 * Builds an OrganizationOldViewEntity from an OrganizationOld field by field, converting a
 * non-null country and passing a null country through as null.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.OrganizationOldViewEntity

fun OrganizationOld.organizationToViewEntity() = OrganizationOldViewEntity(
    country?.run { countryToViewEntity() },
    defaultStageId,
    id,
    liveScoreType,
    logo,
    name,
    rewriteId,
    sportId,
    type
)
