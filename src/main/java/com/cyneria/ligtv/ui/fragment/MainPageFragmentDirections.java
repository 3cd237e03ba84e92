/*
 * Supplies the navigation actions that lead out of the main page. Each method wraps one action id
 * from R in an ActionOnlyNavDirections, so none of these destinations receive arguments.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class MainPageFragmentDirections {
  private MainPageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMainPageFragmentToInternalNav() {
    return new ActionOnlyNavDirections(R.id.action_mainPageFragment_to_internal_nav);
  }

  @NonNull
  public static NavDirections actionMainPageFragmentToMenu() {
    return new ActionOnlyNavDirections(R.id.action_mainPageFragment_to_menu);
  }
}
