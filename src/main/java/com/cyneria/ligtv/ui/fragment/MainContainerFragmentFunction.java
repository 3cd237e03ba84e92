/*
 * Exposes three MainContainerFragment callbacks as a one-argument Kotlin function. The branch
 * given at construction picks which static method receives the bound fragment and the cast
 * argument: a Boolean for the selected team, a List for the right menu, or a NavRequestCreator for
 * navigation.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.entity.base.NavRequestCreator;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards the argument to the MainContainerFragment callback selected by branch.
public final class MainContainerFragmentFunction implements Function1<Object, Object> {

    public final int branch;
    public final MainContainerFragment fragment;

    public MainContainerFragmentFunction(MainContainerFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.branch) {
            case 0: return MainContainerFragment.onSelectedTeamChanged(this.fragment, (Boolean) o);

            case 1: return MainContainerFragment.onRightMenuEntitiesChanged(this.fragment, (List) o);

            // Reached for any branch other than 0 and 1, so an unexpected index is treated as a
            // navigation request.
            default: return MainContainerFragment.navigateToRequest(this.fragment, (NavRequestCreator) o);
        }
    }
}
