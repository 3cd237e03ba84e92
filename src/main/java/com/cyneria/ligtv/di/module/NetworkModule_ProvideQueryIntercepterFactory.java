/*
 * Supplies the HeaderInterceptor from NetworkModule.INSTANCE with no inputs; both the token and
 * tokenless OkHttpClient builder factories take it, so it is the one interceptor type shared by
 * both client chains.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.HeaderInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideQueryIntercepterFactory implements Factory<HeaderInterceptor> {
    @Override
    public HeaderInterceptor get() {
        return provideQueryIntercepter();
    }

    public static NetworkModule_ProvideQueryIntercepterFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null result becomes a NullPointerException here; the nested holder keeps one shared
     * factory.
     */
    public static HeaderInterceptor provideQueryIntercepter() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideQueryIntercepter());
    }

    public static final class InstanceHolder {
        private static final NetworkModule_ProvideQueryIntercepterFactory INSTANCE = new NetworkModule_ProvideQueryIntercepterFactory();
    }
}
