package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.utils.AdJsonHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAdJsonHolderFactory implements Factory<AdJsonHolder> {
    @Override
    public final AdJsonHolder get() {
        // Each get() asks AppModule again and stores nothing, so whether one holder gets reused is
        // decided inside AppModule.
        AdJsonHolder instance = AppModule.INSTANCE.provideAdJsonHolder();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
