/*
 * Manages the user's followed teams by fetching them by device id, fetching team data by team id
 * and sending unfollow requests. Each call launches a coroutine in viewModelScope and writes its
 * outcome into LiveData that the view observes. Both fetches pass their result to postDataHolder,
 * giving it a target LiveData and the inherited errorMessage. Unfollow instead posts its raw
 * DataHolder to livePostResponse, leaving success and error handling to the observer.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.UnFollowPostBody
import com.cyneria.ligtv.entity.viewEntity.FavoriteTeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.FavoriteTeamSubscriptionUseCase
import com.cyneria.ligtv.usecase.FavoriteTeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteTeamsViewModel @Inject constructor(
    private val favoriteTeamUseCase: FavoriteTeamUseCase,
    private val subscriptionUseCase: FavoriteTeamSubscriptionUseCase,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseViewModel() {

    val favoriteTeams = MutableLiveData<List<FavoriteTeamViewEntity>>()
    /**
     * Filled by getFavoriteTeamsByTeamId with SeasonalInformationViewEntity items rather than
     * plain ids.
     */
    val favoriteTeamsId = MutableLiveData<List<SeasonalInformationViewEntity>>()
    val livePostResponse = MutableLiveData<DataHolder<BaseResponseFavoriteTeam<Boolean>>>()

    fun getFavoriteTeamsByTeamId(teamId: String?) {
        viewModelScope.launch {
            favoriteTeamUseCase.getFavoriteTeamsByTeamId(teamId).postDataHolder(favoriteTeamsId, errorMessage)
        }
    }

    fun unFollowTeam(teamList: List<Long>?) {
        // Unlike the follow body, this one carries only the unique id and team list, with no push
        // token. A null list is passed on as is.
        val body = UnFollowPostBody(appPreferencesGateway.getUniqueId(), teamList)
        viewModelScope.launch {
            // Posts the use case result even when it is an error, so repeated calls simply
            // overwrite the previous value.
            livePostResponse.postValue(subscriptionUseCase.postUnfollow(body))
        }
    }

    fun getFavoriteTeams(deviceId: String?) {
        viewModelScope.launch {
            // The device id comes from the caller, not from preferences, and a null id is
            // forwarded to the use case unchanged.
            favoriteTeamUseCase.getFollowedTeamByDeviceId(deviceId).postDataHolder(favoriteTeams, errorMessage)
        }
    }
}
