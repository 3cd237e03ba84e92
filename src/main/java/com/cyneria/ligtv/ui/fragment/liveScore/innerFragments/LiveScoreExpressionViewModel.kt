/*
 * Fetches the commentary for a match on the `Default` dispatcher and publishes the first entry's
 * messages, latest first, through `liveMessages`. The value is set with `postValue` because the
 * work runs off the main thread. On an error, only the current thread is printed and nothing is
 * posted, so observers keep whatever list they had.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.CommentaryViewEntity
import com.cyneria.ligtv.entity.viewEntity.MessageViewEntity
import com.cyneria.ligtv.usecase.MatchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class LiveScoreExpressionViewModel @Inject constructor(val matchUseCase: MatchUseCase) :
    BaseViewModel() {
    val liveMessages = MutableLiveData<List<MessageViewEntity>>()

    fun getMatchComments(matchId: Long) {
        viewModelScope.launch(Dispatchers.Default) {
            val response = matchUseCase.getMatchesComments(matchId = matchId)
            when (response) {
                is DataHolder.Error -> {
                    System.out.println("Which Thread On UseCase  ${Thread.currentThread()}")

                }

                is DataHolder.Success -> {
                    System.out.println("Which Thread On UseCase  ${Thread.currentThread()}")

                    response.apply {
                        // The resulting holders are built but not used further
                        if (data != null && data is List<*>) {
                            DataHolder.Success(
                                data.firstOrNull()?.messages?.let {
                                    // The sort key is elapsed seconds, with a missing minute or
                                    // second counted as 0. For example, 45:30 gives 2730 and comes
                                    // before 45:10, which gives 2710.
                                    liveMessages.postValue(it.sortedByDescending { item -> (item.minute?:0) * 60 + (item.second ?: 0) })
                                }
                            )
                        } else {
                            DataHolder.Error(exception = Exception("Something wrong with response"))
                        }
                    }
                }
            }
        }
    }
}
