/*
 * Supplies the Moshi instance from NetworkModule.INSTANCE, the first link in the chain that ends
 * in the Retrofit converter used by both API services.
 */
package com.cyneria.ligtv.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
    @Override
    public Moshi get() {
        return provideMoshi();
    }

    public static NetworkModule_ProvideMoshiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static, so callers can build the value without a factory instance; null from the module
     * raises a NullPointerException.
     */
    public static Moshi provideMoshi() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
    }

    public static final class InstanceHolder {
        private static final NetworkModule_ProvideMoshiFactory INSTANCE = new NetworkModule_ProvideMoshiFactory();
    }
}
