/*
 * Loads one team's page data for the team fragment screens, using the "teamName" argument from the
 * saved state. Construction triggers getData, which passes that name to loadItems. loadItems
 * fetches the page layout and the team detail at the same time on the IO dispatcher and waits for
 * both. It posts the results to two LiveData fields, or posts one message to the inherited
 * errorMessage.
 */
package com.cyneria.ligtv.ui.fragment.team

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamPageLayoutViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.usecase.TeamPageUseCase
import com.cyneria.ligtv.usecase.TeamUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class TeamBaseViewModel
@Inject
constructor(
    private val teamPageUseCase: TeamPageUseCase,
    private val teamUsecase: TeamUseCase,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    val liveTeamMainPageResponse = MutableLiveData<MainPageViewEntity>()
    val liveTeamDetail = MutableLiveData<Pair<TeamViewEntity?, TeamPageLayoutViewEntity?>>()
    // Null when the navigation argument is missing; getData then skips loading, and neither
    // LiveData ever gets a value.
    val argTeamName = savedStateHandle.get<String>("teamName")

    init {
        getData()
    }

    fun getData() {
        argTeamName?.let {
            loadItems(it)
        }
    }

    fun loadItems(rewriteId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both async calls start before either await, so the two requests run at the same
            // time. The order of the awaits below does not change the result.
            val deferredLayout = async { teamPageUseCase.getTeamLayoutAndMainPage() }
            val deferredDetail = async { teamUsecase.getTeamByRewriteId(rewriteId) }

            val detailResult = deferredDetail.await()
            val layoutResult = deferredLayout.await()

            // Branch order decides which error wins: if both fail, only the layout message is
            // posted. If layout succeeds and detail fails, the detail message is posted. Any pair
            // of results that matches no branch posts nothing.
            when {
                (layoutResult is DataHolder.Success && detailResult is DataHolder.Success) -> {
                    // Only the first team in the detail list is used. A null or empty list gives a
                    // null first element, but the layout is still posted.
                    val teamDetail = detailResult.data?.firstOrNull()
                    liveTeamDetail.postValue(Pair(teamDetail, layoutResult.data))
                    // The main page is posted only when the layout holds a non-null
                    // mainPageViewEntity.
                    layoutResult.data?.mainPageViewEntity?.let { liveTeamMainPageResponse.postValue(it) }
                }
                (layoutResult is DataHolder.Error) -> {
                    errorMessage.postValue(layoutResult.message)
                }
                (detailResult is DataHolder.Error) -> {
                    errorMessage.postValue(detailResult.message)
                }
            }
        }
    }
}
