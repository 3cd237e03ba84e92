/*
 * Binds a GoalsFragment and a fixed mode into a one-argument Kotlin function. Each call passes the
 * stored fragment and the argument to one of five static GoalsFragment handlers. The argument is
 * cast to the type that handler takes, and the handler's return value is passed straight back.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import com.cyneria.ligtv.entity.viewEntity.GoalEventListViewEntity;
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity;
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity;

import kotlin.jvm.functions.Function1;

/** One-argument callback on a GoalsFragment; the mode selects the handler and argument type. */
public final class GoalsFragmentCallback implements Function1 {
    /**
     * Values 0 to 3 select the text, selection, list-loaded and position handlers; every other
     * value selects the goal-event click handler.
     */
    public final int mode;
    public final GoalsFragment fragment;

    public GoalsFragmentCallback(GoalsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        GoalsFragment fragment = this.fragment;
        // The caller must pass the type the mode expects; for example, mode 3 given a String
        // throws ClassCastException at the Integer cast before the handler runs.
        switch (mode) {
            case 0:
                return GoalsFragment.onTextSelected(fragment, (String) obj);
            case 1:
                return GoalsFragment.onSelectionChanged(fragment, (SelectionViewEntity) obj);
            case 2:
                return GoalsFragment.onGoalEventListLoaded(fragment, (GoalEventListViewEntity) obj);
            case 3:
                return GoalsFragment.onPositionChanged(fragment, (Integer) obj);
            default:
                return GoalsFragment.onGoalEventClicked(fragment, (GoalEventViewEntity) obj);
        }
    }
}
