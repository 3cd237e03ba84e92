/*
 * Maps a NewsListEntity to a NewsListViewEntity, converting both news lists and the single
 * NewsByReWriteId item with the News mappers and passing tags through unchanged.
 */
@file:JvmName("NewsListEntityKt")

package com.cyneria.ligtv.entity.networkEntity

import com.cyneria.ligtv.entity.viewEntity.NewsExtraDataViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.squareup.moshi.JsonAdapter

/**
 * The safe calls keep absent lists null, so the empty-list fallback in toNewsViewEntityList is
 * never reached here.
 */
fun NewsListEntity.toNewsListViewEntity(moshiListAdapter: JsonAdapter<List<NewsExtraDataViewEntity>>) =
    NewsListViewEntity(news?.toNewsViewEntityList(moshiListAdapter),
            newsByReWriteID?.newsToViewEntity(moshiListAdapter), relatedNews?.toNewsViewEntityList(moshiListAdapter),
            tags
    )
