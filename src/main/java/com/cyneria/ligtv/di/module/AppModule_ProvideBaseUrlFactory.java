package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
    @Override
    public final String get() {
        // Fetched from AppModule on every get(), so this factory never holds a stale copy of the
        // URL.
        String instance = AppModule.INSTANCE.provideBaseUrl();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
