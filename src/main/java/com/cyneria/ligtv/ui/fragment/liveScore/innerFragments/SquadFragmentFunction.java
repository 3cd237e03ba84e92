/*
 * Adapts a LiveScoreSquadFragment into a one-argument Kotlin function used for navigation.
 * Selector 0 treats the argument as a NavDeepLinkRequest for navigateFromBanner, and any other
 * selector treats it as a NavRequestCreator for navigateFromPlayer.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import com.cyneria.ligtv.entity.base.NavRequestCreator;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which fragment body runs.
public final class SquadFragmentFunction implements Function1 {
   public final int classId;
   public final LiveScoreSquadFragment fragment;

   public SquadFragmentFunction(LiveScoreSquadFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      LiveScoreSquadFragment target = this.fragment;
      switch (id) {
         // Casts happen per branch, so an argument of the other branch's type throws
         // ClassCastException.
         case 0:
            return LiveScoreSquadFragment.navigateFromBanner(target, (NavDeepLinkRequest)value);
         default:
            return LiveScoreSquadFragment.navigateFromPlayer(target, (NavRequestCreator)value);
      }
   }
}
