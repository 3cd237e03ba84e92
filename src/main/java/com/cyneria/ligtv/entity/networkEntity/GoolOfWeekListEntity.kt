/*
 * Holds one list response: its goal entries, read from the JSON key "goals", plus the current
 * round, the client's vote flag, the total votes and the vote end date.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GoolOfWeekListEntity(
    @Json(name = "goals") val gools: List<GoolOfWeekEntity>? = null,
    @Json(name = "currentRound") val currentRound: Long? = null,
    @Json(name = "isClientVoted") val isClientVoted: Boolean = false,
    @Json(name = "totalVoteCount") val totalVoteCount: Long = 0L,
    @Json(name = "voteEndDate") val voteEndDate: Date? = null,
)
