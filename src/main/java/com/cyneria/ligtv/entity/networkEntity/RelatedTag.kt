/*
 * Holds one related tag as parsed from JSON with snake_case keys, with every field optional, and
 * copies it into the view-layer entity.
 */
package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.RelatedTagViewEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Makes Moshi use RelatedTagJsonAdapter. Because every default is null, a missing key and a JSON
 * null both give null.
 */
@JsonClass(generateAdapter = true)
data class RelatedTag(
    @Json(name = "tag_rewrite_id") val tagRewriteId: String? = null,
    @Json(name = "tag_package_id") val tagPackageId: Int? = null,
    @Json(name = "tag_name") val tagName: String? = null,
    @Json(name = "tag_type") val tagType: Int? = null,
    @Json(name = "tag_id") val tagId: Int? = null,
    @Json(name = "tag_image") val tagImage: String? = null,
    @Json(name = "is_show_tag") val isShowTag: Boolean? = null,
) {
    fun toViewEntity(): RelatedTagViewEntity = RelatedTagViewEntity(
        tagRewriteId = tagRewriteId,
        tagPackageId = tagPackageId,
        tagName = tagName,
        tagType = tagType,
        tagId = tagId,
        tagImage = tagImage,
        isShowTag = isShowTag,
    )
}
