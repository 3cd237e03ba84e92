/*
 * Kotlin Function0 that, when invoked, returns one of three values computed by the view holder's
 * static methods, picked by a fixed integer. Every invoke call computes the value again rather
 * than caching it.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder;

import kotlin.jvm.functions.Function0;

public final class PlayerGoalEventsInvoker implements Function0 {
   // selects which value of the view holder is computed
   public final int variant;
   public final PlayerGoalEventsViewHolder viewHolder;

   public PlayerGoalEventsInvoker(PlayerGoalEventsViewHolder viewHolder, int variant) {
      this.variant = variant;
      this.viewHolder = viewHolder;
   }

   @Override
   public final Object invoke() {
      int i = variant;

      PlayerGoalEventsViewHolder holder;
      // Variant 0 returns computeTargetWidth and 1 returns computeDip16; any other value returns
      // computeDip6.
      switch (i) {
         case 0:
            holder = viewHolder;
            return PlayerGoalEventsViewHolder.computeTargetWidth(holder);

         case 1:
            holder = viewHolder;
            return PlayerGoalEventsViewHolder.computeDip16(holder);

         default:
            holder = viewHolder;
            return PlayerGoalEventsViewHolder.computeDip6(holder);

      }
   }
}
