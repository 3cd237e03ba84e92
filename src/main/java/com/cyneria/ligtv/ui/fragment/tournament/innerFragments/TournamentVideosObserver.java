/*
 * Lets the videos fragment observe lifecycle-aware data. onChanged casts each emitted value to
 * List and passes it to the refresh, append, change or filter handler picked by the id fixed at
 * construction. Separate instances with different ids can therefore watch different streams of the
 * same fragment.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TournamentVideosObserver implements Observer {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final TournamentVideosFragment fragment;

    public TournamentVideosObserver(TournamentVideosFragment tournamentVideosFragment, int i) {
        this.callbackId = i;
        this.fragment = tournamentVideosFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Nothing is returned because Observer.onChanged is void; ids above 2 and negative ids go
        // to the filter handler.
        switch (this.callbackId) {
            case 0:
                TournamentVideosFragment.onVideosRefreshed(this.fragment, (List) obj);
                return;
            case 1:
                TournamentVideosFragment.onVideosAppended(this.fragment, (List) obj);
                return;
            case 2:
                TournamentVideosFragment.onVideosChanged(this.fragment, (List) obj);
                return;
            default:
                TournamentVideosFragment.onVideosFiltered(this.fragment, (List) obj);
                return;
        }
    }
}
