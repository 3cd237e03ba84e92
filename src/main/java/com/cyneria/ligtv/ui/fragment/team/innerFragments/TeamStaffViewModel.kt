/*
 * Loads data for a team's staff tab and publishes each result as LiveData. On creation it takes
 * the team id from saved state and, if present, posts the organization detail selection into
 * liveOrganizationResponse. getSquadList is a separate request that needs a season id supplied by
 * the caller and posts into liveSquadList. The two requests share no state, so they may finish in
 * any order.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.usecase.OrganizationUseCase
import com.cyneria.ligtv.usecase.PlayerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TeamStaffViewModel @Inject constructor(
    private val playerUseCase: PlayerUseCase,
    private val organizationUseCase: OrganizationUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    val liveOrganizationResponse = MutableLiveData<DataHolder<SelectionViewEntity?>>()
    val liveSquadList = MutableLiveData<DataHolder<List<SquadViewEntity>?>>()

    /**
     * Null when the ARG_SELECTED_TEAM_ID key is absent, in which case init requests nothing.
     */
    val argTeamId = savedStateHandle.get<Long>(ARG_SELECTED_TEAM_ID)

    init {
        getData()
    }

    fun getData(){
        argTeamId?.let {
            getOrganizationDetail(it)
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher and passes true through to the use case
     * unchanged.
     */
    fun getOrganizationDetail(teamId: Long) {
        viewModelScope.launch {
            val response = organizationUseCase.getOrganizationDetailByTeamIdForSelection(teamId, true)
            liveOrganizationResponse.postValue(response)
        }
    }

    fun getSquadList(seasonId: Long, teamId: Long) {
        // Runs on the IO dispatcher, hence postValue; the response type permits a null list inside
        // the holder.
        viewModelScope.launch(Dispatchers.IO) {
            val response = playerUseCase.getSquadList(seasonId, teamId)
            liveSquadList.postValue(response)
        }
    }


}
