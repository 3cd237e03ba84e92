/*
 * Static factories for this fragment's two navigation actions. Each returns an action that carries
 * a fixed action id and an empty argument bundle.
 */
package com.cyneria.ligtv.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class LiveScorePageFragmentDirections {
   private LiveScorePageFragmentDirections() {
   }

   @NonNull
   public static NavDirections actionLiveScorePageFragmentToInternalNav() {
      return new ActionOnlyNavDirections(2131361861);
   }

   @NonNull
   public static NavDirections actionLiveScorePageFragmentToMenu() {
      return new ActionOnlyNavDirections(2131361862);
   }
}
