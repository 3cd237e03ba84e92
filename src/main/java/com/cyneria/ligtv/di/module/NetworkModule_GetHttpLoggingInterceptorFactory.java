/*
 * Supplies the unqualified okhttp3 Interceptor from NetworkModule.INSTANCE; both OkHttpClient
 * builder factories in this package take an Interceptor provider, which this binding can satisfy.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_GetHttpLoggingInterceptorFactory implements Factory<Interceptor> {
    @Override
    public Interceptor get() {
        return getHttpLoggingInterceptor();
    }

    public static NetworkModule_GetHttpLoggingInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * No caching happens here: each call runs the module method again, and a null interceptor
     * becomes a NullPointerException before any builder sees it.
     */
    public static Interceptor getHttpLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.getHttpLoggingInterceptor());
    }

    public static final class InstanceHolder {
        private static final NetworkModule_GetHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_GetHttpLoggingInterceptorFactory();
    }
}
