/*
 * Title row data: every field is mutable, strings default to null and isFavoriteTitle to false.
 */
package com.cyneria.ligtv.entity.viewEntity

data class LiveScoreAdapterItemTitle(
        var title: String? = null,
        var flag: String? = null,
        var isFavoriteTitle: Boolean = false,
        var rewriteId: String? = null
)
