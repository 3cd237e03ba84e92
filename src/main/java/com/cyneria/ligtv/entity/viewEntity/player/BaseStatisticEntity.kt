/*
 * Holds one raw statistic as nullable key, type and value strings.
 */
package com.cyneria.ligtv.entity.viewEntity.player

data class BaseStatisticEntity(
    val key: String? = null,
    val type: String? = null,
    val value: String? = null,
) {

}
