/*
 * Converts the network TvGuideContent model and its list items into view entities by copying every
 * field by name. A list is mapped element by element, which keeps its order and size, so an empty
 * list gives an empty list.
 */
@file:JvmName("TvGuideContentKt")

package com.cyneria.ligtv.entity.networkEntity.sportBill

import com.cyneria.ligtv.entity.viewEntity.TvGuideContentListItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentViewEntity

fun TvGuideContent.toViewEntity(): TvGuideContentViewEntity {
    return TvGuideContentViewEntity(
        event_date = this.event_date,
        listTvGuides = this.listTvGuides?.toViewEntityList()
    )
}

fun List<TvGuideContentListItem>.toViewEntityList(): List<TvGuideContentListItemViewEntity> {
    return this.map {
        it.toViewEntity()
    }
}

fun TvGuideContentListItem.toViewEntity(): TvGuideContentListItemViewEntity {
    return TvGuideContentListItemViewEntity(
        event_time = this.event_time,
        event_date = this.event_date,
        is_week_match = this.is_week_match,
        related_match_name = this.related_match_name,
        is_primetime = this.is_primetime,
        name = this.name,
        channel_id = this.channel_id,
        program_id = this.program_id,
        show_default_link = this.show_default_link,
        related_match_id = this.related_match_id,
        id = this.id
    )

}
