/*
 * Registers the video and gallery page view model with Hilt's view model support through two
 * modules installed in ActivityRetainedComponent. One binds the class into the map of ViewModel
 * providers. The other adds its class key to the key set marking it as a Hilt view model. Both use
 * the same lazy class key so the two entries line up.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = VideoAndGalleryPageViewModel.class)
public final class VideoAndGalleryPageViewModel_HiltModules {

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @HiltViewModelMap
        @IntoMap
        @LazyClassKey(VideoAndGalleryPageViewModel.class)
        public abstract ViewModel binds(VideoAndGalleryPageViewModel videoAndGalleryPageViewModel);
    }

    @InstallIn({ActivityRetainedComponent.class})
    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoMap
        @HiltViewModelMap.KeySet
        @LazyClassKey(VideoAndGalleryPageViewModel.class)
        public static boolean provide() {
            // The value carries no meaning; the entry's key is what records the view model.
            return true;
        }

        private KeyModule() {
        }
    }

    private VideoAndGalleryPageViewModel_HiltModules() {
    }
}
