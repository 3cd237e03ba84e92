/*
 * Groups TV guide entries under one event date; either field may be null.
 */
package com.cyneria.ligtv.entity.viewEntity

data class TvGuideContentViewEntity(
        val event_date: String? = null,
        val listTvGuides: List<TvGuideContentListItemViewEntity>? = null
)
