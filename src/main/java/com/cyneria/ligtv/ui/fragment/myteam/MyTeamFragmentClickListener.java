package com.cyneria.ligtv.ui.fragment.myteam;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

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
        // Kind 0 is the choose-team button and every other value, including unexpected ones, the
        // change-team button; as in MyTeamFragment, both open the team selection screen.
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(MyTeamFragmentDirections.actionMyTeamFragmentToMyTeamSelectionFragment());
                return;
            default:
                NavHostFragment.findNavController(this.fragment).navigate(MyTeamFragmentDirections.actionMyTeamFragmentToMyTeamSelectionFragment());
                return;
        }
    }
}
