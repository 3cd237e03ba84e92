/*
 * Moshi model pairing an index with a VERTICAL or HORIZONTAL type; both nullable.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class BigNewsIndicies(

    @Json(name = "index")
    val index: Int? = null,

    @Json(name = "type")
    val type: BigNewsIndiciesTypes? = null
)
