/*
 * Routes clicks from a view to one of two static handlers on FavoriteTeamNotificationSplash,
 * picked by the case number given at construction, and passes the clicked view along unchanged.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam.splash;

import android.view.View;

public final class FavoriteTeamNotificationClickListener implements View.OnClickListener {
    // Selects which splash click handler this listener forwards to.
    public final int caseId;
    public final FavoriteTeamNotificationSplash splash;

    public FavoriteTeamNotificationClickListener(FavoriteTeamNotificationSplash favoriteTeamNotificationSplash, int i) {
        this.caseId = i;
        this.splash = favoriteTeamNotificationSplash;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        FavoriteTeamNotificationSplash favoriteTeamNotificationSplash = this.splash;
        switch (i) {
            case 0:
                FavoriteTeamNotificationSplash.onNavigateClick(favoriteTeamNotificationSplash, view);
                return;
            // Any case number other than 0 lands here, so the settings handler serves 1 and every
            // other value.
            default:
                FavoriteTeamNotificationSplash.onOpenSettingsClick(favoriteTeamNotificationSplash, view);
                return;
        }
    }
}
