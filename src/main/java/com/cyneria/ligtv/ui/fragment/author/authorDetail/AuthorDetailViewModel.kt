/*
 * Gives a paged stream of one author's news, whose id comes from saved state, with month
 * separators inserted between items. The Pager loads pages of 20 from AuthorNewsPageSource. Each
 * PagingData is passed through insertSeparators, which compares neighbouring air dates with
 * isSameMonth. The result is cached in viewModelScope so collectors share one loaded stream.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.ui.adapter.AuthorNewsBaseEntity
import com.cyneria.ligtv.ui.fragment.author.AuthorNewsPageSource
import com.cyneria.ligtv.usecase.AuthorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class AuthorDetailViewModel @Inject constructor(
    private val authorUseCase: AuthorUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Null when the "rewriteId" key is absent, which also leaves newsFlowOfAuthor null.
     */
    val rewriteId = savedStateHandle.get<String>("rewriteId")

    val newsFlowOfAuthor: Flow<PagingData<AuthorNewsBaseEntity>>? = rewriteId?.let {
        Pager(
            PagingConfig(
                pageSize = 20
            )
            ) {
                AuthorNewsPageSource((authorUseCase), true, rewriteId = it)
            }.flow
                .map { pagingData ->
                    // Insert a date separator when a new month starts between two news items
                    pagingData.insertSeparators { previous, next ->
                        val previousNews = previous as? AuthorNewsBaseEntity.NewsAdapterEntity
                        val nextNews = next as? AuthorNewsBaseEntity.NewsAdapterEntity
                        when {
                            // A non-news item followed by a dated news item always gets a
                            // separator, so the first news after it shows its month.
                            previous != null && previous !is AuthorNewsBaseEntity.NewsAdapterEntity && nextNews?.item?.airDate != null ->  AuthorNewsBaseEntity.DateSeparator( nextNews.item.airDate)
                            // Reached at the list start, or after a non-news item whose next item
                            // has no date; no separator then.
                            previousNews == null -> null
                            // For example, if previous aired in January and next in February, the
                            // months differ, so a separator carrying next's date goes between
                            // them.
                            nextNews?.item?.airDate != null && !isSameMonth(previousNews.item?.airDate, nextNews.item?.airDate) -> {
                                AuthorNewsBaseEntity.DateSeparator(nextNews.item.airDate)
                            }
                            else -> null
                        }

                    }
                }
                .cachedIn(viewModelScope)
    }




}

private fun isSameMonth(date1: Date?, date2: Date?): Boolean {
    // A missing date counts as the same month, so no separator is added.
    if (date1 == null || date2 == null) return true
    val calendar1 = Calendar.getInstance()
    calendar1.time = date1
    val calendar2 = Calendar.getInstance()
    calendar2.time = date2

    // Both month and year must match; the same month in different years counts as different.
    return (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR))
}
