/*
 * Holds a period's numeric id and name, both nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

data class Period(val id: Int?, val name: String?)
