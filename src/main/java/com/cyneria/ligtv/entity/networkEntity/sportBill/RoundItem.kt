/*
 * Holds one round entry, with whether it is current, its id, name and stage, read from JSON, and
 * maps it to a view entity.
 */
package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.RoundItemViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundItem(
    @Json(name = "isCurrent")
    val isCurrent: Boolean = false,
    @Json(name = "id")
    val id: Long? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "stageId")
    val stageId: Long? = null,
    @Json(name = "stageName")
    val stageName: String? = null
){
    fun toViewEntity(): RoundItemViewEntity{
        // Null ids become 0, so the view entity cannot tell a missing id from a real 0.
        return RoundItemViewEntity(isCurrent, id ?:0 ,name , stageId ?:0 , stageName)
    }
}
