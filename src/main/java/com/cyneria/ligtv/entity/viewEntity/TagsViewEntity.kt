/*
 * Holds a tag's channel, image and rewrite id, plus mutable selection state.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TagsViewEntity(
    val channelId: Int? = null,
    val image: String? = null,
    val rewriteId: String? = null,
    var isSelected: Boolean = false
)
