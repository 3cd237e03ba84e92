/*
 * Loads pages of author articles for Android Paging, from either the shared author list or one
 * author's list. Each load fetches one page through the use case and wraps each article as an
 * adapter entry, and a refresh of a single author's list puts an author header first. Use-case
 * errors and thrown exceptions both become LoadResult.Error, and getRefreshKey picks the page to
 * reload after invalidation.
 */
package com.cyneria.ligtv.ui.fragment.author

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.ui.adapter.AuthorNewsBaseEntity
import com.cyneria.ligtv.usecase.AuthorUseCase

/**
 * When forAuthor is false, the rewriteId argument is ignored and the shared list constant is sent
 * instead.
 */
class AuthorNewsPageSource(
    private val authorUseCase: AuthorUseCase,
    private val forAuthor: Boolean = false,
    private val rewriteId: String = ""
) : PagingSource<Int, AuthorNewsBaseEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AuthorNewsBaseEntity> {
        return try {
            // The Pager's first refresh has no key; it loads the first page.
            val pageNumber = params.key ?: 1
            // Every load asks for one page of the pagers' page size (20), although Paging's first
            // refresh asks for 60, so page numbers follow each other without repeating articles.
            val pageSize = 20

            val dataHolder = if (!forAuthor) {
                authorUseCase.fillAuthorArticles(
                    rewriteId = AuthorViewModel.AUTHOR_REWRITE_ID,
                    pageIndex = pageNumber,
                    pageSize = pageSize
                )
            } else {
                authorUseCase.fillAuthorArticles(
                    rewriteId = rewriteId,
                    pageIndex = pageNumber,
                    pageSize = pageSize
                )
            }

            when (dataHolder) {
                is DataHolder.Success -> {
                    val authorArticles: NewsListViewEntity = dataHolder.data

                    val articles: MutableList<AuthorNewsBaseEntity>? = authorArticles.newsByIds?.map { article ->
                        AuthorNewsBaseEntity.NewsAdapterEntity(
                            item = article,
                            forAuthor = forAuthor
                        )
                    }?.toMutableList<AuthorNewsBaseEntity>()

                    // On refresh of a single author's list, the author header goes first
                    if (params is LoadParams.Refresh && forAuthor) {
                        // The header is taken from the first article's author, so a page with no
                        // articles, or whose first article has no author, gets no header.
                        val sampleArticle: NewsViewEntity? = authorArticles.newsByIds?.firstOrNull()
                        sampleArticle?.author?.let { author ->
                            articles?.add(0, AuthorNewsBaseEntity.AuthorAdapterEntity(author))
                        }
                    }

                    if (!articles.isNullOrEmpty()) {
                        // Because articles are built from newsByIds, this is true whenever this
                        // branch runs, so paging stops only at an empty page: page 3 with 20
                        // articles gives nextKey 4, and an empty page 4 gives nextKey null.
                        val hasNext: Boolean = !authorArticles.newsByIds.isNullOrEmpty()
                        val nextPage: Int? = if (hasNext) pageNumber + 1 else null
                        LoadResult.Page(
                            data = articles,
                            prevKey = null,
                            nextKey = nextPage
                        )
                    } else {
                        LoadResult.Page(
                            data = emptyList(),
                            prevKey = null,
                            nextKey = null
                        )
                    }
                }

                is DataHolder.Error -> {
                    // Uses the holder's exception, or builds one from its message when there is
                    // none.
                    LoadResult.Error(
                        dataHolder.exception ?: Exception(dataHolder.message)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while fetching or mapping becomes an error result for the Pager
            // to report.
            LoadResult.Error(e)
        }
    }

    /**
     * No page here sets prevKey, so the key is nextKey minus one, which is the anchor page's own
     * number: an anchor page with nextKey 5 reloads from page 4.
     */
    override fun getRefreshKey(state: PagingState<Int, AuthorNewsBaseEntity>): Int? {
        val anchorPos = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPos) ?: return null
        val prev = page.prevKey
        if (prev != null) return prev + 1
        val next = page.nextKey
        if (next != null) return next - 1
        return null
    }
}
