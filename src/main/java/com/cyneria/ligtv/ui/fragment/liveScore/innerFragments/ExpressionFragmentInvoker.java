/*
 * Adapts a LiveScoreExprerssionFragment into a no-argument Kotlin function. The selector fixed at
 * construction picks readArgMatchId, readTabName or readParentViewModelOwner, and invoke returns
 * that reader's result unchanged.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class ExpressionFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScoreExprerssionFragment fragment;

   public ExpressionFragmentInvoker(LiveScoreExprerssionFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScoreExprerssionFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScoreExprerssionFragment.readArgMatchId(target);
         case 1:
            return LiveScoreExprerssionFragment.readTabName(target);
         // Every selector other than 0 or 1 lands here, negatives included, so both 2 and 7 call
         // readParentViewModelOwner.
         default:
            return LiveScoreExprerssionFragment.readParentViewModelOwner(target);
      }
   }
}
