/*
 * Adapts a LiveScorePreviousMatchesFragment into a one-argument Kotlin function. Selector 0 treats
 * the argument as a List for onPreviousMatchesInfo, while 1 and every other value treat it as a
 * NavDeepLinkRequest for match or banner navigation.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which fragment body runs.
public final class PreviousMatchesFragmentFunction implements Function1 {
   public final int classId;
   public final LiveScorePreviousMatchesFragment fragment;

   public PreviousMatchesFragmentFunction(LiveScorePreviousMatchesFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      LiveScorePreviousMatchesFragment target = this.fragment;
      // Selector 1 and the default branch take the same argument type but reach different
      // handlers, so swapping them would still compile yet navigate through the other handler.
      switch (id) {
         case 0:
            return LiveScorePreviousMatchesFragment.onPreviousMatchesInfo(target, (List)value);
         case 1:
            return LiveScorePreviousMatchesFragment.navigateFromMatch(target, (NavDeepLinkRequest)value);
         default:
            return LiveScorePreviousMatchesFragment.navigateFromBanner(target, (NavDeepLinkRequest)value);
      }
   }
}
