/*
 * Routes LiveData updates for a LiveScoreExprerssionFragment to one of two static handlers, chosen
 * by the selector given at construction. Each emitted value is treated as a List and passed on
 * together with the fragment.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

// Shared observer class; classId selects which fragment handler runs.
public final class ExpressionFragmentObserver implements Observer {
   public final int classId;
   public final LiveScoreExprerssionFragment fragment;

   public ExpressionFragmentObserver(LiveScoreExprerssionFragment fragment, int classId) {
      this.classId = classId;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int id = this.classId;
      LiveScoreExprerssionFragment target = this.fragment;
      // The cast runs before the switch for both handlers, so a non-List value throws
      // ClassCastException, while a null value casts without error and is passed through.
      List list = (List)value;
      switch (id) {
         case 0:
            LiveScoreExprerssionFragment.onLiveMatchChanged(target, list);
            break;
         default:
            LiveScoreExprerssionFragment.onExpressionsChanged(target, list);
      }
   }
}
