/*
 * Click listener that ties one goal event to its view holder. On each click it calls one of the
 * holder's three static handlers, passing that holder, the event and the clicked view, and a fixed
 * integer set at construction picks which handler.
 */
package com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.player.PlayerGoalEventViewEntity;

public final class PlayerGoalEventClickListener implements View.OnClickListener {
   // selects which click handler of the view holder is called
   public final int variant;

   public final PlayerGoalEventsViewHolder viewHolder;

   public final PlayerGoalEventViewEntity entity;

   /**
    * Nothing is checked here, so a null holder or entity is passed on to the handler unchanged.
    */
   public PlayerGoalEventClickListener(PlayerGoalEventsViewHolder viewHolder, PlayerGoalEventViewEntity entity, int variant) {
      this.variant = variant;
      this.viewHolder = viewHolder;
      this.entity = entity;
   }

   @Override
   public final void onClick(View view) {
      int i = variant;

      PlayerGoalEventsViewHolder holder;
      PlayerGoalEventViewEntity event;
      // Variant 0 calls onHighlightClick and 1 calls onHomeTeamClick; any other value, not only 2,
      // calls onAwayTeamClick.
      switch (i) {
         case 0:
            holder = viewHolder;
            event = entity;
            PlayerGoalEventsViewHolder.onHighlightClick(holder, event, view);
            break;

         case 1:
            holder = viewHolder;
            event = entity;
            PlayerGoalEventsViewHolder.onHomeTeamClick(holder, event, view);
            break;

         default:
            holder = viewHolder;
            event = entity;
            PlayerGoalEventsViewHolder.onAwayTeamClick(holder, event, view);
      }
   }
}
