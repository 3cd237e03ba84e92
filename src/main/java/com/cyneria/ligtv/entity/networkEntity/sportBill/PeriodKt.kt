/*
 * Copies a Period's id and name unchanged into PeriodViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.PeriodViewEntity

fun Period.periodToViewEntity() = PeriodViewEntity(id, name)
