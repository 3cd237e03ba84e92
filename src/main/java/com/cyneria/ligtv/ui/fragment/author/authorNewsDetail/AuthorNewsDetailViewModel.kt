/*
 * Loads an author's news list for the rewriteId found in the saved state and exposes it through
 * authorsNewLive.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.AuthorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AuthorNewsDetailViewModel @Inject constructor(
    private val authorUseCase: AuthorUseCase,
    private val savedStateHandle: SavedStateHandle

) : BaseViewModel() {
    val rewriteId: String? =  savedStateHandle["rewriteId"]

    val authorsNewLive = MutableLiveData<List<GrandAdapterItem>>()

    init {
        // Loading starts at construction only when the saved state holds a rewriteId. Otherwise
        // nothing loads until getAuthorsNew is called.
        rewriteId?.let { getAuthorsNew(it) }
    }

    fun getAuthorsNew(rewriteId:String) {
        // Runs on the IO dispatcher and passes the use case result to postDataHolder, together
        // with authorsNewLive and errorMessage.
        viewModelScope.launch(Dispatchers.IO) {
            postDataHolder(authorUseCase.getAuthorsNew(rewriteId), authorsNewLive,errorMessage)
        }
    }
}
