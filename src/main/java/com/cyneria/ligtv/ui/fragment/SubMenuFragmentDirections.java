/*
 * Exposes the action_subMenuFragment_to_internal_nav navigation action as a NavDirections that
 * carries only the action id and no arguments. The private constructor leaves the static factory
 * as the only entry point.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyneria.ligtv.R;

public class SubMenuFragmentDirections {
  private SubMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSubMenuFragmentToInternalNav() {
    return new ActionOnlyNavDirections(R.id.action_subMenuFragment_to_internal_nav);
  }
}
