/*
 * Backs a favorite-team picker screen by loading selectable leagues and sending a follow request
 * for chosen team ids. Each action launches a coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. Results reach the UI only through LiveData fields the
 * view observes. Load failures go to the inherited errorMessage, while follow results land in
 * livePostResponse whether they succeed or fail.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FollowPostBody
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonalInformationViewEntity
import com.cyneria.ligtv.prefs.AppPreferencesGateway
import com.cyneria.ligtv.usecase.ConfigUseCase
import com.cyneria.ligtv.usecase.FavoriteTeamSubscriptionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteTeamsSelectionViewModel @Inject constructor(
    private val configUseCase: ConfigUseCase,
    private val subscriptionUseCase: FavoriteTeamSubscriptionUseCase,
    private val appPreferencesGateway: AppPreferencesGateway
) : BaseViewModel() {

    val liveFavoriteLeagues = MutableLiveData<MainPageViewEntity>()
    val teams = MutableLiveData<List<SeasonalInformationViewEntity>>()
    /**
     * Holds the whole DataHolder from the follow call, so observers must check for success or
     * error themselves.
     */
    val livePostResponse = MutableLiveData<DataHolder<BaseResponseFavoriteTeam<Boolean>>>()


    fun followTeam(teamList: List<Long>?) {
        // Unique id and push token are read from preferences at call time, and a null teamList is
        // passed through unchanged.
        val body = FollowPostBody(
            appPreferencesGateway.getUniqueId(),
            appPreferencesGateway.getPushToken(),
            teamList
        )
        viewModelScope.launch {
            livePostResponse.postValue(subscriptionUseCase.postFollowTeam(body))
        }
    }

    fun getLeagues() {
        // Runs on the IO dispatcher, so postValue is required rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Any DataHolder case other than Success or Error posts nothing.
            when (val response = configUseCase.getFavoriteTeams()) {
                is DataHolder.Success -> liveFavoriteLeagues.postValue(response.data)
                is DataHolder.Error -> errorMessage.postValue(response.message)
            }
        }
    }
}
