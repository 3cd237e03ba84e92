package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.TokenInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideTokenIntercepterFactory implements Factory<TokenInterceptor> {
    @Override
    public final TokenInterceptor get() {
        throw null;
    }
}
