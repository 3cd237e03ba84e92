/*
 * Adapts a LiveScoreSquadFragment into a no-argument Kotlin function whose selector, set at
 * construction, picks readArgMatchId, readTabName or readParentViewModelOwner. The invoke method
 * returns that result unchanged.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class SquadFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScoreSquadFragment fragment;

   public SquadFragmentInvoker(LiveScoreSquadFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScoreSquadFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScoreSquadFragment.readArgMatchId(target);
         case 1:
            return LiveScoreSquadFragment.readTabName(target);
         // Selectors other than 0 and 1, for example 3, end up here.
         default:
            return LiveScoreSquadFragment.readParentViewModelOwner(target);
      }
   }
}
