/*
 * Supplies the base URL String, tagged with BaseUrlQualifier so it stays apart from the other
 * String binding, tagged BaseUrlTokenQualifier, in AppModule_ProvideTokenBaseUrlFactory.
 */
package com.cyneria.ligtv.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.cyneria.ligtv.di.qualifiers.BaseUrlQualifier")
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideBaseUrlFactory implements Factory<String> {
    @Override
    public String get() {
        return provideBaseUrl();
    }

    public static AppModule_ProvideBaseUrlFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks AppModule again; a null URL is rejected with a NullPointerException rather
     * than passed on to its users.
     */
    public static String provideBaseUrl() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBaseUrl());
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideBaseUrlFactory INSTANCE = new AppModule_ProvideBaseUrlFactory();
    }
}
