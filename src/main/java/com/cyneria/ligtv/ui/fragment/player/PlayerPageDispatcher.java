/*
 * Adapts twelve static handlers of PlayerPageFragment to Kotlin's one-argument function type, so
 * one class can serve as any of these callbacks wherever a Function1 is expected. Each instance
 * pairs a fragment with an integer fixed at construction. invoke uses that integer to pick the
 * handler, casts the single argument to the type that handler takes, and returns the handler's
 * result unchanged.
 */
package com.cyneria.ligtv.ui.fragment.player;

import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.entity.viewEntity.player.PlayerAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.player.PlayerMasterTabsEnum;
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

/* Routes a callback to the PlayerPageFragment handler selected by functionId. */
public final class PlayerPageDispatcher implements Function1 {
    /**
     * Values 0 to 10 each pick their own handler, and every other value, negative ones included,
     * falls through to updateTeamMates.
     */
    public final int functionId;
    /**
     * Passed as the first argument to every handler, so each call acts on this fragment instance.
     */
    public final PlayerPageFragment fragment;

    public PlayerPageDispatcher(PlayerPageFragment playerPageFragment, int functionId) {
        this.functionId = functionId;
        this.fragment = playerPageFragment;
    }

    /**
     * Function1 is used raw here, so the argument arrives as Object. If it is not of the type the
     * chosen case casts to, the cast throws ClassCastException before the handler runs, while a
     * null argument passes the cast and reaches the handler as null.
     */
    @Override
    public final Object invoke(Object obj) {
        Object showMateChooser;
        Object updateHeader;
        Object updateStatistics;
        Object selectMasterTab;
        Object navigateToTeamMate;
        Object selectSubTab;
        Object refreshStatisticTabs;
        Object updateMasterTabs;
        Object updateGoalEvents;
        Object updateOrganization;
        Object updateTeamMates;
        Object updateProfile;
        // Example: with functionId 3 and the argument Integer 2, case 3 returns
        // selectSubTab(fragment, 2); with functionId 12 the default branch casts the argument to
        // List.
        switch (this.functionId) {
            case 0:
                showMateChooser = PlayerPageFragment.showMateChooser(this.fragment, (List) obj);
                return showMateChooser;
            case 1:
                selectMasterTab = PlayerPageFragment.selectMasterTab(this.fragment, (PlayerMasterTabsEnum) obj);
                return selectMasterTab;
            case 2:
                navigateToTeamMate = PlayerPageFragment.navigateToTeamMate(this.fragment, (NavRequestCreator) obj);
                return navigateToTeamMate;
            case 3:
                selectSubTab = PlayerPageFragment.selectSubTab(this.fragment, (Integer) obj);
                return selectSubTab;
            case 4:
                updateHeader = PlayerPageFragment.updateHeader(this.fragment, (PlayerAdapterItem) obj);
                return updateHeader;
            case 5:
                updateProfile = PlayerPageFragment.updateProfile(this.fragment, (List) obj);
                return updateProfile;
            case 6:
                updateOrganization = PlayerPageFragment.updateOrganization(this.fragment, (StatisticBaseEntity.StatisticOrganizationItem) obj);
                return updateOrganization;
            case 7:
                refreshStatisticTabs = PlayerPageFragment.refreshStatisticTabs(this.fragment, (PlayerAdapterItem) obj);
                return refreshStatisticTabs;
            case 8:
                updateStatistics = PlayerPageFragment.updateStatistics(this.fragment, (List) obj);
                return updateStatistics;
            case 9:
                updateMasterTabs = PlayerPageFragment.updateMasterTabs(this.fragment, (PlayerAdapterItem) obj);
                return updateMasterTabs;
            case 10:
                updateGoalEvents = PlayerPageFragment.updateGoalEvents(this.fragment, (List) obj);
                return updateGoalEvents;
            // Taken for 11 and for any value outside 0 to 10.
            default:
                updateTeamMates = PlayerPageFragment.updateTeamMates(this.fragment, (List) obj);
                return updateTeamMates;
        }
    }
}
