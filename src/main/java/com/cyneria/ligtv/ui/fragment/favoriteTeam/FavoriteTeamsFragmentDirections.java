/*
 * Provides the one navigation action from the detail fragment back to the pick fragment; the
 * private constructor keeps the class static-only.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class FavoriteTeamsFragmentDirections {
    private FavoriteTeamsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionFavoriteTeamDetailFragmentToFavoriteTeamPickFragment() {
        return new ActionOnlyNavDirections(R.id.action_favoriteTeamDetailFragment_to_favoriteTeamPickFragment);
    }
}
