/*
 * Holds a qualification's method, qualify and description strings as a nullable value type, where
 * two instances that differ only in method count as equal.
 */
package com.cyneria.ligtv.entity.viewEntity

data class QualificationViewEntity(
    val method: String?,
    val qualify: String?,
    val description: String?,
) {
    // Equality and hash ignore method; only qualify and description count.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QualificationViewEntity
        if (qualify != other.qualify) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so two instances with both fields null hash to 0 and compare equal.
        return (qualify?.hashCode() ?: 0) + (description?.hashCode() ?: 0)
    }
}
