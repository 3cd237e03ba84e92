/*
 * Supplies FirebaseRemoteConfig from AppModule.INSTANCE with no inputs, so a single shared factory
 * instance from InstanceHolder serves every caller.
 */
package com.cyneria.ligtv.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    /**
     * Calls the module on every invocation; the Singleton scope is only recorded in the metadata
     * above, so reuse of one FirebaseRemoteConfig depends on the caller caching this factory's
     * result.
     */
    @Override
    public FirebaseRemoteConfig get() {
        return provideFirebaseRemoteConfig();
    }

    public static AppModule_ProvideFirebaseRemoteConfigFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseRemoteConfig());
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new AppModule_ProvideFirebaseRemoteConfigFactory();
    }
}
