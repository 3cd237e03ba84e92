/*
 * Declares an empty view model with no state or methods of its own.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import androidx.lifecycle.ViewModel

class TournamentHomeViewModel : ViewModel() {
}
