/*
 * Request body naming a config key, with fixed project and environment defaults.
 */
package com.cyneria.ligtv.entity.networkEntity.config

const val ENVIRONMENT_TYPE = 1

data class ConfigPostBody(
    val key: String?,
    val projectKey: String = "beinsports-ui",
    val enviromentType: Int = ENVIRONMENT_TYPE
)
