package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.VideoHighlightListViewEntity

/**
 * Null highlights stay null in the view entity rather than becoming an empty list.
 */
fun VideoHighlightListEntity.toViewEntity(): VideoHighlightListViewEntity {
    return VideoHighlightListViewEntity(
        this.highlights?.toViewEntityList()

    )
}
