/*
 * Binds a TeamHomeFragment and a selector id into a one-argument Kotlin function that casts its
 * argument and forwards it to a fragment callback.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import com.cyneria.ligtv.entity.viewEntity.MainPageViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by id.
public final class TeamHomeFunction1 implements Function1 {
    public final int id;
    public final TeamHomeFragment fragment;

    public TeamHomeFunction1(TeamHomeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        TeamHomeFragment fragment = this.fragment;
        // Only id 0 takes a MainPageViewEntity. Every other id casts to a raw List, so any List
        // passes whatever its element type.
        switch (id) {
            case 0:
                return TeamHomeFragment.onMainPageLoaded(fragment, (MainPageViewEntity) obj);
            default:
                return TeamHomeFragment.onItemsLoaded(fragment, (List) obj);
        }
    }
}
