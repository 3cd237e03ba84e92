/*
 * Opens goal of the week with a ContentInfo path naming goal 9003, checks through
 * GoalsOfWeekViewModel that the list is the header plus ranked goals, then votes twice. The first
 * vote must succeed and switch the rows from the vote button to results; the second must come back
 * as an error carrying status 409.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.base.DataHolder;
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntity;
import com.cyneria.ligtv.entity.viewEntity.GoalOfWeekViewEntityType;
import com.cyneria.ligtv.testing.StubServerTestRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Goal of the week: the header shows the selected goal, the goals are ranked by votes; a vote is taken
 * once, then every row shows results instead of the vote button, and a second vote is refused.
 */
@RunWith(StubServerTestRunner.class)
public class GoalsOfWeekFragmentTest {

    @Test
    public void votesOnceAndRefusesTheSecondVote() {
        // The query value 9003 selects the goal the header shows, as the header id check below
        // confirms.
        GoalsOfWeekFragment page = open(new Intent(Intent.ACTION_MAIN).putExtra("ContentInfo", "/haftanin-golu?q=9003"), GoalsOfWeekFragment.class);
        GoalsOfWeekViewModel vm = viewModel(page, GoalsOfWeekViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveResponse().getValue() != null));
        List<GoalOfWeekViewEntity> items = vm.getLiveResponse().getValue();
        assertEquals(GoalOfWeekViewEntityType.TYPE_HEADER, items.get(0).getType());
        assertEquals(Long.valueOf(9003), items.get(0).getId());
        // Five items: the header at index 0 and four goal rows, the first of which is 9002.
        assertEquals(5, items.size());
        assertEquals(Long.valueOf(9002), items.get(1).getId());
        assertFalse(items.get(1).isClientVoted());
        // Child 1 on screen is the first goal row, just under the header.
        assertEquals(View.VISIBLE, recycler(page).getChildAt(1).findViewById(R.id.button).getVisibility());

        vm.postVote(9001L);
        assertTrue(runUntil(() -> vm.getLiveVoteResponse().getValue() instanceof DataHolder.Success
                && vm.getLiveResponse().getValue().get(1).isClientVoted()));
        // Waits for the re-bound row to hide its vote button.
        assertTrue(runUntil(() -> recycler(page).getChildAt(1).findViewById(R.id.button).getVisibility() == View.GONE));

        vm.postVote(9002L);
        assertTrue(runUntil(() -> vm.getLiveVoteResponse().getValue() instanceof DataHolder.Error));
        // The refused vote reaches the view model as a DataHolder.Error with HTTP code 409.
        assertEquals(Integer.valueOf(409), ((DataHolder.Error) vm.getLiveVoteResponse().getValue()).getCode());
    }
}
