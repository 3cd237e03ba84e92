/*
 * Wraps two MainMenuFragment callbacks as a one-argument Kotlin function. Branch 0 forwards a
 * selected ItemsItemViewEntity, and every other branch forwards a List to populateMainMenu; both
 * calls also receive the bound fragment.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MainMenuFragmentFunction implements Function1 {
    /**
     * Only 0 is special; 1, 2 or -1 all populate the menu.
     */
    public final int branch;
    public final MainMenuFragment fragment;
    public MainMenuFragmentFunction(MainMenuFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.branch) {
            case 0: return MainMenuFragment.onMenuItemSelected(this.fragment, (ItemsItemViewEntity) o);
            default: return MainMenuFragment.populateMainMenu(this.fragment, (List) o);
        }
    }
}
