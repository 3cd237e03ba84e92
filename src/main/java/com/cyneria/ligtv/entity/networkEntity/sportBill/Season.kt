/*
 * Maps a season parsed from JSON to a SeasonViewEntity. Round info, stages, rounds and fixture
 * weeks are converted through their own toViewEntity methods, and null values stay null. The JSON
 * key stages fills the field stage.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.SeasonViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Season(
    @Json(name = "isCurrent")
    val isCurrent: Boolean? = null,

    @Json(name = "roundInfo")
    val roundInfo: RoundInfo? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "stages")
    val stage: List<Stage>? = null,

    @Json(name = "rounds")
    val rounds: List<RoundItem>? = null,

    @Json(name = "beinSportsFixtureWeekList")
    val fixtureWeekList: List<FixtureWeekList>? = null
) {

    fun toViewEntity(): SeasonViewEntity {
        // For example, "Super League Season" becomes "Super" because split keeps the first word. A
        // name without "Season", or a null name, is passed on unchanged, and the match is
        // case-sensitive.
        return SeasonViewEntity(
            isCurrent = this.isCurrent,
            roundInfo = this.roundInfo?.toViewEntity(),
            // Names containing "Season" are shortened to their first space-separated part
            name = if (name?.contains("Season") == true) this.name.split(" ").first() else this.name,
            id = this.id,
            stages = this.stage?.map { it.toViewEntity() },
            rounds = this.rounds?.map { it.toViewEntity() },
            fixtureWeekListViewEntity = this.fixtureWeekList?.map { it.toViewEntity() }
        )
    }
}
