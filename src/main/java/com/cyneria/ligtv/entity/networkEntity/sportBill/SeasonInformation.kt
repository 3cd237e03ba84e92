/*
 * Holds a season summary parsed from JSON and copies it, with its nested rounds, into view
 * entities. The rounds list is converted element by element through Rounds.roundsItemViewEntity,
 * so a null list stays null and an empty list stays empty. Every other field is passed on as is.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.RoundsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.SeasonInformationViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only rounds has a default value, which is why the JSON adapter needs a separate construction
 * path when that key is absent.
 */
@JsonClass(generateAdapter = true)
data class SeasonInformation(
    @Json(name = "current")
    val current: Boolean?,

    @Json(name = "id")
    val id: Long?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "optaId")
    val optaId: Long?,

    @Json(name = "rounds")
    val rounds: List<Rounds>? = null
) {

    fun seasonInformationViewEntity(): SeasonInformationViewEntity {
        return SeasonInformationViewEntity(
            current = this.current,
            id = this.id,
            name = this.name,
            optaId = this.optaId,
            rounds = this.rounds?.map { it.roundsItemViewEntity() }
        )
    }

    @JsonClass(generateAdapter = true)
    data class Rounds(
        @Json(name = "round")
        val round: Int ?,

        @Json(name = "stageId")
        val stageId: Long ?,

        @Json(name = "weekName")
        val weekName: String ?
    ) {

        fun roundsItemViewEntity(): RoundsItemViewEntity {
            return RoundsItemViewEntity(
                round = this.round,
                stageId = this.stageId,
                weekName = this.weekName
            )
        }
    }
}
