/*
 * Supplies the token base URL String under BaseUrlTokenQualifier;
 * NetworkModule_ProvideTokenServiceFactory lists the same qualifier for its baseUrl input, so this
 * value feeds the TokenApi rather than CyneriaApi.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.BaseUrlTokenQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideTokenBaseUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return provideTokenBaseUrl();
    }

    public static AppModule_ProvideTokenBaseUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Reads the value from AppModule on every call and rejects null with a NullPointerException.
     */
    public static String provideTokenBaseUrl() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenBaseUrl());
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideTokenBaseUrlFactory INSTANCE = new AppModule_ProvideTokenBaseUrlFactory();
    }
}
