/*
 * Plain value holding a referee's nullable first name, last name and type.
 */
package com.cyneria.ligtv.entity.viewEntity

data class RefereeViewEntity(
    val firstName: String?,
    val lastName: String?,
    val type: String?,
)
