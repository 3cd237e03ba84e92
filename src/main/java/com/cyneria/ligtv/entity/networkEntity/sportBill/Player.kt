/*
 * Describes a player with every property nullable. Each SerializedName maps a property to the JSON
 * key of the same name for Gson. Stats hold a nullable list of Stat, and country reuses the
 * Country type, so parsing a player also parses those nested objects.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Player(
    @SerializedName("age")
    val age: Int?,
    @SerializedName("country")
    val country: Country?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("no")
    val no: Int?,
    @SerializedName("rewriteId")
    val rewriteId: String?,
    @SerializedName("stats")
    val stats: List<Stat>?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("birthDate")
    val birthDate: String?,
    @SerializedName("playerImage")
    val playerImage: String?

) {
    // Always null; the raw birth date stays available as the String property.
    fun getBirthDate(): Date? {

        return null
    }
}
