/*
 * Adapts a LiveScoreMatchSummaryFragment into a one-argument Kotlin function. The selector set at
 * construction decides whether the argument is treated as a NavDeepLinkRequest, a
 * NavRequestCreator or a List, and invoke returns the chosen static handler's result.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import com.cyneria.ligtv.entity.base.NavRequestCreator;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which fragment body runs.
public final class MatchSummaryFragmentFunction implements Function1 {
   public final int classId;
   public final LiveScoreMatchSummaryFragment fragment;

   public MatchSummaryFragmentFunction(LiveScoreMatchSummaryFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      LiveScoreMatchSummaryFragment target = this.fragment;
      // Each branch casts to its own type, so a value of the wrong type for the selector throws
      // ClassCastException. Selectors other than 0 and 1 take the List branch.
      switch (id) {
         case 0:
            return LiveScoreMatchSummaryFragment.navigateFromBanner(target, (NavDeepLinkRequest)value);
         case 1:
            return LiveScoreMatchSummaryFragment.navigateFromEvent(target, (NavRequestCreator)value);
         default:
            return LiveScoreMatchSummaryFragment.onLiveMatchInfo(target, (List)value);
      }
   }
}
