/*
 * Lets one LiveData Observer class serve four of TeamVideosFragment's list callbacks. The id fixed
 * at construction chooses which callback receives every change.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import androidx.lifecycle.Observer;

import java.util.List;

// Forwards the observed list to one of the fragment's callbacks, chosen by id.
public final class TeamVideosObserver implements Observer {
    public final int id;
    public final TeamVideosFragment fragment;

    public TeamVideosObserver(TeamVideosFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int id = this.id;
        TeamVideosFragment fragment = this.fragment;
        // The cast happens before the switch, so every id requires a List or null. A non-list
        // value throws ClassCastException whatever the id.
        List list = (List) obj;
        switch (id) {
            case 0:
                TeamVideosFragment.onVideosLoaded(fragment, list);
                return;
            case 1:
                TeamVideosFragment.onHighlightsLoaded(fragment, list);
                return;
            case 2:
                TeamVideosFragment.onTeamsLoaded(fragment, list);
                return;
            // Id 3 and any unmatched id go to onPagesLoaded.
            default:
                TeamVideosFragment.onPagesLoaded(fragment, list);
                return;
        }
    }
}
