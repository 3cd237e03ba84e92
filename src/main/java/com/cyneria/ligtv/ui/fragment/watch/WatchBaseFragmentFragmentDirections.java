/*
 * Offers static factories for the two navigation actions that leave WatchBaseFragmentFragment.
 * Each returns an ActionOnlyNavDirections that carries only the action's resource id and no
 * arguments, ready to pass to a NavController.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class WatchBaseFragmentFragmentDirections {
  /**
   * Private constructor because the class only holds static factories.
   */
  private WatchBaseFragmentFragmentDirections() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NavDirections actionWatchBaseFragmentFragmentToMenu() {
    return new ActionOnlyNavDirections(R.id.action_watchBaseFragmentFragment_to_menu);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NavDirections actionWatchBaseFragmentFragmentToInternalNav() {
    return new ActionOnlyNavDirections(R.id.action_watchBaseFragmentFragment_to_internal_nav);
  }
}
