package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_GetHttpLoggingInterceptorFactory implements Factory<Interceptor> {
    @Override
    public final Interceptor get() {
        // Typed as the plain Interceptor interface, so callers see only intercept(). Each get()
        // asks NetworkModule for it anew.
        Interceptor instance = NetworkModule.INSTANCE.getHttpLoggingInterceptor();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
