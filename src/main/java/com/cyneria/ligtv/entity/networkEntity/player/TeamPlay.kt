/*
 * Holds a player's team-play statistics parsed from JSON by Gson, each field bound to the JSON key
 * named in its @SerializedName. Every field is nullable and starts as null, so a key absent from
 * the payload leaves that field null.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.google.gson.annotations.SerializedName

/**
 * Counts are Int, while passesPerMatch and percentageOfAccuracyCross are Float because they carry
 * fractional values.
 */
data class TeamPlay(
    @SerializedName("accurateCross") var accurateCross: Int? = null,
    @SerializedName("accuratePass") var accuratePass: Int? = null,
    @SerializedName("assists") var assists: Int? = null,
    @SerializedName("bigChancesCreated") var bigChancesCreated: Int? = null,
    @SerializedName("crosses") var crosses: Int? = null,
    @SerializedName("goals") var goals: Int? = null,
    @SerializedName("longBalls") var longBalls: Int? = null,
    @SerializedName("passes") var passes: Int? = null,
    @SerializedName("passesPerMatch") var passesPerMatch: Float? = null,
    @SerializedName("percentageOfAccuracyCross") var percentageOfAccuracyCross: Float? = null,
    @SerializedName("throughBalls") var throughBalls: Int? = null,
    @SerializedName("totalAttAssist") var totalAttAssist: Int? = null,
)
