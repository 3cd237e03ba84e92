/*
 * Dagger factory for the key-set entry. It has no dependencies, so one shared instance from the
 * holder class is returned by create. get wraps the module's constant boolean in a Boolean.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VideoAndGalleryPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static VideoAndGalleryPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return VideoAndGalleryPageViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Keeping the instance in a nested class defers its creation until create first touches it,
     * per Java class initialization rules.
     */
    public static final class InstanceHolder {
        private static final VideoAndGalleryPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoAndGalleryPageViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
