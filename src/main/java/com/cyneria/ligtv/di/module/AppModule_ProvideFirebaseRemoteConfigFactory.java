package com.cyneria.ligtv.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    @Override
    public final FirebaseRemoteConfig get() {
        // No caching here: every get() calls provideFirebaseRemoteConfig, so whether callers share
        // one config object is settled by that method alone.
        FirebaseRemoteConfig instance = AppModule.INSTANCE.provideFirebaseRemoteConfig();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
