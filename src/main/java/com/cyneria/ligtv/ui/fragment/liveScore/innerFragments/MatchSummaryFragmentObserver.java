/*
 * Routes LiveData updates for a LiveScoreMatchSummaryFragment to onLiveMatchChanged or
 * onLiveScoreEventsChanged, as chosen by the selector set at construction, passing the value as a
 * List.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

// Shared observer class; classId selects which fragment handler runs.
public final class MatchSummaryFragmentObserver implements Observer {
   public final int classId;
   public final LiveScoreMatchSummaryFragment fragment;

   public MatchSummaryFragmentObserver(LiveScoreMatchSummaryFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int id = this.classId;
      LiveScoreMatchSummaryFragment target = this.fragment;
      // The cast comes before the switch, so both branches reject a non-List value with
      // ClassCastException, while null passes through.
      List list = (List)value;
      switch (id) {
         case 0:
            LiveScoreMatchSummaryFragment.onLiveMatchChanged(target, list);
            break;
         default:
            LiveScoreMatchSummaryFragment.onLiveScoreEventsChanged(target, list);
      }
   }
}
