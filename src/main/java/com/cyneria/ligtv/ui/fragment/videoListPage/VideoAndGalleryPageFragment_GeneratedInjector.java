/*
 * Declares the Hilt entry point, installed into FragmentComponent, through which that component
 * injects the video and gallery page fragment's members.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = VideoAndGalleryPageFragment.class)
@GeneratedEntryPoint
public interface VideoAndGalleryPageFragment_GeneratedInjector {
    void injectVideoAndGalleryPageFragment(VideoAndGalleryPageFragment videoAndGalleryPageFragment);
}
