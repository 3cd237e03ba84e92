/*
 * Adapts a LiveScoreLineUpFragment into a no-argument Kotlin function. The selector fixed at
 * construction picks readArgMatchId, readTabName or readParentViewModelOwner, and invoke returns
 * that result as it is.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class LineUpFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScoreLineUpFragment fragment;

   public LineUpFragmentInvoker(LiveScoreLineUpFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScoreLineUpFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScoreLineUpFragment.readArgMatchId(target);
         case 1:
            return LiveScoreLineUpFragment.readTabName(target);
         // Every selector besides 0 and 1 lands here, for example 2 or -1.
         default:
            return LiveScoreLineUpFragment.readParentViewModelOwner(target);
      }
   }
}
