/*
 * Static factories for this fragment's two navigation actions. Each returns an action that carries
 * a fixed action id and an empty argument bundle.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LeaguesPageFragmentDirections {
   private LeaguesPageFragmentDirections() {
   }

   @NonNull
   public static NavDirections actionLeaguesPageFragmentToInternalNav() {
      return new ActionOnlyNavDirections(2131361859);
   }

   @NonNull
   public static NavDirections actionLeaguesPageFragmentToMenu() {
      return new ActionOnlyNavDirections(2131361860);
   }
}
