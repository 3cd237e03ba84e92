/*
 * Builds adapter rows for a live-broadcast screen from the live-broadcast configuration returned
 * by ConfigUseCase. Program components trigger a news fetch through NewsDetailUseCase, and the
 * fetched news become a caption row followed by one basic row per item. Live-broadcast components
 * are wrapped directly as video rows. Each public method loads the configuration again on its own,
 * and a failed configuration is returned unchanged as its Error.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.networkEntity.MultiParamObjectWithList
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity

import javax.inject.Inject

class YoutubeBroadcastUseCase @Inject constructor(
    private val newsDetailUseCase: NewsDetailUseCase,
    private val configUseCase: ConfigUseCase,
) {

    /**
     * Both public methods call this separately, so calling both costs two configuration requests.
     */
    private suspend fun getLiveBroadcastConfig(): DataHolder<MainPageViewEntity> {
        return configUseCase.getLiveBroadcast()
    }

    suspend fun fillRelatedNews(): DataHolder<List<GrandAdapterItem>> {
        // Any result other than Success is cast to DataHolder.Error, so this expects no third
        // DataHolder state.
        return when (val config = getLiveBroadcastConfig()) {
            is DataHolder.Success -> {
                val list = arrayListOf<GrandAdapterItem>()
                // A null components list yields an empty Success rather than an error.
                config.data.components?.forEach {
                    if (it.componentType == ComponentType.PROGRAMS) {
                        // Paging falls back to page 1 and 10 items when the component's source
                        // settings are missing.
                        val response = newsDetailUseCase.getNewsByMultiTagRewriteId(
                            MultiParamObjectWithList(it.componentSettingViewEntity?.getMultiCastCallTags(null)),
                            it.componentSettingViewEntity?.source?.pageIndex ?: 1,
                            it.componentSettingViewEntity?.source?.pageSize ?: 10
                        )
                        // A failed news request for one component is skipped silently, and the
                        // remaining components are still processed. Each successful PROGRAMS
                        // component adds its own caption, so two such components produce two
                        // "#PROGRAMLAR" headers.
                        if (response is DataHolder.Success) {
                            list.add(
                                GrandAdapterItem(
                                    type = GrandItemType.GRAND_CAPTION,
                                    title = "#PROGRAMLAR",
                                    componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE),
                                    navRequestCreator = null
                                )
                            )
                            // Navigation prefers link, then url, then an in-app news route by
                            // rewriteID. For example, an item with no link but a url opens that
                            // url.
                            response.data.newsByIds?.forEach { data ->
                                list.add(
                                    GrandAdapterItem(
                                        type = GrandItemType.GRAND_BASIC,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE),
                                        title = data.title,
                                        image = data.imageWide,
                                        date = data.modifiedDate,
                                        text = data.headline,
                                        label = data.label,
                                        // drawable resource id shown for news that carry a video
                                        icon = if (!data.video.isNullOrEmpty()) 2131231043 else null,
                                        navRequestCreator = if (data.link != null) NavRequestCreator.NavigateWithUrl(data.link) else if (data.url != null) NavRequestCreator.NavigateWithUrl(data.url) else NavRequestCreator.NewsNavigation(data.rewriteID)
                                    )
                                )
                            }
                        }
                    }
                }

                // The result is Success even when no rows were added.
                DataHolder.Success(list)
            }
            else -> config as DataHolder.Error
        }
    }

    suspend fun fillYoutubeBroadcast(): DataHolder<List<GrandAdapterItem>> {
        return when (val config = getLiveBroadcastConfig()) {
            is DataHolder.Success -> {
                val list = arrayListOf<GrandAdapterItem>()
                config.data.components?.forEach {
                    // Matching components keep their configuration order and are passed through
                    // whole so the video row can read its own settings.
                    if (it.componentType == ComponentType.LIVE_BROADCAST) {
                        list.add(
                            GrandAdapterItem(
                                type = GrandItemType.GRAND_VIDEO_BODY,
                                componentsItemViewEntity = it,
                                navRequestCreator = null,
                            )
                        )
                    }
                }
                DataHolder.Success(list)
            }
            else -> config as DataHolder.Error
        }
    }
}
