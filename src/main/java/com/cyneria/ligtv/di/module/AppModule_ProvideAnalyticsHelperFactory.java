/*
 * Supplies the IAnalyticsHelper binding by calling AppModule.INSTANCE; get() and the static
 * provideAnalyticsHelper() take the same path, so callers may use either.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAnalyticsHelperFactory implements Factory<IAnalyticsHelper> {
    @Override
    public IAnalyticsHelper get() {
        return provideAnalyticsHelper();
    }

    public static AppModule_ProvideAnalyticsHelperFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static IAnalyticsHelper provideAnalyticsHelper() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsHelper());
    }

    /**
     * The JVM initializes this nested class only on first access, so the single factory is built
     * lazily and thread-safely on the first create() call.
     */
    public static final class InstanceHolder {
        private static final AppModule_ProvideAnalyticsHelperFactory INSTANCE = new AppModule_ProvideAnalyticsHelperFactory();
    }
}
