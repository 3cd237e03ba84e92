package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAnalyticsHelperFactory implements Factory<IAnalyticsHelper> {
    @Override
    public final IAnalyticsHelper get() {
        IAnalyticsHelper instance = AppModule.INSTANCE.provideAnalyticsHelper();
        Preconditions.c(instance);
        return instance;
    }

    public static final class InstanceHolder {
    }
}
