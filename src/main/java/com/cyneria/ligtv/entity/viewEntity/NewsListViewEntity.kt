/*
 * Groups an optional news list, a single news item, related news and untyped tags.
 */
package com.cyneria.ligtv.entity.viewEntity

data class NewsListViewEntity(
    val newsByIds: List<NewsViewEntity>? = null,
    val newsByReWriteID: NewsViewEntity? = null,
    val relatedNews: List<NewsViewEntity>? = null,
    val tags: Any? = null
)
