/*
 * Declares the Stage JSON model, in which every field is nullable with a null default, so missing
 * keys stay null. It also maps a Stage to StageViewEntity: the nested round info and each round
 * convert through their own toViewEntity, and a null isSingle becomes false in the view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.StageViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stage(
    @Json(name = "isDefault")
    val isDefault: Boolean? = null,

    @Json(name = "roundInfo")
    val roundInfo: RoundInfo? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "id")
    val id: Long? = null,

    @Json(name = "order")
    val order: Int? = null,

    @Json(name = "rounds")
    val rounds: List<RoundItem>? = null,

    @Json(name = "isSingle")
    val isSingle: Boolean? = null
) {
    fun toViewEntity(): StageViewEntity {
        return StageViewEntity(
            isDefault = isDefault,
            roundInfoView = roundInfo?.toViewEntity(),
            name = name,
            id = id,
            order = order,
            rounds = rounds?.map { it.toViewEntity() },
            isSingle = isSingle ?: false,
        )
    }
}
