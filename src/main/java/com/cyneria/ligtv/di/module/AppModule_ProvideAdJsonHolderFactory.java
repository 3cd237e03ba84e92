/*
 * Supplies an AdJsonHolder from AppModule.INSTANCE through a factory that holds no state, so
 * create() hands out one shared instance kept in a nested holder class.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.utils.AdJsonHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAdJsonHolderFactory implements Factory<AdJsonHolder> {
    @Override
    public AdJsonHolder get() {
        return provideAdJsonHolder();
    }

    public static AppModule_ProvideAdJsonHolderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AdJsonHolder provideAdJsonHolder() {
        // A null from the module method fails here with a NullPointerException instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdJsonHolder());
    }

    public static final class InstanceHolder {
        private static final AppModule_ProvideAdJsonHolderFactory INSTANCE = new AppModule_ProvideAdJsonHolderFactory();
    }
}
