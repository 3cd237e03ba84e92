/*
 * Supplies navigation actions from the goals screen as NavDirections that carry only an action id
 * and no arguments.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class GoalsFragmentDirections {
  /**
   * Private constructor: the class exposes only static factories.
   */
  private GoalsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGoalsFragment2ToInternalNav() {
    return new ActionOnlyNavDirections(R.id.action_goalsFragment2_to_internal_nav);
  }

  @NonNull
  public static NavDirections actionGoalsFragmentToMenu() {
    return new ActionOnlyNavDirections(R.id.action_goalsFragment_to_menu);
  }
}
