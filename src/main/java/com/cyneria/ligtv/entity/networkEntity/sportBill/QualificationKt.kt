/*
 * Copies a Qualification's method, qualify and description unchanged into a new
 * QualificationViewEntity, nulls included.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.QualificationViewEntity

fun Qualification.qualificationToViewEntity(): QualificationViewEntity {
    return QualificationViewEntity(
        method = this.method,
        qualify = this.qualify,
        description = this.description
    )
}
