/*
 * Relays each list emitted by an observed lifecycle source to one of two static callbacks on
 * FavoriteTeamsFragment, picked by the case number fixed at construction.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FavoriteTeamsObserver implements Observer {
    // Selects which fragment callback the observed list is forwarded to.
    public final int caseId;
    public final FavoriteTeamsFragment fragment;

    public FavoriteTeamsObserver(FavoriteTeamsFragment favoriteTeamsFragment, int i) {
        this.caseId = i;
        this.fragment = favoriteTeamsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        FavoriteTeamsFragment favoriteTeamsFragment = this.fragment;
        // Every emitted value must be a List, or this cast throws ClassCastException; null passes
        // the cast and reaches the callback.
        List list = (List) obj;
        switch (i) {
            case 0:
                FavoriteTeamsFragment.onFavoriteTeamsChanged(favoriteTeamsFragment, list);
                return;
            default:
                FavoriteTeamsFragment.onTeamDetailsChanged(favoriteTeamsFragment, list);
                return;
        }
    }
}
