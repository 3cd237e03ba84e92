/*
 * Moshi model of one component entry: its component string, containerClass, key and integer order,
 * each nullable and null when absent.
 */
package com.cyneria.ligtv.entity.networkEntity.config

import com.squareup.moshi.Json

data class ComponentsItem(

    @Json(name = "component")
    val component: String? = null,

    @Json(name = "containerClass")
    val containerClass: String? = null,

    @Json(name = "key")
    val key: String? = null,

    @Json(name = "order")
    val order: Int? = null
)
