package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideTokenBaseUrlFactory implements Factory<String> {
    @Override
    public final String get() {
        // Read from AppModule on every get() and never stored, so this factory shares no state
        // with the base URL one.
        String instance = AppModule.INSTANCE.provideTokenBaseUrl();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
