/*
 * Opens the goals page for the super-lig league by deep link, waits on GoalsViewModel for the
 * round's events and the page title, then presses play on the first event that has a highlight URL
 * and checks that the page's player holds that URL and is set to play.
 */
package com.cyneria.ligtv.ui.fragment.goals;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.Player;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.viewEntity.GoalEventViewEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The goals page: digi://mac-ozetleri/{league} lists the round's matches with their goals; pressing
 * play on a match opens the full-screen player prepared with that match's highlight URL.
 */
@RunWith(StubServerTestRunner.class)
public class GoalsFragmentTest {

    @Test
    public void showsTheRoundAndPlaysTheHighlight() {
        GoalsFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/mac-ozetleri/super-lig")), GoalsFragment.class);
        GoalsViewModel vm = viewModel(page, GoalsViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveGoalEvents().getValue() != null && !vm.getLiveGoalEvents().getValue().getEvents().isEmpty()));
        assertEquals("Süper Lig", vm.getLivePageTitle().getValue());

        List<GoalEventViewEntity> events = vm.getLiveGoalEvents().getValue().getEvents();
        int position = 0;
        while (events.get(position).getHighlightVideoUrl() == null) position++;
        // The adapter position is taken to be the event's index in the view model list.
        recycler(page).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();

        Player player = page.getPlayerView().getLocalPlayerView().getPlayer();
        // localConfiguration carries the URI the media item was built from, so it must equal the
        // event's parsed highlight URL.
        assertEquals(Uri.parse(events.get(position).getHighlightVideoUrl()), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
    }
}
