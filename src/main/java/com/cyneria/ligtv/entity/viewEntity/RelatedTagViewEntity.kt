/*
 * Plain value of a related tag's fields, each nullable, with generated equality and copy.
 */
package com.cyneria.ligtv.entity.viewEntity

data class RelatedTagViewEntity(
    val tagRewriteId: String?,
    val tagPackageId: Int?,
    val tagName: String?,
    val tagType: Int?,
    val tagId: Int?,
    val tagImage: String?,
    val isShowTag: Boolean?,
)
