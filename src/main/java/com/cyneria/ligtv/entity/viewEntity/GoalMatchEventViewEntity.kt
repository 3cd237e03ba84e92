/*
 * Holds one goal event of a match as nullable values that Moshi reads from and writes to JSON,
 * with every property defaulting to null so any key may be absent.
 */
package com.cyneria.ligtv.entity.viewEntity

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GoalMatchEventViewEntity (


    val description : String? = null,
    val eventTeamSide : String? = null,
    val goalType : Int? = null,
    val id : Int? = null,
    val minute : Int? = null,
    val pageLink : String? = null,
    val thumbnail : String? = null,
    val type : Int? = null,
    val videoUrl : String? = null,
    val viewCount : Int? = null,
    val awayTeam : TeamViewEntity? = null,
    val homeTeam : TeamViewEntity? = null,
    val matchDate : Date? = null

)
