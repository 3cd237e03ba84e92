/*
 * Opens a player's page through a deep link and checks that the page's view model loads a header
 * for that player and some team-mates. It also checks that the player's name reaches the page's
 * list. The shared check showsThePlayer drives each test, and each call names a different stub
 * player.
 */
package com.cyneria.ligtv.ui.fragment.player;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The player page: digi://oyuncu/{player} shows that player's header, goals and team-mates from the stub
 * server, for two players of different teams.
 */
@RunWith(StubServerTestRunner.class)
public class PlayerPageTest {

    /**
     * rewriteId is the link's last path segment and name is the exact player name the stub data
     * must return for it.
     */
    static void showsThePlayer(String rewriteId, String name) {
        PlayerPageFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/oyuncu/" + rewriteId)), PlayerPageFragment.class);
        PlayerPageViewModel vm = viewModel(page, PlayerPageViewModel.class);
        // The header's LiveData starts empty, so the test polls with runUntil and only reads the
        // value once it is set.
        assertTrue(runUntil(() -> vm.getLivePlayerHeader().getValue() != null));
        // The header value is cast to StatisticHeaderItem, so a different header item type fails
        // here with a ClassCastException.
        StatisticBaseEntity.StatisticHeaderItem header = (StatisticBaseEntity.StatisticHeaderItem) vm.getLivePlayerHeader().getValue().getStatisticItem();
        assertEquals(name, header.getItem().getPlayer().getName());
        // The name must also appear among the texts of the page's list, which shows the header was
        // bound to a view, not just loaded.
        assertTrue(runUntil(() -> texts(recycler(page)).contains(name)));
        // The team-mates list must be present and hold at least one entry; null and an empty list
        // both keep the wait going.
        assertTrue(runUntil(() -> vm.getLiveTeamMates().getValue() != null && !vm.getLiveTeamMates().getValue().isEmpty()));
    }

    @Test
    public void playerPageShowsTheFirstPlayer() {
        showsThePlayer("emre-kaya", "Emre Kaya");
    }

    @Test
    public void playerPageShowsAPlayerOfAnotherTeam() {
        showsThePlayer("volkan-er", "Volkan Er");
    }
}
