/*
 * Loads the goals-of-the-week page and sends votes through the use case, each on an IO coroutine
 * in viewModelScope. A stored preference flag links the two calls: a successful vote switches it
 * on, and every later page load then marks each goal as voted by this client.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.GoalOfWeekUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class GoalsOfWeekViewModel @Inject constructor(
    private val goalOfWeeUseCase: GoalOfWeekUseCase,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseViewModel() {

    /**
     * The page list is delivered through postDataHolder, which is given the whole holder,
     * including non-success results.
     */
    val liveResponse = MutableLiveData<List<GoalOfWeekViewEntity>>()
    val liveVoteResponse = MutableLiveData<DataHolder<Void>>()

    fun loadPage(argSelectedId: String? = null) {

        viewModelScope.launch(Dispatchers.IO) {
            val response = goalOfWeeUseCase.getGoalOfWeekPage(argSelectedId)

            if (response is DataHolder.Success) {
                // The flag does not record which id was voted for, so once it is set, every entity
                // on every reload is marked voted.
                if (appPreferencesGateway.isVoteIdEnabled()) {
                    response.data.forEach {
                        it.isClientVoted = true
                    }
                }
            }

            postDataHolder(response, liveResponse, null)
        }
    }


    fun postVote(idToVote: Long?) {
        // A null id launches nothing and posts nothing to liveVoteResponse.
        idToVote?.let {
            // The flag is set only once the vote request succeeds.
            viewModelScope.launch(Dispatchers.IO) {
                val response = goalOfWeeUseCase.postVote(idToVote)
                if (response is DataHolder.Success) {
                    appPreferencesGateway.enableVoteId()
                }
                // postValue is used because this runs on an IO thread, and both success and
                // failure results are posted.
                liveVoteResponse.postValue(response)
            }
        }
    }

}
