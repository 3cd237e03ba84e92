/*
 * Holds a country's nullable id, name and flag and copies them field for field into a
 * CountryViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.CountryViewEntity

data class Country(
    val id: Int?,
    val name: String?,
    val flag: String?
)

fun Country.countryToViewEntity(): CountryViewEntity {
    return CountryViewEntity(
        id = this.id,
        name = this.name,
        flag = this.flag
    )
}
