/*
 * Builds the flat lists of GrandAdapterItem rows that a detail screen renders, for either a news
 * article or a photo gallery. News is fetched through NewsDetailUseCase, either by CDN URL or by
 * rewrite id, and both routes share prepareNews to turn the DataHolder result into rows. Galleries
 * are fetched through PhotoGalleryUseCase and their rows are built inline. Every list starts with
 * an ad row, so a failed or empty fetch still yields a one-row list. Every public method wraps
 * that list in DataHolder.Success instead of passing an error on.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.BuildConfig
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.ComponentsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.ObsalioParams
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.toGrandAdapterItem
import com.cyneria.ligtv.extensions.checkVideoUrl
import javax.inject.Inject

/**
 * Holds no state beyond the two injected use cases, and each call builds a fresh list, so calls do
 * not affect each other.
 */
class DetailPageUseCase @Inject constructor(
    private val newsUsecase: NewsDetailUseCase,
    private val photoGalleryUseCase: PhotoGalleryUseCase
) {
    /**
     * Produces rows in the order ad, header, image or player, body, type 8 tag links, second ad,
     * related news. isShowRelatedNews only controls the type 8 links and the related news. When it
     * is null it behaves like true, so callers that omit it get both. On Error, or when data is
     * null, the result is just the leading ad row.
     */
    private fun prepareNews(
        result: DataHolder<NewsListViewEntity?>,
        isShowRelatedNews: Boolean? = null
    ): MutableList<GrandAdapterItem> {
        val list = mutableListOf<GrandAdapterItem>()
        // This ad is added before the result is inspected, so it sits at index 0 in every outcome,
        // and the index 2 insertions below depend on that.
        list.add(adGrandAdapterItem(null))
        when (result) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                result.data?.let { newsList ->
                    newsList.newsByReWriteID?.let { newNews ->
                        val type =
                            newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagType
                        // Maps the shown tag's type to a path prefix; any other type, or no shown
                        // tag, gives an empty prefix. For example, type 2 with tagRewriteId "abc"
                        // yields BASE_URL/takim/abc, while type 5 with "abc" yields BASE_URL/abc
                        // with no prefix.
                        val tag = when (type) {
                            1 -> "lig/"
                            2 -> "takim/"
                            3 -> "oyuncu/"
                            4 -> "yazarlar/"
                            else -> ""
                        }
                        // Only the first tag with isShowTag true counts, here as well as for the
                        // type and the header's relatedTag, so any later shown tags are ignored.
                        val tagRewriteId =
                            newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagRewriteId
                        // No link when the shown tag has type 0 or there is no shown tag rewrite id
                        val url =
                            if (newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagType == 0 || tagRewriteId == null) null
                            else "${BuildConfig.BASE_URL}/${tag}${tagRewriteId}"

                        // The header always gets a NavigateWithUrl request, holding null when no
                        // link was built. ObsalioParams takes the names of the first two type 1
                        // tags and then the first two type 2 tags, in list order. getOrNull
                        // supplies null when there are fewer, so a single type 1 tag gives its
                        // name followed by null.
                        list.add(
                            GrandAdapterItem(
                                label = newNews.label,
                                title = newNews.title,
                                date = newNews.modifiedDate,
                                type = GrandItemType.GRAND_HEADER_TITLE_LABEL_DATE,
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = NavRequestCreator.NavigateWithUrl(url),
                                allTags = newNews.allTags,
                                newsID = newNews.newsID,
                                newsType = newNews.newsType,
                                relatedTag = newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagName,
                                airDate = newNews.airDate,
                                modifiedDates = newNews.modifiedDates,
                                isVideoContent = !newNews.video.isNullOrEmpty(),
                                reWriteId = newNews.rewriteID,
                                obsalioParams = ObsalioParams(
                                    newNews.relatedTags?.filter { it.tagType == 1 }?.getOrNull(0)?.tagName,
                                    newNews.relatedTags?.filter { it.tagType == 1 }?.getOrNull(1)?.tagName,
                                    newNews.relatedTags?.filter { it.tagType == 2 }?.getOrNull(0)?.tagName,
                                    newNews.relatedTags?.filter { it.tagType == 2 }?.getOrNull(1)?.tagName
                                )
                            )
                        )

                        // Index 2 in both video callbacks relies on the ad at 0 and the header at
                        // 1. The player therefore sits before the body item, even if a callback
                        // runs after the body is appended. On a failed check a player item is
                        // still added, but with no ads and an empty videoUrlList. On success,
                        // shouldPlayWithAds is false when allTags is null, because null == false
                        // is false.
                        if (newNews.video.isNullOrEmpty()) {
                            // With no video, a static image row takes the slot right after the
                            // header, at index 2.
                            list.add(
                                GrandAdapterItem(
                                    type = GrandItemType.GRAND_NEWS_DETAIL_IMAGE,
                                    image = newNews.image,
                                    componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                    navRequestCreator = null
                                )
                            )
                        } else {
                            // The player item goes right after the header, once the video URL is checked
                            newNews.video.checkVideoUrl({
                                // This success callback plays ads only when allTags exists and
                                // does not contain "reklamlari-kapat". Because this branch runs
                                // only for a non-empty video, the empty check below always takes
                                // the else side, and videoUrlList becomes a one-element list
                                // holding the video string.
                                list.add(
                                    2,
                                    GrandAdapterItem(
                                        image = newNews.image,
                                        title = newNews.title,
                                        type = GrandItemType.GRAND_VIDEO_PLAYER,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                        shouldPlayWithAds = newNews.allTags?.contains("reklamlari-kapat") == false,
                                        videoUrlList = if (newNews.video.isNullOrEmpty()
                                        ) listOf()
                                        else newNews.video.run { listOf(this) },
                                        allTags = newNews.allTags,
                                        newsID = newNews.newsID,
                                        newsType = newNews.newsType,
                                        relatedTag = newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagName,
                                        airDate = newNews.airDate
                                    )
                                )
                            }, {
                                // The failure callback builds the same row with the same news
                                // identifiers, tags and airDate, so the row still belongs to the
                                // article even though it has nothing to play.
                                list.add(
                                    2,
                                    GrandAdapterItem(
                                        image = newNews.image,
                                        title = newNews.title,
                                        type = GrandItemType.GRAND_VIDEO_PLAYER,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = null,
                                        shouldPlayWithAds = false,
                                        videoUrlList = listOf(),
                                        allTags = newNews.allTags,
                                        newsID = newNews.newsID,
                                        newsType = newNews.newsType,
                                        relatedTag = newNews.relatedTags?.firstOrNull { it.isShowTag == true }?.tagName,
                                        airDate = newNews.airDate
                                    )
                                )
                            })
                        }
                        // The body row carries manuplatedBody as its text and is appended after
                        // the image or player row.
                        list.add(
                            GrandAdapterItem(
                                text = newNews.manuplatedBody,
                                type = GrandItemType.GRAND_VIDEO_BODY,
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = null
                            )
                        )


                        // A null flag counts as true here, as it does for the related news block
                        // further down.
                        if (isShowRelatedNews == null || isShowRelatedNews) {
                            newNews.relatedTags?.let { tags ->
                                tags.forEach {
                                    // Only tags of type 8 become link rows, in tag order. Each one
                                    // is titled with its tag name and links to BASE_URL/ plus its
                                    // rewrite id, without the type prefix that the header link
                                    // uses.
                                    if (it.tagType == 8) {
                                        list.add(
                                            GrandAdapterItem(
                                                title = "${it.tagName} İÇİN TIKLAYIN",
                                                type = GrandItemType.GRAND_MENU_ITEM,
                                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                                navRequestCreator = NavRequestCreator.NavigateWithUrl("${BuildConfig.BASE_URL}/${it.tagRewriteId}")
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // This second ad is added whenever data is non-null, even when newsByReWriteID
                    // is null. In that case the list holds both ads and possibly related news, but
                    // no header or body.
                    list.add(adGrandAdapterItem(null, false))


                    if (isShowRelatedNews == null || isShowRelatedNews) {
                        // Related news items follow the second ad, in the order they were
                        // received.
                        newsList.relatedNews?.let {
                            // Navigation prefers link, then url, and falls back to in-app
                            // NewsNavigation by rewriteID. The play icon marks items whose video
                            // is non-empty.
                            it.forEach { relatedNew ->
                                list.add(
                                    GrandAdapterItem(
                                        text = relatedNew.headline,
                                        title = relatedNew.title,
                                        label = relatedNew.label,
                                        date = relatedNew.modifiedDate,
                                        image = relatedNew.imageWide,
                                        icon = if (!relatedNew.video.isNullOrEmpty()) R.drawable.shadow_play else null,
                                        type = GrandItemType.GRAND_BASIC,
                                        componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                        navRequestCreator = if (relatedNew.link != null) NavRequestCreator.NavigateWithUrl(
                                            relatedNew.link
                                        )
                                        else if (relatedNew.url != null)
                                            NavRequestCreator.NavigateWithUrl(relatedNew.url)
                                        else NavRequestCreator.NewsNavigation(relatedNew.rewriteID)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is DataHolder.Error -> {
                // Nothing is added on error, so the caller receives only the leading ad row.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }

        return list
    }

    /**
     * No isShowRelatedNews is passed, so prepareNews includes the type 8 links and related news on
     * this route. Success is returned even when the fetch failed.
     */
    suspend fun getNewsDetailFromCdnWithUrl(argCdnUrl: String): DataHolder.Success<MutableList<GrandAdapterItem>> {
        val result = newsUsecase.getNewsDetailFromCdnWithUrl(argCdnUrl)
        val news = prepareNews(result)
        return DataHolder.Success(news)
    }

    /**
     * Success is returned in every case; a failed fetch shows up only as a list holding the single
     * ad row.
     */
    suspend fun getNewsDetailWithRewriteId(
        rewriteId: String,
        isShowRelatedNews: Boolean?
    ): DataHolder<MutableList<GrandAdapterItem>> {
        val result = newsUsecase.getNewsByRewriteId(rewriteId, "", null)
        val news = prepareNews(result, isShowRelatedNews)
        return DataHolder.Success(news)
    }

    /**
     * Builds an ad, the gallery header, an image row and a caption row for each photo, a second
     * ad, and then next-gallery links. spaceOnLastImage defaults to true and affects only the last
     * image row.
     */
    suspend fun getPhotoGalleryDetailWithRewriteId(
        rewriteId: String,
        spaceOnLastImage: Boolean = true
    ): DataHolder<MutableList<GrandAdapterItem>> {
        val list = mutableListOf<GrandAdapterItem>()
        list.add(adGrandAdapterItem(null))
        // The result is checked only for Success or Error; any data issue inside Success is
        // handled by the null checks below.
        when (val result = photoGalleryUseCase.getPhotoGalleyDetail(rewriteId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // When photoGallery is null the header is skipped, but images, the second ad and
                // next galleries are still added.
                result.data?.let { data ->
                    data.photoGallery?.let { photoGallery ->
                        list.add(
                            GrandAdapterItem(
                                title = photoGallery.name,
                                type = GrandItemType.GRAND_HEADER_TITLE_LABEL_DATE,
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = null,
                                newsID = photoGallery.photoGalleryId,
                            )
                        )
                    }

                    // For three images the rows are labelled #1, #2 and #3, and only index 2, the
                    // lastIndex, gets itemSpacingEnable when spaceOnLastImage is true. When it is
                    // false, no image gets spacing.
                    data.photoGalleryImages?.forEachIndexed { index, image ->
                        list.add(
                            GrandAdapterItem(
                                image = image.imageFullPath,
                                type = GrandItemType.GRAND_NEWS_DETAIL_IMAGE,
                                text2 = "#${index + 1}",
                                itemSpacingEnable = spaceOnLastImage && (index == data.photoGalleryImages.lastIndex),
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = null
                            )
                        )

                        // A caption row follows every image, holding an empty string when
                        // description is null, so image and caption rows always alternate in
                        // pairs.
                        list.add(
                            GrandAdapterItem(
                                text = image.description ?: "",
                                type = GrandItemType.GRAND_TEXT_ONLY_BODY,
                                componentsItemViewEntity = ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                navRequestCreator = null
                            )
                        )

                    }

                    // The second ad separates the photos from the list of next galleries.
                    list.add(adGrandAdapterItem(null))
                    data.nextPhotoGallery?.let { photoGalleries ->
                        list.addAll(
                            photoGalleries.map {
                                // Each next gallery goes through the shared mapper as a
                                // GRAND_BASIC row. copy then replaces its navigation with
                                // PhotosNavigation by its rewriteId, so a tap opens that gallery.
                                it.toGrandAdapterItem(
                                    ComponentsItemViewEntity(componentType = ComponentType.NONE, componentSettingViewEntity = null),
                                    GrandItemType.GRAND_BASIC
                                ).copy(
                                    navRequestCreator = NavRequestCreator.PhotosNavigation(
                                        it.rewriteId
                                    )
                                )
                            }
                        )
                    }
                    // This return is taken whenever data is non-null, whether or not photoGallery
                    // or the image list were present.
                    return DataHolder.Success(list)
                }
            }

            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
            }
        }
        // Reached only on Error or when data is null; the list then holds just the leading ad,
        // still wrapped as Success.
        return DataHolder.Success(list)
    }
}
