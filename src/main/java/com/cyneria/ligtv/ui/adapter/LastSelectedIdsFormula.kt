/*
 * Value holder for a single nullable gpId, compared by value.
 */
package com.cyneria.ligtv.ui.adapter

data class LastSelectedIdsFormula(
    val gpId: Int?
)
