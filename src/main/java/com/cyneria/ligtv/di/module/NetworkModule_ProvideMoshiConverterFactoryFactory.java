/*
 * Wraps the Moshi instance into a MoshiConverterFactory; its Moshi comes from
 * NetworkModule_ProvideMoshiFactory and its output is an input of both
 * NetworkModule_ProvideApiServiceFactory and NetworkModule_ProvideTokenServiceFactory, so both
 * services take their converter from this one binding.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.squareup.moshi.Moshi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
    private final Provider<Moshi> moshiProvider;

    public NetworkModule_ProvideMoshiConverterFactoryFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public MoshiConverterFactory get() {
        // The Moshi is fetched from its provider at call time, and a null converter returned by
        // the module ends in a NullPointerException.
        return provideMoshiConverterFactory(moshiProvider.get());
    }

    public static NetworkModule_ProvideMoshiConverterFactoryFactory create(Provider<Moshi> moshiProvider) {
        return new NetworkModule_ProvideMoshiConverterFactoryFactory(moshiProvider);
    }

    public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshiConverterFactory(moshi));
    }
}
