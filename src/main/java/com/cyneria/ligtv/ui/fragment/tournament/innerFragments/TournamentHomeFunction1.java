/*
 * Forwards a loaded value to one of two static handlers on a TournamentHomeFragment, chosen by the
 * classId stored at construction.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared Function1 for TournamentHomeFragment; classId selects the handler the argument goes to.
public final class TournamentHomeFunction1 implements Function1 {
    public final int classId;
    public final TournamentHomeFragment fragment;

    public TournamentHomeFunction1(TournamentHomeFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only id 0 expects a MainPageViewEntity. Every other id casts the argument to a raw List,
        // so a mismatched id and value ends in ClassCastException.
        switch (this.classId) {
            case 0:
                return TournamentHomeFragment.onMainPageLoaded(this.fragment, (MainPageViewEntity) obj);
            default:
                return TournamentHomeFragment.onOrganizationsLoaded(this.fragment, (List) obj);
        }
    }
}
