/*
 * Holds the author screen's state: a paged article flow for the shared author list and a LiveData
 * of active writers. The Pager creates a new AuthorNewsPageSource without a specific author on
 * each invalidation, and cachedIn keeps loaded pages in viewModelScope so new collectors reuse
 * them.
 */
package com.cyneria.ligtv.ui.fragment.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.ui.adapter.AuthorNewsBaseEntity
import com.cyneria.ligtv.usecase.AuthorUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthorViewModel @Inject constructor(private val authorUseCase: AuthorUseCase) :
    BaseViewModel() {

    // Author/All authors LiveData
    private val _authorLive: MutableLiveData<GrandAdapterItem> = MutableLiveData()
    val authorLive: LiveData<GrandAdapterItem>
        get() = _authorLive

    /**
     * Pages hold 20 items, and the next load starts when the view comes within 62 items of the
     * loaded end.
     */
    val newsFlow: Flow<PagingData<AuthorNewsBaseEntity>> = Pager(
        PagingConfig(2 * 10, prefetchDistance = 62),
        pagingSourceFactory = { AuthorNewsPageSource(authorUseCase) }
    ).flow.cachedIn(viewModelScope)

    fun getActiveAuthor() {
        // The request runs on the IO dispatcher, and its DataHolder goes to _authorLive together
        // with the inherited errorMessage.
        viewModelScope.launch(Dispatchers.IO) {
            val authors = authorUseCase.getActiveWriters()
            authors.postDataHolder(_authorLive, errorMessage)
        }
    }

    companion object {
        /**
         * The page source sends this rewrite id when it is not loading a single author.
         */
        const val AUTHOR_REWRITE_ID: String = "yazarlar"
    }
}
