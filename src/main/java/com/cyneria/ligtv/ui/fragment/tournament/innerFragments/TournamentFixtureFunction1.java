/*
 * Routes one callback argument to one of five static handlers on a TournamentFixtureFragment,
 * chosen by the classId given at construction. The argument is cast to the type that handler
 * expects, so whoever builds an instance must pair each id with the matching argument type.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.navigation.NavDeepLinkRequest;

import com.cyneria.ligtv.entity.base.DataHolder;

import kotlin.jvm.functions.Function1;

// Shared Function1 for TournamentFixtureFragment; classId selects the handler the argument goes to.
public final class TournamentFixtureFunction1 implements Function1 {
    public final int classId;
    public final TournamentFixtureFragment fragment;

    public TournamentFixtureFunction1(TournamentFixtureFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        // Cases 0 and 2 expect a String, case 1 a NavDeepLinkRequest, and case 3 and any unlisted
        // id a DataHolder. Any other type throws ClassCastException at the cast, before the
        // handler runs.
        switch (this.classId) {
            case 0:
                return TournamentFixtureFragment.onFixtureUrlClicked(this.fragment, (String) it);
            case 1:
                return TournamentFixtureFragment.onDeepLinkRequested(this.fragment, (NavDeepLinkRequest) it);
            case 2:
                return TournamentFixtureFragment.onFixtureLinkClicked(this.fragment, (String) it);
            case 3:
                return TournamentFixtureFragment.onOrganizationLoaded(this.fragment, (DataHolder) it);
            default:
                return TournamentFixtureFragment.onFormulaFixtureLoaded(this.fragment, (DataHolder) it);
        }
    }
}
