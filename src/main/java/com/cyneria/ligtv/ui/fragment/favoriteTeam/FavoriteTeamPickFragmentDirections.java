/*
 * Supplies the one navigation action from the pick fragment to the detail fragment, through a
 * static-only factory with no state.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class FavoriteTeamPickFragmentDirections {
    private FavoriteTeamPickFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFavoriteTeamPickFragmentToFavoriteTeamDetailFragment() {
        // Carries only the action id, so no arguments reach the destination.
        return new ActionOnlyNavDirections(R.id.action_favoriteTeamPickFragment_to_favoriteTeamDetailFragment);
    }
}
