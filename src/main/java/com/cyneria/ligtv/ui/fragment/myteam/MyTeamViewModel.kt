/*
 * Holds the selected team in LiveData that outside code can only read; setSelectedTeam is its only
 * writer.
 */
package com.cyneria.ligtv.ui.fragment.myteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import unnamed.SelectedTeamParcelable

@HiltViewModel
class MyTeamViewModel @Inject constructor() : ViewModel() {
    /**
     * Has no initial value, so value stays null until the first set.
     */
    private val _selectedTeam = MutableLiveData<SelectedTeamParcelable>()
    val selectedTeam: LiveData<SelectedTeamParcelable> = _selectedTeam
    
    fun setSelectedTeam(team: SelectedTeamParcelable) {
        // setValue must run on the main thread.
        _selectedTeam.value = team
    }
}
