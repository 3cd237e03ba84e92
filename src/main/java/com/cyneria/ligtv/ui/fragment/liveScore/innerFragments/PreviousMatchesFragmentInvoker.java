/*
 * Adapts a LiveScorePreviousMatchesFragment into a no-argument Kotlin function. The selector set
 * at construction picks readArgMatchId, readTabName or readParentViewModelOwner, and invoke
 * returns that reader's result.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class PreviousMatchesFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScorePreviousMatchesFragment fragment;

   public PreviousMatchesFragmentInvoker(LiveScorePreviousMatchesFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScorePreviousMatchesFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScorePreviousMatchesFragment.readArgMatchId(target);
         case 1:
            return LiveScorePreviousMatchesFragment.readTabName(target);
         // Every selector other than 0 and 1 reaches this branch, negative values included.
         default:
            return LiveScorePreviousMatchesFragment.readParentViewModelOwner(target);
      }
   }
}
