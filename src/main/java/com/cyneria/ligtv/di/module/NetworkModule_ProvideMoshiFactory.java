package com.cyneria.ligtv.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
    @Override
    public final Moshi get() {
        // Each get() calls the NetworkModule object and this class caches nothing, so sharing one
        // Moshi depends on NetworkModule.
        Moshi instance = NetworkModule.INSTANCE.provideMoshi();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
