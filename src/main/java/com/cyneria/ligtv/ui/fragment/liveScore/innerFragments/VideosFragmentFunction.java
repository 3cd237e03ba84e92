/*
 * Adapts a LiveScoreVideosFragment into a one-argument Kotlin function. Selectors 0 and 1 pass the
 * argument as a List to onLiveMatchInfo or onVideosInfo, and any other selector passes it as a
 * NavDeepLinkRequest to navigateFromVideo.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which fragment body runs.
public final class VideosFragmentFunction implements Function1 {
   public final int classId;
   public final LiveScoreVideosFragment fragment;

   public VideosFragmentFunction(LiveScoreVideosFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      LiveScoreVideosFragment target = this.fragment;
      switch (id) {
         case 0:
            return LiveScoreVideosFragment.onLiveMatchInfo(target, (List)value);
         case 1:
            return LiveScoreVideosFragment.onVideosInfo(target, (List)value);
         // Reached by every selector other than 0 and 1, for example 2.
         default:
            return LiveScoreVideosFragment.navigateFromVideo(target, (NavDeepLinkRequest)value);
      }
   }
}
