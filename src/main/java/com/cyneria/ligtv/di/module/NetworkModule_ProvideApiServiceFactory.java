/*
 * Builds the CyneriaApi service from three inputs: the OkHttpClient tagged WithTokenQualifier, the
 * base URL tagged BaseUrlQualifier and the shared MoshiConverterFactory. Those inputs come from
 * NetworkModule_ProvideOkHttpClientFactory, AppModule_ProvideBaseUrlFactory and
 * NetworkModule_ProvideMoshiConverterFactoryFactory, so the client used here is the one built from
 * the builder that receives the token and no-connection interceptors.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.CyneriaApi;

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
    "com.cyneria.ligtv.di.qualifiers.WithTokenQualifier",
    "com.cyneria.ligtv.di.qualifiers.BaseUrlQualifier"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideApiServiceFactory implements Factory<CyneriaApi> {
    // Provider fields rather than values, so nothing is resolved until get() runs, and each get()
    // resolves all three again.
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

    public NetworkModule_ProvideApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    }

    @Override
    public CyneriaApi get() {
        // Java evaluates the arguments left to right, so the client is resolved first, then the
        // URL, then the converter; if any provider throws, the module method is never called.
        return provideApiService(okHttpClientProvider.get(), baseUrlProvider.get(), moshiConverterFactoryProvider.get());
    }

    public static NetworkModule_ProvideApiServiceFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
        return new NetworkModule_ProvideApiServiceFactory(okHttpClientProvider, baseUrlProvider, moshiConverterFactoryProvider);
    }

    public static CyneriaApi provideApiService(OkHttpClient okHttpClient, String baseUrl, MoshiConverterFactory moshiConverterFactory) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(okHttpClient, baseUrl, moshiConverterFactory));
    }
}
