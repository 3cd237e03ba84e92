/*
 * Routes LiveData updates for a LiveScoreSquadFragment to onLiveMatchChanged or onSquadChanged,
 * chosen by the selector given at construction, with the value passed as a List.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

// Shared observer class; classId selects which fragment handler runs.
public final class SquadFragmentObserver implements Observer {
   public final int classId;
   public final LiveScoreSquadFragment fragment;

   public SquadFragmentObserver(LiveScoreSquadFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int id = this.classId;
      LiveScoreSquadFragment target = this.fragment;
      // Both branches share this cast, so a non-List value throws ClassCastException and null is
      // passed on.
      List list = (List)value;
      switch (id) {
         case 0:
            LiveScoreSquadFragment.onLiveMatchChanged(target, list);
            break;
         default:
            LiveScoreSquadFragment.onSquadChanged(target, list);
      }
   }
}
