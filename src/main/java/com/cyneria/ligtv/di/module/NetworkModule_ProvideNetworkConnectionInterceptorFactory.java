package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.NoConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NoConnectionInterceptor> {
    @Override
    public final NoConnectionInterceptor get() {
        throw null;
    }
}
