/*
 * Holds one row of a goal-of-the-week list as display data. Most fields are immutable, but
 * isClientVoted, autoPlay and seekPosition are var so the row can track its vote and playback
 * state in place.
 */
package com.cyneria.ligtv.entity.viewEntity

import java.util.Date

/**
 * type defaults to TYPE_GOAL and order to 0, so a row built without those arguments counts as a
 * goal row.
 */
data class GoalOfWeekViewEntity(
        val id: Long? = null,
        val matchName: String? = "",
        val playerNameWithMinute: String? = "",
        val thumbnail: String? = "",
        val totalVoteCount: Long? = null,
        val videoUrl: String? = "",
        val voteCount: Long? = null,
        val voteEndDate: Date? = null,
        val voteRate: Double? = null,
        val logo: String? = null,
        val backGround:String? = null,
        var isClientVoted: Boolean = false,
        var autoPlay: Boolean = false,
        val order: Int = 0,
        var seekPosition: Long = 0,

        val type: GoalOfWeekViewEntityType = GoalOfWeekViewEntityType.TYPE_GOAL,
        val playerName: String? = null,
        val minute: Int? = null

)
