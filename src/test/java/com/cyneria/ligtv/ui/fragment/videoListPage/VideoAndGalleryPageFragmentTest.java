/*
 * Opens the videos-and-galleries page through its deep link, takes the page's view model and waits
 * until both of its live lists are filled. It then checks the gallery row types and the ad at the
 * head of the video lists, and asks for a second gallery page on the separate load-more list.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.types;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.testing.StubServerTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The videos-and-galleries page: video lists and galleries from the stub server, an ad before every
 * sixth entry, the first gallery large; a second page asked for both lists appends nothing once the data ends.
 */
@RunWith(StubServerTestRunner.class)
public class VideoAndGalleryPageFragmentTest {

    @Test
    public void pageShowsVideoListsAndGalleriesWithAdsAndStopsAtTheLastPage() {
        VideoAndGalleryPageFragment page = open(new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/video-galeri")), VideoAndGalleryPageFragment.class);
        VideoAndGalleryPageViewModel vm = viewModel(page, VideoAndGalleryPageViewModel.class);
        // The two lists are separate live values, so the wait covers both before any assertion
        // reads them; runUntil gives false if neither arrives in time, failing here rather than
        // with a null below.
        assertTrue(runUntil(() -> vm.getLiveVideoListEntities().getValue() != null && vm.getLivePhotoGalleryEntities().getValue() != null));

        // The string pins count and order: one AD, then one GRAND_HORIZONTAL_IMAGE for the first
        // gallery, then four GRAND_BASIC rows, six rows in all.
        assertEquals("[AD, GRAND_HORIZONTAL_IMAGE, GRAND_BASIC, GRAND_BASIC, GRAND_BASIC, GRAND_BASIC]",
                types(vm.getLivePhotoGalleryEntities().getValue()).toString());
        assertEquals(GrandItemType.AD, vm.getLiveVideoListEntities().getValue().get(0).getType());
        assertTrue(vm.getLiveVideoListEntities().getValue().size() > 1);

        // The result of this call lands on getLivePhotoGalleryEntitiesForLoadMore, not on the
        // first gallery list, so the checks above stay unaffected.
        vm.loadItemsForGallery(2, true);
        assertTrue(runUntil(() -> vm.getLivePhotoGalleryEntitiesForLoadMore().getValue() != null));
        // The wait above ends on any non-null value, so only a size of 0 marks the end of the
        // data; a null would still mean no answer yet.
        assertEquals(0, vm.getLivePhotoGalleryEntitiesForLoadMore().getValue().size());
    }
}
