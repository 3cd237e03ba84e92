/*
 * One listener class serves two SplashMyTeam buttons: kind, fixed at construction, picks which
 * static SplashMyTeam handler runs, and the clicked view is passed through.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import android.view.View;

/* Click listener shared by SplashMyTeam's buttons; kind selects the handler. */
public final class SplashMyTeamClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashMyTeam splash;

    public SplashMyTeamClickListener(SplashMyTeam splashMyTeam, int kind) {
        this.kind = kind;
        this.splash = splashMyTeam;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to skip; any other value, not only 1, goes to pick team.
        switch (this.kind) {
            case 0:
                SplashMyTeam.onSkipClicked(this.splash, view);
                return;
            default:
                SplashMyTeam.onPickTeamClicked(this.splash, view);
                return;
        }
    }
}
