/*
 * Builds the ordered list of adapter items for a news video detail screen from one news record
 * that is fetched by its rewrite id. The record comes from NewsDetailUseCase.getNewsByRewriteId.
 * When that call succeeds with a NewsListViewEntity payload, items are appended to one local
 * mutable list: an image or player item first, then title, description and body, in that order.
 * The list is returned wrapped in DataHolder.Success. A failed fetch or a payload of another type
 * becomes a DataHolder.Error with a generic message.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.checkVideoUrl

import javax.inject.Inject

/**
 * Depends only on the injected NewsDetailUseCase, and keeps no state between calls because each
 * call builds a fresh list.
 */
class WatchDetailPageUseCase @Inject constructor(private val newsUsecase: NewsDetailUseCase) {
    suspend fun getNewsDetailWithRewriteId(rewriteId: String): DataHolder<List<GrandAdapterItem>> {
        val entity = mutableListOf<GrandAdapterItem>()
        val newsDetailResponse = newsUsecase.getNewsByRewriteId(rewriteId, "", null)
        when (newsDetailResponse) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // A null or differently typed payload goes to the error branch, which returns an
                // error.
                if (newsDetailResponse.data != null && newsDetailResponse.data is NewsListViewEntity) {
                    // The holders built here are not returned; the collected items are returned below
                    DataHolder.Success((newsDetailResponse.data as NewsListViewEntity).newsByReWriteID?.let { newsListViewEntity ->
                        if(newsListViewEntity.video.isNullOrEmpty()){
                            // With no video URL, the news image takes the top slot in place of a
                            // player.
                            entity.add(GrandAdapterItem(
                                image = newsListViewEntity.image,
                                type = GrandItemType.GRAND_NEWS_DETAIL_IMAGE,
                                componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE)
                            ))
                        } else {
                            // Only the first callback adds an item, and the second does nothing.
                            // If checkVideoUrl runs only the second, the list starts with the
                            // title and has no media item.
                            newsListViewEntity.video.checkVideoUrl({
                                entity.add(GrandAdapterItem(
                                    image = newsListViewEntity.image,
                                    type = GrandItemType.GRAND_VIDEO_PLAYER,
                                    videoUrlList = if (newsListViewEntity.video.isNullOrEmpty()) emptyList() else listOf(newsListViewEntity.video),
                                    componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE)
                                ))
                            }, {})
                        }
                        // These three items are added whatever the media outcome, so the adapter
                        // always receives title, description and body in this order.
                        entity.add(GrandAdapterItem(
                            title = newsListViewEntity.title,
                            type = GrandItemType.GRAND_VIDEO_TITLE,
                            componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE)
                        ))
                        // The first positional argument is view-count text built from hitCount,
                        // for example hitCount 1200 gives "1200 İzlenme".
                        entity.add(GrandAdapterItem(
                            "${newsListViewEntity.hitCount} İzlenme",
                            image =newsListViewEntity.image,
                            label = newsListViewEntity.label,
                            dateString = newsListViewEntity.modifiedDate.toFormat(DateFormatTypes.FORMAT_11),
                            type = GrandItemType.GRAND_VIDEO_DESCRIPTION,
                            componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE)
                        ))
                        // The body text comes from manuplatedBody, passed as the first positional
                        // argument.
                        entity.add(GrandAdapterItem(
                            newsListViewEntity.manuplatedBody,
                            type = GrandItemType.GRAND_VIDEO_BODY,
                            componentsItemViewEntity = ComponentsItemViewEntity(ComponentType.NONE)
                        ))
                    })
                } else {
                    return DataHolder.Error(exception = Exception("Something wrong with response"))
                }
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The exception carried by the fetch's own Error is dropped, so callers only ever
                // see this generic message.
                return DataHolder.Error(exception = Exception("Something wrong with response"))
            }
        }
        // A null newsByReWriteID yields an empty list instead of an error.
        return DataHolder.Success(entity)
    }
}
