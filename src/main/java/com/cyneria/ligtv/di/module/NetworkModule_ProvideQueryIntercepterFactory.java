package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideQueryIntercepterFactory implements Factory<HeaderInterceptor> {
    @Override
    public final HeaderInterceptor get() {
        HeaderInterceptor instance = NetworkModule.INSTANCE.provideQueryIntercepter();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
