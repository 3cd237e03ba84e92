/*
 * Holds one organization entry read from JSON by Gson and copies it into
 * OrganizationForSeasonItemViewEntity. Every property is nullable and defaults to null, so keys
 * missing from the JSON stay null.
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.OrganizationForSeasonItemViewEntity
import com.google.gson.annotations.SerializedName

data class OrganizationForSeasonItem(
    @SerializedName("defaultStageId")
    val defaultStageId: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("onTv")
    val onTv: Boolean? = null,
    @SerializedName("rewriteId")
    val rewriteId: String? = null,
    @SerializedName("sportId")
    val sportId: Int? = null,
    @SerializedName("type")
    val type: Int? = null
)

/**
 * Arguments are passed by position, so their order must match the view entity's constructor
 * parameters.
 */
fun OrganizationForSeasonItem.toViewEntity() = OrganizationForSeasonItemViewEntity(
    defaultStageId, id, logo, name, onTv, rewriteId, sportId, type
)
