/*
 * Listens for NavController destination changes and forwards each one to
 * MainContainerFragment.onViewCreated$lambda$8. It passes the controller captured at construction
 * and the controller reporting the change, along with the fragment, the new destination and its
 * arguments.
 */
package com.cyneria.ligtv.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class MainContainerNavListener implements NavController.OnDestinationChangedListener {
    /**
     * Kept alongside the controller argument of onDestinationChanged, because the handler receives
     * both controllers.
     */
    public final NavController $navController;

    public final MainContainerFragment fragment;

    public MainContainerNavListener(MainContainerFragment mainContainerFragment, NavController navController) {
        this.$navController = navController;
        this.fragment = mainContainerFragment;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        MainContainerFragment.onViewCreated$lambda$8(this.$navController, this.fragment, navController, navDestination, bundle);
    }
}
