/*
 * Models one goal entry with vote data as read from the network by Moshi, and converts it, alone
 * or as a list, into GoalOfWeekViewEntity, adding a label that joins the player name and minute.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Defaults below apply only when a key is absent; minute has none, so a missing minute arrives as
 * null.
 */
@JsonClass(generateAdapter = true)
data class GoolOfWeekEntity(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "matchName") val matchName: String? = "",
    @Json(name = "playerName") val playerName: String? = "",
    @Json(name = "minute") val minute: Int?,
    @Json(name = "thumbnail") val thumbnail: String? = "",
    @Json(name = "totalVoteCount") val totalVoteCount: Long? = null,
    @Json(name = "videoUrl") val videoUrl: String? = "",
    @Json(name = "voteCount") val voteCount: Long? = null,
    @Json(name = "voteEndDate") val voteEndDate: Date? = null,
    @Json(name = "voteRate") val voteRate: Double? = null,
)

/**
 * Maps each element in order; an empty list gives an empty list.
 */
fun List<GoolOfWeekEntity>.toGoolOfWeekEntityList(): List<GoalOfWeekViewEntity> = this.map { it.toGoolOfWeekViewEntity() }

fun GoolOfWeekEntity.toGoolOfWeekViewEntity() = GoalOfWeekViewEntity(
    id = id,
    playerNameWithMinute = "${playerName} ${minute}\"",
    matchName = matchName,
    thumbnail = thumbnail,
    totalVoteCount = totalVoteCount,
    videoUrl = videoUrl,
    voteCount = voteCount,
    voteEndDate = voteEndDate,
    voteRate = voteRate,
    playerName = playerName,
    minute = minute
)
