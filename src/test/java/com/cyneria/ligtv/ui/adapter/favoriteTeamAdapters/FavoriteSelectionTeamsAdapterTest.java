/*
 * Checks the two selection modes of FavoriteSelectionTeamsAdapter on three made-up teams shown in
 * a RecyclerView that is not attached to any activity. Clicks on each row's team image drive the
 * adapter's selected list, and that list is compared with the adapter's own team entries.
 */
package com.cyneria.ligtv.ui.adapter.favoriteTeamAdapters;

import static com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The team picker's selection rule: my team (SINGLE) keeps one team, followed teams (MULTIPLE) toggle each.
 */
@RunWith(StubServerTestRunner.class)
public class FavoriteSelectionTeamsAdapterTest {

    @Test
    public void singleModeKeepsOnlyTheLastTappedTeamAndMultipleModeTogglesEach() {
        FavoriteSelectionTeamsAdapter single = adapter(FavoriteSelectionTeamsAdapter.SelectionMode.SINGLE);
        RecyclerView singleList = attach(single);
        row(singleList, 0).getBinding().ivTeam.performClick();
        row(singleList, 2).getBinding().ivTeam.performClick();
        // In SINGLE mode, tapping team 0 and then team 2 leaves only team 2 selected: [team 2].
        assertEquals(List.of(single.getTeamList().get(2)), single.getSelectedList());
        row(singleList, 2).getBinding().ivTeam.performClick();
        // Tapping the selected team again clears it, so single mode can end with nothing selected.
        assertTrue(single.getSelectedList().isEmpty());

        FavoriteSelectionTeamsAdapter multiple = adapter(FavoriteSelectionTeamsAdapter.SelectionMode.MULTIPLE);
        RecyclerView multipleList = attach(multiple);
        row(multipleList, 0).getBinding().ivTeam.performClick();
        row(multipleList, 2).getBinding().ivTeam.performClick();
        row(multipleList, 0).getBinding().ivTeam.performClick();
        // In MULTIPLE mode, tapping 0, then 2, then 0 again selects 0, adds 2 and removes 0, which
        // leaves [team 2].
        assertEquals(List.of(multiple.getTeamList().get(2)), multiple.getSelectedList());
    }

    private static FavoriteSelectionTeamsAdapter adapter(FavoriteSelectionTeamsAdapter.SelectionMode mode) {
        FavoriteSelectionTeamsAdapter adapter = new FavoriteSelectionTeamsAdapter(mode);
        // Three teams with ids 1 to 3, each named and slugged after its id and given a team
        // navigation target. The other constructor fields are null.
        List<TeamViewEntity> teams = new ArrayList<>();
        for (long id = 1; id <= 3; id++)
            teams.add(new TeamViewEntity(null, null, null, id, null, "Team " + id, null, "team-" + id, 1L, null,
                    new NavRequestCreator.TeamNavigation("team-" + id)));
        // The list is set before the adapter is attached to a RecyclerView.
        adapter.setTeamList(teams);
        return adapter;
    }

    private static RecyclerView attach(FavoriteSelectionTeamsAdapter adapter) {
        // The app theme is wrapped around the application context so that row layouts using theme
        // attributes can inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Ligtv);
        RecyclerView list = new RecyclerView(context);
        // Without a layout manager, the RecyclerView would create no rows.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
