/*
 * Routes LiveData updates for a LiveScoreLineUpFragment to one of two handlers chosen by the
 * selector set at construction. Unlike the other observers in this package, the type the value is
 * cast to depends on the branch.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

// Shared observer class; classId selects which fragment handler runs.
public final class LineUpFragmentObserver implements Observer {
   public final int classId;
   public final LiveScoreLineUpFragment fragment;

   public LineUpFragmentObserver(LiveScoreLineUpFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int id = this.classId;
      LiveScoreLineUpFragment target = this.fragment;
      switch (id) {
         case 0:
            LiveScoreLineUpFragment.onLineUpsChanged(target, (List)value);
            break;
         default:
            // Any selector other than 0 casts the value to String, so for those selectors the
            // observed source must emit Strings or null.
            LiveScoreLineUpFragment.onMessageChanged(target, (String)value);
      }
   }
}
