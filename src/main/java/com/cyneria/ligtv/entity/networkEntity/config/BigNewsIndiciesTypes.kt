/*
 * Two constants for BigNewsIndicies.type; Moshi matches JSON strings to these names exactly.
 */
package com.cyneria.ligtv.entity.networkEntity.config

enum class BigNewsIndiciesTypes {
    VERTICAL,
    HORIZONTAL
}
