/*
 * Adapts a LiveScoreMatchSummaryFragment into a no-argument Kotlin function. The selector fixed at
 * construction picks readArgMatchId, readTabName or readParentViewModelOwner, and invoke returns
 * that result unchanged.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class MatchSummaryFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScoreMatchSummaryFragment fragment;

   public MatchSummaryFragmentInvoker(LiveScoreMatchSummaryFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScoreMatchSummaryFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScoreMatchSummaryFragment.readArgMatchId(target);
         case 1:
            return LiveScoreMatchSummaryFragment.readTabName(target);
         // Reached by every selector except 0 and 1, for example 2 or 5.
         default:
            return LiveScoreMatchSummaryFragment.readParentViewModelOwner(target);
      }
   }
}
