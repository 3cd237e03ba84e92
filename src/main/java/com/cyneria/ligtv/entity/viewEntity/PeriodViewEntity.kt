/*
 * Nullable id and name pair with no defaults, so both must be passed.
 */
package com.cyneria.ligtv.entity.viewEntity

data class PeriodViewEntity(
    val id: Int?,

    val name: String?
)
