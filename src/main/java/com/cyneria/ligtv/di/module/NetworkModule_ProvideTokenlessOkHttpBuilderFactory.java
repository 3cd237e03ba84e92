/*
 * Assembles the OkHttpClient.Builder tagged TokenlessQualifier from only the HeaderInterceptor and
 * the logging Interceptor. Unlike NetworkModule_ProvideOkHttpBuilderFactory it takes no
 * TokenInterceptor, NoConnectionInterceptor or Context, and its builder becomes the client of
 * NetworkModule_ProvideTokenlessOkHttpClientFactory, which serves TokenApi.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.cyneria.ligtv.network.interceptors.HeaderInterceptor;
import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.TokenlessQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenlessOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    /**
     * The same HeaderInterceptor binding the token builder uses.
     */
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    /**
     * Unqualified Interceptor, the type NetworkModule_GetHttpLoggingInterceptorFactory supplies.
     */
    private final Provider<Interceptor> loggingInterceptorProvider;

    public NetworkModule_ProvideTokenlessOkHttpBuilderFactory(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider) {
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // The header provider is resolved before the logging one; the order they are added to the
        // builder is set inside NetworkModule.
        return provideTokenlessOkHttpBuilder(headerInterceptorProvider.get(), loggingInterceptorProvider.get());
    }

    public static NetworkModule_ProvideTokenlessOkHttpBuilderFactory create(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider) {
        return new NetworkModule_ProvideTokenlessOkHttpBuilderFactory(headerInterceptorProvider, loggingInterceptorProvider);
    }

    public static OkHttpClient.Builder provideTokenlessOkHttpBuilder(HeaderInterceptor headerInterceptor, Interceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenlessOkHttpBuilder(headerInterceptor, loggingInterceptor));
    }
}
