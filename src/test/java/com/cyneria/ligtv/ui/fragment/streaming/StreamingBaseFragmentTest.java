/*
 * Opens the TV guide and the live-broadcast page through deep links and checks what their view
 * models and views show. For the guide, it checks the channel strip and the seven weekday menu
 * entries. It then asks for today's programme and checks the first row drawn by a day page nested
 * in the guide fragment. The broadcast test only waits for the stream and related news to arrive.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageFragment;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The TV guide: the channel strip from the streaming layout, seven weekday pages, and a day's programme
 * per channel; the live-broadcast page shows its stream and programmes.
 */
@RunWith(StubServerTestRunner.class)
public class StreamingBaseFragmentTest {

    @Test
    public void tvGuideShowsChannelsAndTheDaysProgramme() {
        StreamingBaseFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/tv-rehberi")), StreamingBaseFragment.class);
        StreamingBaseViewModel vm = viewModel(page, StreamingBaseViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveChannels().getValue() != null));
        // The stub layout holds three channels, and the first channel starts out selected.
        assertEquals(3, vm.getLiveChannels().getValue().size());
        assertTrue(vm.getLiveChannels().getValue().get(0).isSelected());
        // There is one menu entry for each of the seven weekday pages.
        assertEquals(7, vm.getLiveMenuList().getValue().size());

        // The pattern writes month and day without leading zeros, and Locale.ROOT keeps the digits
        // and format independent of the device locale.
        String today = new SimpleDateFormat("yyyy-M-d", Locale.ROOT).format(new Date());
        vm.getTvGuideContent(today, 2);
        // getTvGuideContent fills its LiveData later, so the test polls for it before reading the
        // guide list.
        assertTrue(runUntil(() -> vm.getLiveTVGuideContent().getValue() != null));
        assertTrue(vm.getLiveTVGuideContent().getValue().getListTvGuides().size() > 0);

        // A day's page shows the channel's programme as rows: the time in tvGuideTime, the name in tvTitle.
        View[] row = new View[1];
        // The day pages are child fragments of the guide. The loop takes the first
        // StreamingDetailFragment whose view exists and whose list has drawn a row, and stores
        // that row in the one-element array because a lambda cannot assign a local.
        assertTrue(runUntil(() -> {
            for (Fragment day : page.getChildFragmentManager().getFragments()) {
                if (day instanceof StreamingDetailFragment && day.getView() != null && recycler(day).getChildCount() > 0) {
                    row[0] = recycler(day).getChildAt(0);
                    return true;
                }
            }
            return false;
        }));
        String time = ((TextView) row[0].findViewById(R.id.tvGuideTime)).getText().toString();
        String name = ((TextView) row[0].findViewById(R.id.tvTitle)).getText().toString();
        // The time cell must read as two digits, a colon and two digits.
        assertTrue("tvGuideTime shows " + time, time.matches("\\d{2}:\\d{2}"));
        // The title cell must not be empty and must not look like a time, which catches the time
        // and title being bound to the wrong views.
        assertTrue("tvTitle shows " + name, !name.isEmpty() && !name.matches("\\d{2}:\\d{2}"));
    }

    @Test
    public void liveBroadcastPageShowsStreamAndProgrammes() {
        YoutubeBroadcastPageFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/yayin-akisi")), YoutubeBroadcastPageFragment.class);
        YoutubeBroadcastPageViewModel vm = viewModel(page, YoutubeBroadcastPageViewModel.class);
        // Both the broadcast and the related news must be set before the wait ends.
        assertTrue(runUntil(() -> vm.getLiveBroadcast().getValue() != null && vm.getLiveRelatedNews().getValue() != null));
    }
}
