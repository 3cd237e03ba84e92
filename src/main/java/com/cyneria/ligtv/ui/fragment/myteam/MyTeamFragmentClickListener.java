package com.cyneria.ligtv.ui.fragment.myteam;

import android.view.View;

/* Click listener shared by MyTeamFragment's buttons; kind selects the handler. */
public final class MyTeamFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final MyTeamFragment fragment;

    public MyTeamFragmentClickListener(MyTeamFragment myTeamFragment, int kind) {
        this.kind = kind;
        this.fragment = myTeamFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 selects a team; every other value, including unexpected ones, falls through
        // to the change-team handler.
        switch (this.kind) {
            case 0:
                MyTeamFragment.onSelectTeamClicked(this.fragment, view);
                return;
            default:
                MyTeamFragment.onChangeTeamClicked(this.fragment, view);
                return;
        }
    }
}
