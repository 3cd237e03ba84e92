/*
 * Implements Kotlin's no-argument Function0 so that one class can supply many unrelated values.
 * The case number given at construction picks, inside invoke(), which static helper to call or
 * which object to build. The result is typed Object, so each caller casts it to what its case
 * returns. invoke() keeps nothing between calls, so every call runs its case again.
 */
package com.cyneria.ligtv.base;

import com.cyneria.ligtv.ui.adapter.DataBoundViewHolder;
import com.cyneria.ligtv.ui.adapter.GrandAdapter;
import com.cyneria.ligtv.ui.fragment.goals.GoalsFragment;
import com.cyneria.ligtv.ui.fragment.streaming.StreamingDetailFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffFragment;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingFragment;
import com.cyneria.ligtv.utils.MoshiDateAdapter;
import com.cyneria.ligtv.utils.ToroPlayerHelper;
import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;

/** Shared value provider; caseId selects which value invoke() creates. */
public final class ProvidersFactory implements Function0 {
    /**
     * Fixed per instance. Values 0 to 11 select a named case, and any other value selects the
     * default.
     */
    public final int caseId;

    public ProvidersFactory(int i) {
        this.caseId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // A new, unconfigured builder is made on each call, so case 0 yields a distinct
                // Moshi instance every time invoke() runs.
                Moshi.Builder builder = new Moshi.Builder();
                return new Moshi(builder);
            case 1:
                return DataBoundViewHolder.AdViewHolder.getScreenWidth();
            case 2:
                return GrandAdapter.emptyDateCallback();
            case 3:
                return GoalsFragment.isOrganizationSelectionLocked();
            case 4:
                return StreamingDetailFragment.createStreamingTvGuideAdapter();
            case 5:
                return TeamStaffFragment.createLazyValue();
            case 6:
                return TeamStatisticsFragment.createLazyValue();
            case 7:
                return TournamentStandingFragment.createStandingTitleAdapter();
            case 8:
                return TournamentStandingFragment.isPreviousHidden();
            case 9:
                return MoshiDateAdapter.createFormat();
            case 10:
                return MoshiDateAdapter.createAlternativeFormat();
            case 11:
                return MoshiDateAdapter.createAlternativeFormat2();
            default:
                // Reached by 12 or any other value not listed above.
                return ToroPlayerHelper.createLayoutParams();
        }
    }
}
