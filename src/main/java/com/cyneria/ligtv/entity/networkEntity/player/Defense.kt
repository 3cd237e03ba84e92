/*
 * Holds one player's defensive statistics as parsed from JSON with Gson, one property per key.
 * Every value is nullable, so a key missing from the payload stays null and is not read as zero.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name equals its property name, so a property can be renamed in Kotlin without
 * changing the JSON key it reads. Only percentageOfSuccessTackle is a Float; the other two
 * percentages are Int and so expect whole numbers.
 */
data class Defense(
    @SerializedName("aerialLost") val aerialLost: Int? = null,
    @SerializedName("aerialWon") val aerialWon: Int? = null,
    @SerializedName("ballRecovery") val ballRecovery: Int? = null,
    @SerializedName("cleanSheets") val cleanSheets: Int? = null,
    @SerializedName("clearances") val clearances: Int? = null,
    @SerializedName("clearancesOffLine") val clearancesOffLine: Int? = null,
    @SerializedName("duelsLost") val duelsLost: Int? = null,
    @SerializedName("duelsWon") val duelsWon: Int? = null,
    @SerializedName("errorLeadingToGoal") val errorLeadingToGoal: Int? = null,
    @SerializedName("goalsConceded") val goalsConceded: Int? = null,
    @SerializedName("headedClearance") val headedClearance: Int? = null,
    @SerializedName("interceptions") val interceptions: Int? = null,
    @SerializedName("lastManTackle") val lastManTackle: Int? = null,
    @SerializedName("ownGoal") val ownGoal: Int? = null,
    @SerializedName("percentageOfAerialWon") val percentageOfAerialWon: Int? = null,
    @SerializedName("percentageOfDuelsWon") val percentageOfDuelsWon: Int? = null,
    @SerializedName("percentageOfSuccessTackle") val percentageOfSuccessTackle: Float? = null,
    @SerializedName("shotBlocked") val shotBlocked: Int? = null,
    @SerializedName("tackles") val tackles: Int? = null,
    @SerializedName("totalClearances") val totalClearances: Int? = null,
    @SerializedName("totalTackles") val totalTackles: Int? = null
)
