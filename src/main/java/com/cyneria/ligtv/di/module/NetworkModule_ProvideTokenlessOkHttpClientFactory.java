/*
 * Turns the TokenlessQualifier builder into the tokenless OkHttpClient, which
 * NetworkModule_ProvideTokenServiceFactory takes for TokenApi.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.TokenlessQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenlessOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Resolved only in get(), and the tokenless builder it yields takes neither a TokenRepository
     * nor a TokenInterceptor, so building this client pulls in neither.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;

    public NetworkModule_ProvideTokenlessOkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideTokenlessOkHttpClient(builderProvider.get());
    }

    public static NetworkModule_ProvideTokenlessOkHttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider) {
        return new NetworkModule_ProvideTokenlessOkHttpClientFactory(builderProvider);
    }

    /**
     * The build step is inside NetworkModule; a null client fails here with a NullPointerException
     * instead of reaching TokenApi construction.
     */
    public static OkHttpClient provideTokenlessOkHttpClient(OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenlessOkHttpClient(builder));
    }
}
