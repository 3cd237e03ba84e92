package com.cyneria.ligtv.ui.fragment.streaming;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageFragment;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The TV guide (V7): the channel strip from the streaming layout, seven weekday pages, and a day's programme
 * per channel; the live-broadcast page (V8) shows its stream and programmes.
 */
@RunWith(StubServerTestRunner.class)
public class StreamingBaseFragmentTest {

    @Test
    public void tvGuideShowsChannelsAndTheDaysProgramme() {
        StreamingBaseFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/tv-rehberi")), StreamingBaseFragment.class);
        StreamingBaseViewModel vm = viewModel(page, StreamingBaseViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveChannels().getValue() != null));
        assertEquals(3, vm.getLiveChannels().getValue().size());
        assertTrue(vm.getLiveChannels().getValue().get(0).isSelected());
        assertEquals(7, vm.getLiveMenuList().getValue().size());

        String today = new SimpleDateFormat("yyyy-M-d", Locale.ROOT).format(new Date());
        vm.getTvGuideContent(today, 2);
        assertTrue(runUntil(() -> vm.getLiveTVGuideContent().getValue() != null));
        assertTrue(vm.getLiveTVGuideContent().getValue().getListTvGuides().size() > 0);
    }

    @Test
    public void liveBroadcastPageShowsStreamAndProgrammes() {
        YoutubeBroadcastPageFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/yayin-akisi")), YoutubeBroadcastPageFragment.class);
        YoutubeBroadcastPageViewModel vm = viewModel(page, YoutubeBroadcastPageViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveBroadcast().getValue() != null && vm.getLiveRelatedNews().getValue() != null));
    }
}
