/*
 * Wraps a TeamVideosFragment and a selector id as a no-argument Kotlin function. Its invoke calls
 * one static fragment helper and returns its result.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamVideosFunction0 implements Function0 {
    public final int id;
    public final TeamVideosFragment fragment;

    public TeamVideosFunction0(TeamVideosFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        TeamVideosFragment fragment = this.fragment;
        // Ids 0 to 2 are explicit. Id 3 and any other value fall through to observeVideos.
        switch (id) {
            case 0:
                return TeamVideosFragment.adapterDelegate(fragment);
            case 1:
                return TeamVideosFragment.argTeamIdDelegate(fragment);
            case 2:
                return TeamVideosFragment.argTeamNameDelegate(fragment);
            default:
                return TeamVideosFragment.observeVideos(fragment);
        }
    }
}
