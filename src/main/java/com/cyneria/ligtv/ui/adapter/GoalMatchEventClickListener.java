/*
 * Click listener for a match event row. It keeps the GoalMatchEventViewEntity and the
 * GoalMatchEventViewHolder that shows it, and on a click hands them and the clicked View to a
 * static handler of that holder type.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GoalMatchEventViewEntity;

public final class GoalMatchEventClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GoalMatchEventViewEntity matchEvent;
    public final GoalsMatchEventAdapter.GoalMatchEventViewHolder viewHolder;

    public GoalMatchEventClickListener(GoalMatchEventViewEntity goalMatchEventViewEntity, GoalsMatchEventAdapter.GoalMatchEventViewHolder goalMatchEventViewHolder, int actionId) {
        this.actionId = actionId;
        this.matchEvent = goalMatchEventViewEntity;
        this.viewHolder = goalMatchEventViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionId 0 routes to onEventTextClicked and every other value to onEventIconClicked.
        // Both fields are final, so a holder that is rebound to another event needs a new listener
        // to report that event.
        switch (this.actionId) {
            case 0:
                GoalsMatchEventAdapter.GoalMatchEventViewHolder.onEventTextClicked(this.matchEvent, this.viewHolder, view);
                return;
            default:
                GoalsMatchEventAdapter.GoalMatchEventViewHolder.onEventIconClicked(this.matchEvent, this.viewHolder, view);
                return;
        }
    }
}
