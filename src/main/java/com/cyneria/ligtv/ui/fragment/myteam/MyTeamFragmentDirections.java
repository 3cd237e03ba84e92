/*
 * Supplies the navigation action from MyTeamFragment to the team selection screen, wrapped as
 * NavDirections.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class MyTeamFragmentDirections {
  private MyTeamFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyTeamFragmentToMyTeamSelectionFragment() {
    // ActionOnlyNavDirections carries only the action id, so the destination gets an empty
    // arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_myTeamFragment_to_myTeamSelectionFragment);
  }
}
