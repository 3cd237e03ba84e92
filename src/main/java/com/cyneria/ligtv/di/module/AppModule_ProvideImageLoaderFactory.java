/*
 * Supplies the ImageLoader by delegating to AppModule.INSTANCE; the factory needs no dependencies,
 * so one stateless instance serves all callers.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.glide.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    @Override
    public ImageLoader get() {
        return provideImageLoader();
    }

    public static AppModule_ProvideImageLoaderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fails fast with a NullPointerException if the module returns null, so no null ImageLoader is
     * handed out through this path.
     */
    public static ImageLoader provideImageLoader() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageLoader());
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideImageLoaderFactory INSTANCE = new AppModule_ProvideImageLoaderFactory();
    }
}
