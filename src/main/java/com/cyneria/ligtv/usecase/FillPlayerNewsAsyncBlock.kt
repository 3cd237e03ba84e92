/*
 * Turns a player's news lookup into rows for an adapter. The optional rewrite id and tag are
 * combined into one query, and the first page of up to five items is requested from
 * newsDetailUseCase. A successful result becomes a caption row followed by one basic row per news
 * item. Any other result returns null, so callers can tell a failed lookup from an empty list.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType

internal suspend fun StatisticUseCase.fillPlayerNewsAsyncBlock(
    reWriteId: String?,
    tag: String?,
    title: String?
): List<GrandAdapterItem>? {

    val reWriteIdList = arrayListOf<String>()

    // Non-null arguments are appended in order, so the query holds zero, one or two entries. When
    // both are null, an empty list is still sent.
    reWriteId?.let { reWriteIdList.add(it) }
    tag?.let { reWriteIdList.add(it) }

    // Only page 1 is requested, so at most five news rows can follow the caption.
    val newsByIdDataHolder = this.newsDetailUseCase.getNewsByMultiTagRewriteId(
        MultiParamObjectWithList(reWriteIdList),
        pageNumber = 1,
        pageSize = 5
    )

    if (newsByIdDataHolder is DataHolder.Success) {

        return buildList {
            // The caption is added only when at least one news item exists, so an empty or null
            // result gives an empty list rather than a lone heading.
            if (!newsByIdDataHolder.data.newsByIds.isNullOrEmpty()) {
                add(
                    GrandAdapterItem(
                        title = title,
                        type = GrandItemType.GRAND_CAPTION,
                        componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE, componentSettingViewEntity = null),
                        navRequestCreator = null
                    )
                )
            }

            // Navigation prefers link, then url, then in-app news navigation by rewriteID. For
            // example, an item with a null link and a set url opens that url. The play icon
            // appears only when video is non-empty.
            newsByIdDataHolder.data.newsByIds?.forEach { news ->
                add(
                    GrandAdapterItem(
                        text = news.headline,
                        label = news.label,
                        image = news.imageWide,
                        title = news.title,
                        date = news.modifiedDate,
                        icon = if (news.video.isNullOrEmpty()) null else R.drawable.ic_video_play_2,
                        type = GrandItemType.GRAND_BASIC,
                        componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE, componentSettingViewEntity = null),
                        navRequestCreator = if (news.link != null)
                            NavRequestCreator.NavigateWithUrl(news.link)
                        else if (news.url != null)
                            NavRequestCreator.NavigateWithUrl(news.url)
                        else
                            NavRequestCreator.NewsNavigation(
                                news.rewriteID
                            )
                    )
                )
            }
        }
    }
    else return null
}
