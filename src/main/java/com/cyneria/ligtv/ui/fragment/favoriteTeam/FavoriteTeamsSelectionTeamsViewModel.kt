/*
 * Loads the teams for a rewrite id through the team use case inside viewModelScope. The result
 * goes to postDataHolder together with the teams LiveData and the base class's errorMessage.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam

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
class FavoriteTeamsSelectionTeamsViewModel @Inject constructor(private val teamUseCase: TeamUseCase) :
    BaseViewModel() {
    val teams = MutableLiveData<List<TeamViewEntity>?>()

    fun getTeams(rewriteId: String?) {
        // Each call launches its own coroutine, so overlapping calls post their results in the
        // order they complete.
        viewModelScope.launch {
            teamUseCase.getTeamsByRewriteId(rewriteId).postDataHolder(teams, errorMessage)
        }
    }
}
