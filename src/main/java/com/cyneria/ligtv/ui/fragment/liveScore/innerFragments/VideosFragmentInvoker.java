/*
 * Adapts a LiveScoreVideosFragment into a no-argument Kotlin function with only two readers:
 * selector 0 calls readArgMatchId, and any other selector calls readParentViewModelOwner.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which fragment body runs.
public final class VideosFragmentInvoker implements Function0 {
   public final int classId;
   public final LiveScoreVideosFragment fragment;

   public VideosFragmentInvoker(LiveScoreVideosFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.classId;
      LiveScoreVideosFragment target = this.fragment;
      // There is no readTabName branch here, so selector 1 also reaches the default branch.
      switch (id) {
         case 0:
            return LiveScoreVideosFragment.readArgMatchId(target);
         default:
            return LiveScoreVideosFragment.readParentViewModelOwner(target);
      }
   }
}
