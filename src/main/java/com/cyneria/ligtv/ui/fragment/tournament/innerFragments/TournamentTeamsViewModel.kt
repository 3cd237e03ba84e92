/*
 * Loads a league's teams for TournamentTeamsFragment and exposes them through liveTeams. getTeams
 * runs the use case in viewModelScope, so the work is cancelled when the view model is cleared,
 * and passes the result to postDataHolder along with liveTeams and errorMessage.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.TeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TournamentTeamsViewModel @Inject constructor(private val teamUseCase: TeamUseCase) : BaseViewModel() {

    val liveTeams = MutableLiveData<List<TeamViewEntity>?>()

    fun getTeams(argLeagueName: String?) {
        // Each call launches a new coroutine, and calls that overlap are not merged.
        viewModelScope.launch {
            val dataHolder = teamUseCase.getTeamsByRewriteId(argLeagueName)
            postDataHolder(dataHolder, liveTeams, errorMessage)
        }
    }

}
