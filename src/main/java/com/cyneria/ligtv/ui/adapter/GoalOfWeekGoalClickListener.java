/*
 * Click listener that keeps a GoalsOfWeekGoalHolder and the GoalOfWeekViewEntity it shows. On a
 * click it passes both, plus the clicked View, to a static handler on GoalsOfWeekGoalHolder.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity;

public final class GoalOfWeekGoalClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GoalOfWeekViewEntity goalOfWeek;
    public final GoalsOfWeekGoalHolder holder;

    public GoalOfWeekGoalClickListener(GoalsOfWeekGoalHolder goalsOfWeekGoalHolder, GoalOfWeekViewEntity goalOfWeekViewEntity, int actionId) {
        this.actionId = actionId;
        this.holder = goalsOfWeekGoalHolder;
        this.goalOfWeek = goalOfWeekViewEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onVoteButtonClicked, and any other id, negatives included, runs
        // onItemPlayClicked. The arguments go holder first, then entity, as in the constructor.
        switch (this.actionId) {
            case 0:
                GoalsOfWeekGoalHolder.onVoteButtonClicked(this.holder, this.goalOfWeek, view);
                return;
            default:
                GoalsOfWeekGoalHolder.onItemPlayClicked(this.holder, this.goalOfWeek, view);
                return;
        }
    }
}
