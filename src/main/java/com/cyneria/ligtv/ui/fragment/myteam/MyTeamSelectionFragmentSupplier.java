package com.cyneria.ligtv.ui.fragment.myteam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Callback shared by MyTeamSelectionFragment; kind selects what is produced. */
public final class MyTeamSelectionFragmentSupplier implements Function0 {
    public final int kind;
    public final MyTeamSelectionFragment fragment;

    public MyTeamSelectionFragmentSupplier(MyTeamSelectionFragment myTeamSelectionFragment, int kind) {
        this.kind = kind;
        this.fragment = myTeamSelectionFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MyTeamSelectionFragment myTeamSelectionFragment = this.fragment;
        // Kind 0 yields the shared view model owner; any other value runs the pager adapter's
        // updatePickButton and returns its result.
        switch (kind) {
            case 0:
                return myTeamSelectionFragment.requireActivity();
            default:
                ((MyTeamSelectionFragment.FavoriteTeamTabAdapter) myTeamSelectionFragment.getBinding().viewPager.getAdapter()).updatePickButton();
                return Unit.INSTANCE;
        }
    }
}
