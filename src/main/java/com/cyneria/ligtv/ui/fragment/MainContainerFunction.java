/*
 * Puts three one-argument handlers behind Kotlin's Function1 and holds two captured values as
 * plain Objects that each mode casts. Modes 0 and 1 receive a Drawable and call
 * MainContainerFragment handlers. Any other mode receives a SelectedTeamParcelable and calls a
 * MyTeamNavBarFragment handler along with a NavController.
 */
package com.cyneria.ligtv.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

import unnamed.SelectedTeamParcelable;

public final class MainContainerFunction implements Function1 {
    // Selects which lambda body runs; first and second are its captured values.
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Callers must pass first and second in the order and types the chosen mode casts to. For
     * example, mode 1 needs a MenuItem and then a SelectedTeamParcelable. A mismatch fails only at
     * invoke, with ClassCastException.
     */
    public MainContainerFunction(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return MainContainerFragment.onViewCreated$lambda$4((Menu) this.first, (MainContainerFragment) this.second, (Drawable) obj);
            case 1:
                return MainContainerFragment.addMyTeamMenuItem$lambda$5((MenuItem) this.first, (SelectedTeamParcelable) this.second, (Drawable) obj);
            default:
                return MyTeamNavBarFragment.onViewCreated$lambda$8((NavController) this.first, (MyTeamNavBarFragment) this.second, (SelectedTeamParcelable) obj);
        }
    }
}
