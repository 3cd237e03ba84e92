/*
 * Holds a Long id and a mutable isCurrent flag.
 */
package com.cyneria.ligtv.entity.viewEntity

/**
 * Equality compares references, not id.
 */
class SpinnerKeyItem
(
    val id: Long,
    var isCurrent: Boolean = false
)
