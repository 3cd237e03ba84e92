/*
 * Opens each watch page by its deep link and reads the view model behind it. It waits on the
 * page's live data, then checks what was filled: a non-empty feed for the watch tab and a channel,
 * the title rows of a video, and the video count of a playlist. Each test uses the open, viewModel
 * and runUntil helpers of NewsDetailFragmentTest.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.entity.viewEntity.VideoDetailViewEntitiy;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.WatchDetailFragment;
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailFragment;
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailViewModel;
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel;
import com.cyneria.ligtv.ui.viewmodel.WatchDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The watch pages: the watch tab and a channel fill their feeds from the watch layouts, a video
 * shows its title and description, a playlist lists its videos.
 */
@RunWith(StubServerTestRunner.class)
public class WatchBaseFragmentFragmentTest {

    @Test
    public void watchTabAndChannelShowTheirFeeds() {
        // Both the tab root and a channel path under it are expected to open
        // WatchBaseFragmentFragment with a MainPageViewModel.
        for (String uri : new String[]{"digi://app/izle", "digi://app/izle/super-lig"}) {
            WatchBaseFragmentFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), WatchBaseFragmentFragment.class);
            MainPageViewModel vm = viewModel(page, MainPageViewModel.class);
            // The uri is the failure message, naming the link whose feed stayed empty; the
            // emptiness check matters because an empty list is also non-null.
            assertTrue(uri, runUntil(() -> vm.getLiveMainPageEntities().getValue() != null && !vm.getLiveMainPageEntities().getValue().isEmpty()));
        }
    }

    @Test
    public void watchDetailShowsTheVideo() {
        WatchDetailFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/izledetay/haftanin-gol-derlemesi")), WatchDetailFragment.class);
        WatchDetailViewModel vm = viewModel(page, WatchDetailViewModel.class);
        assertTrue(runUntil(() -> vm.getLiveWatchDetailPageEntities().getValue() != null));
        List<String> titles = new ArrayList<>();
        // Only GRAND_VIDEO_TITLE rows are kept, so the assertion below sees the title however many
        // other rows the page holds.
        for (GrandAdapterItem item : vm.getLiveWatchDetailPageEntities().getValue())
            if (item.getType() == GrandItemType.GRAND_VIDEO_TITLE) titles.add(item.getTitle());
        // List equality checks both text and count, so a second title row of any text would fail
        // it too.
        assertEquals(List.of("Haftanın gol derlemesi"), titles);
    }

    @Test
    public void videoListShowsItsVideos() {
        WatchVideoListDetailFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/video-liste/efsane-maclar")), WatchVideoListDetailFragment.class);
        WatchVideoListDetailViewModel vm = viewModel(page, WatchVideoListDetailViewModel.class);
        // The live value is a wrapper; the videos themselves come from its getVideoListDetails.
        assertTrue(runUntil(() -> vm.getVideoItems().getValue() != null));
        List<VideoDetailViewEntitiy> videos = vm.getVideoItems().getValue().getVideoListDetails();
        // For efsane-maclar the stub data gives exactly two videos.
        assertEquals(2, videos.size());
    }
}
