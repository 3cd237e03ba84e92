/*
 * Click listener for the goal-of-the-week header. It keeps a GoalsOfWeekHeaderHolder and a
 * GoalOfWeekViewEntity, and forwards each click with the View to a static play handler on that
 * holder type.
 */
package com.cyneria.ligtv.ui.adapter;

import android.view.View;

import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity;

public final class GoalOfWeekHeaderClickListener implements View.OnClickListener {
    // Selects which handler onClick dispatches to.
    public final int actionId;
    public final GoalOfWeekViewEntity goalOfWeek;
    public final GoalsOfWeekHeaderHolder holder;

    public GoalOfWeekHeaderClickListener(GoalsOfWeekHeaderHolder goalsOfWeekHeaderHolder, GoalOfWeekViewEntity goalOfWeekViewEntity, int actionId) {
        this.actionId = actionId;
        this.holder = goalsOfWeekHeaderHolder;
        this.goalOfWeek = goalOfWeekViewEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs onPlayerPlayClicked, and every other id runs onThumbnailPlayClicked. The same
        // entity is passed either way, so the two differ only in the handler called.
        switch (this.actionId) {
            case 0:
                GoalsOfWeekHeaderHolder.onPlayerPlayClicked(this.holder, this.goalOfWeek, view);
                return;
            default:
                GoalsOfWeekHeaderHolder.onThumbnailPlayClicked(this.holder, this.goalOfWeek, view);
                return;
        }
    }
}
