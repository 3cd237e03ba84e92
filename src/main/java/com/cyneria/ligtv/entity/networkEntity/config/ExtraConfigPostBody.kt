/*
 * Request body carrying several parameters and a separator, with the same project and environment
 * defaults as ConfigPostBody.
 */
package com.cyneria.ligtv.entity.networkEntity.config

data class ExtraConfigPostBody(
    val parameters: List<String>,
    val projectKey: String = "beinsports-ui",
    val enviromentType: Int = ENVIRONMENT_TYPE,
    val seperator: String = "/"
)
