/*
 * Supplies the navigation action from MyTeamSelectionFragment back to MyTeamFragment as
 * NavDirections, with no arguments attached.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class MyTeamSelectionFragmentDirections {
  private MyTeamSelectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyTeamSelectionFragmentToMyTeamFragment() {
    // Only the action id is carried; the receiving screen gets an empty arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_myTeamSelectionFragment_to_myTeamFragment);
  }
}
