/*
 * Assembles the OkHttpClient.Builder for the token-carrying client from four interceptors and the
 * application Context. Its output is the builderProvider input of
 * NetworkModule_ProvideOkHttpClientFactory, whose client in turn feeds
 * NetworkModule_ProvideApiServiceFactory. The tokenless counterpart,
 * NetworkModule_ProvideTokenlessOkHttpBuilderFactory, takes only the header and logging
 * interceptors, so among these factories the TokenInterceptor and NoConnectionInterceptor are
 * passed only to this builder.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.cyneria.ligtv.network.interceptors.HeaderInterceptor;
import com.cyneria.ligtv.network.interceptors.NoConnectionInterceptor;
import com.cyneria.ligtv.network.interceptors.TokenInterceptor;
import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata({
    "com.cyneria.ligtv.di.qualifiers.WithTokenQualifier",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
    // Fed by NetworkModule_ProvideQueryIntercepterFactory, the HeaderInterceptor binding shown in
    // this package.
    private final Provider<HeaderInterceptor> headerInterceptorProvider;

    // Plain Interceptor type, matched to the unqualified binding such as the one from
    // NetworkModule_GetHttpLoggingInterceptorFactory.
    private final Provider<Interceptor> loggingInterceptorProvider;

    // Built from a TokenRepository by NetworkModule_ProvideTokenIntercepterFactory.
    private final Provider<TokenInterceptor> tokenInterceptorProvider;

    private final Provider<NoConnectionInterceptor> noConnectionInterceptorProvider;

    private final Provider<Context> contextProvider;

    public NetworkModule_ProvideOkHttpBuilderFactory(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<NoConnectionInterceptor> noConnectionInterceptorProvider, Provider<Context> contextProvider) {
        this.headerInterceptorProvider = headerInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.noConnectionInterceptorProvider = noConnectionInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        // Resolves all five providers in parameter order before calling the module; the order in
        // which interceptors land on the builder is decided inside NetworkModule, not here.
        return provideOkHttpBuilder(headerInterceptorProvider.get(), loggingInterceptorProvider.get(), tokenInterceptorProvider.get(), noConnectionInterceptorProvider.get(), contextProvider.get());
    }

    public static NetworkModule_ProvideOkHttpBuilderFactory create(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<Interceptor> loggingInterceptorProvider, Provider<TokenInterceptor> tokenInterceptorProvider, Provider<NoConnectionInterceptor> noConnectionInterceptorProvider, Provider<Context> contextProvider) {
        return new NetworkModule_ProvideOkHttpBuilderFactory(headerInterceptorProvider, loggingInterceptorProvider, tokenInterceptorProvider, noConnectionInterceptorProvider, contextProvider);
    }

    // Returns a builder, not a client, so NetworkModule_ProvideOkHttpClientFactory performs the
    // build step; a null builder fails with a NullPointerException.
    public static OkHttpClient.Builder provideOkHttpBuilder(HeaderInterceptor headerInterceptor, Interceptor loggingInterceptor, TokenInterceptor tokenInterceptor, NoConnectionInterceptor noConnectionInterceptor, Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpBuilder(headerInterceptor, loggingInterceptor, tokenInterceptor, noConnectionInterceptor, context));
    }
}
