/*
 * Declares no members; TeamHomeFragment obtains it through viewModels().
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments

import androidx.lifecycle.ViewModel

class TeamHomeViewModel : ViewModel() {
}
