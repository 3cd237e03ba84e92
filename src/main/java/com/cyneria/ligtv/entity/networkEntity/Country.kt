/*
 * The wire model for a country's name and flag. Both are optional JSON strings, mapped to the view
 * model by toViewEntity.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.CountryViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "flag")
    val flag: String? = null,
    @Json(name = "name")
    val name: String? = null
) {
    override fun toString(): String = "Country(flag=$flag, name=$name)"

    /**
     * Passes name and flag through unchanged, either of which may be null.
     */
    fun toViewEntity(): CountryViewEntity {
        return CountryViewEntity(
            name = name,
            flag = flag
        )
    }
}
