/*
 * Forwards one-argument Kotlin function calls to the video and gallery page fragment. Ids 0 and 1
 * reach the loaded handlers for videos and galleries, ids 2 and 3 reach the more-loaded handlers,
 * and each casts the argument to List and returns the handler's result.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VideoAndGalleryPageCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int callbackId;
    public final VideoAndGalleryPageFragment fragment;

    public VideoAndGalleryPageCallback(VideoAndGalleryPageFragment videoAndGalleryPageFragment, int i) {
        this.callbackId = i;
        this.fragment = videoAndGalleryPageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.callbackId) {
            case 0:
                return VideoAndGalleryPageFragment.onVideosLoaded(this.fragment, (List) obj);
            case 1:
                return VideoAndGalleryPageFragment.onGalleriesLoaded(this.fragment, (List) obj);
            case 2:
                return VideoAndGalleryPageFragment.onMoreVideosLoaded(this.fragment, (List) obj);
            // Any id other than 0 to 2, including negative ones, reaches the more-galleries
            // handler.
            default:
                return VideoAndGalleryPageFragment.onMoreGalleriesLoaded(this.fragment, (List) obj);
        }
    }
}
