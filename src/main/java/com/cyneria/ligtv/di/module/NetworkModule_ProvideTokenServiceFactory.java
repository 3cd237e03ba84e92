/*
 * Builds the TokenApi service from the OkHttpClient tagged TokenlessQualifier, the URL tagged
 * BaseUrlTokenQualifier and the shared MoshiConverterFactory. It mirrors
 * NetworkModule_ProvideApiServiceFactory but draws on the tokenless client from
 * NetworkModule_ProvideTokenlessOkHttpClientFactory, whose builder takes no TokenInterceptor, and
 * on the token base URL from AppModule_ProvideTokenBaseUrlFactory.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.TokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.converter.moshi.MoshiConverterFactory;

@DaggerGenerated
@QualifierMetadata({
    "com.cyneria.ligtv.di.qualifiers.TokenlessQualifier",
    "com.cyneria.ligtv.di.qualifiers.BaseUrlTokenQualifier"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideTokenServiceFactory implements Factory<TokenApi> {
    // Must resolve to the tokenless client; the WithTokenQualifier client instead comes from the
    // builder that takes the TokenInterceptor.
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

    public NetworkModule_ProvideTokenServiceFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    }

    @Override
    public TokenApi get() {
        // Providers resolve left to right: client, URL, converter; a throw from any of them stops
        // before NetworkModule is called.
        return provideTokenService(okHttpClientProvider.get(), baseUrlProvider.get(), moshiConverterFactoryProvider.get());
    }

    public static NetworkModule_ProvideTokenServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
        return new NetworkModule_ProvideTokenServiceFactory(okHttpClientProvider, baseUrlProvider, moshiConverterFactoryProvider);
    }

    public static TokenApi provideTokenService(OkHttpClient okHttpClient, String baseUrl, MoshiConverterFactory moshiConverterFactory) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenService(okHttpClient, baseUrl, moshiConverterFactory));
    }
}
