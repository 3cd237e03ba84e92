/*
 * Routes view clicks to one of two instance methods on the FavoriteTeamSplashSelection held here,
 * picked by the case number given at construction, and passes the clicked view through.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import android.view.View;

public final class FavoriteTeamSplashSelectionClickListener implements View.OnClickListener {
    // Selects which selection click handler this listener forwards to.
    public final int caseId;
    public final FavoriteTeamSplashSelection selection;

    public FavoriteTeamSplashSelectionClickListener(FavoriteTeamSplashSelection favoriteTeamSplashSelection, int i) {
        this.caseId = i;
        this.selection = favoriteTeamSplashSelection;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        FavoriteTeamSplashSelection favoriteTeamSplashSelection = this.selection;
        switch (i) {
            case 0:
                favoriteTeamSplashSelection.onTeamSelectionClick(view);
                return;
            // Every case number except 0 falls to the navigate handler, so values other than 0 and
            // 1 also navigate.
            default:
                favoriteTeamSplashSelection.onNavigateClick(view);
                return;
        }
    }
}
