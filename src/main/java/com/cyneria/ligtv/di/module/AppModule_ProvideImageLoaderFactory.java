package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.glide.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    @Override
    public final ImageLoader get() {
        // The loader comes straight from the AppModule object. This factory adds no scope, so each
        // get() repeats the call.
        ImageLoader instance = AppModule.INSTANCE.provideImageLoader();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
