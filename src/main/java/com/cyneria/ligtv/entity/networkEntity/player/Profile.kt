/*
 * Gson-annotated holder for an optional list of base statistic entities under "profile".
 */
package com.cyneria.ligtv.entity.networkEntity.player

import com.cyneria.ligtv.entity.viewEntity.player.BaseStatisticEntity
import com.google.gson.annotations.SerializedName

data class Profile(

    @SerializedName("profile")
    val profile: List<BaseStatisticEntity>? = null
)
