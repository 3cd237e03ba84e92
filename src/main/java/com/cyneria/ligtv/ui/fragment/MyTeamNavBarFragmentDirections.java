/*
 * Lists the three navigation actions out of the team nav bar screen. Each method wraps one R
 * action id in an ActionOnlyNavDirections, so no destination receives arguments, and each id must
 * exist in the navigation resources.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class MyTeamNavBarFragmentDirections {
  private MyTeamNavBarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyTeamNavBarFragmentToInternalNav() {
    return new ActionOnlyNavDirections(R.id.action_myTeamNavBarFragment_to_internal_nav);
  }

  @NonNull
  public static NavDirections actionMyTeamNavBarFragmentToMenu() {
    return new ActionOnlyNavDirections(R.id.action_myTeamNavBarFragment_to_menu);
  }

  @NonNull
  public static NavDirections actionMyTeamNavBarFragmentToMyTeamSelectionFragment3() {
    return new ActionOnlyNavDirections(R.id.action_myTeamNavBarFragment_to_myTeamSelectionFragment3);
  }
}
