/*
 * Turns the WithTokenQualifier OkHttpClient.Builder into the OkHttpClient of the same qualifier,
 * which NetworkModule_ProvideApiServiceFactory then takes as its client.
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
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.WithTokenQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Holds a provider of the builder; since the builder factory itself does no caching, each
     * get() here may receive a newly assembled builder unless the caller scopes it.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;

    public NetworkModule_ProvideOkHttpClientFactory(Provider<OkHttpClient.Builder> builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(builderProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(Provider<OkHttpClient.Builder> builderProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(builderProvider);
    }

    /**
     * The build step runs inside NetworkModule; a null client is rejected with a
     * NullPointerException.
     */
    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(builder));
    }
}
