/*
 * Fetches head-to-head fixtures for two teams through FixtureUseCase and hands the result,
 * together with errorMessage, to postDataHolder, which targets livePreMatchesFixture.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyneria.ligtv.base.BaseViewModel
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.extensions.postDataHolder
import com.cyneria.ligtv.usecase.FixtureUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveScorePreviousMatchesViewModel @Inject constructor(
         private val fixtureUseCase: FixtureUseCase
 ) : BaseViewModel() {

    val livePreMatchesFixture = MutableLiveData<List<MatchViewEntity>>()

    /**
     * The nullable team ids go to the use case unchanged. The coroutine runs on viewModelScope's
     * main dispatcher and is cancelled when the ViewModel is cleared.
     */
    fun getFixtureHead2head(firstTeamId: Long?, secondTeamId: Long?){
        viewModelScope.launch {
            with(fixtureUseCase.getFixturesHead2Head(team1 = firstTeamId, team2 = secondTeamId)){
                this.postDataHolder(livePreMatchesFixture,errorMessage)
            }
        }
    }

}
