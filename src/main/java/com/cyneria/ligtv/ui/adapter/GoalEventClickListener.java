/*
 * Click listener that keeps a GoalEventViewEntity and the GoalsAdapter's GoaslMatchViewHolder.
 * Each click passes both, with the clicked View, to one of two static handlers on that view holder
 * type.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity;

public final class GoalEventClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GoalEventViewEntity goalEvent;
    public final GoalsAdapter.GoaslMatchViewHolder viewHolder;

    public GoalEventClickListener(GoalEventViewEntity goalEventViewEntity, GoalsAdapter.GoaslMatchViewHolder goaslMatchViewHolder, int actionId) {
        this.actionId = actionId;
        this.goalEvent = goalEventViewEntity;
        this.viewHolder = goaslMatchViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 calls onGoalClicked, and any other id, including negatives, calls onEventClicked, so
        // no id value is left unhandled. The entity passed is always the one captured at
        // construction.
        switch (this.actionId) {
            case 0:
                GoalsAdapter.GoaslMatchViewHolder.onGoalClicked(this.goalEvent, this.viewHolder, view);
                return;
            default:
                GoalsAdapter.GoaslMatchViewHolder.onEventClicked(this.goalEvent, this.viewHolder, view);
                return;
        }
    }
}
