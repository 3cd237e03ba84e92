/*
 * Builds the NoConnectionInterceptor from the application Context, a NetworkConnectionChecker and
 * the base URL tagged BaseUrlQualifier. Among the builder factories in this package only
 * NetworkModule_ProvideOkHttpBuilderFactory asks for it, so here it joins only the
 * WithTokenQualifier client chain; the tokenless builder takes just the header and logging
 * interceptors.
 */
package com.cyneria.ligtv.di.module;

import com.cyneria.ligtv.network.interceptors.NoConnectionInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.cyneria.ligtv.network.NetworkConnectionChecker;

@DaggerGenerated
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.cyneria.ligtv.di.qualifiers.BaseUrlQualifier"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NoConnectionInterceptor> {
    // Resolved as the ApplicationContext binding according to the qualifier metadata, so the
    // interceptor receives the application-wide Context.
    private final Provider<Context> contextProvider;

    private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

    // The same qualified String binding that CyneriaApi's base URL comes from in
    // NetworkModule_ProvideApiServiceFactory.
    private final Provider<String> baseUrlProvider;

    public NetworkModule_ProvideNetworkConnectionInterceptorFactory(Provider<Context> contextProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<String> baseUrlProvider) {
        this.contextProvider = contextProvider;
        this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public NoConnectionInterceptor get() {
        // Arguments resolve left to right: context, checker, then URL; a failure in any provider
        // stops before the module is called.
        return provideNetworkConnectionInterceptor(contextProvider.get(), networkConnectionCheckerProvider.get(), baseUrlProvider.get());
    }

    public static NetworkModule_ProvideNetworkConnectionInterceptorFactory create(Provider<Context> contextProvider, Provider<NetworkConnectionChecker> networkConnectionCheckerProvider, Provider<String> baseUrlProvider) {
        return new NetworkModule_ProvideNetworkConnectionInterceptorFactory(contextProvider, networkConnectionCheckerProvider, baseUrlProvider);
    }

    public static NoConnectionInterceptor provideNetworkConnectionInterceptor(Context context, NetworkConnectionChecker networkConnectionChecker, String baseUrl) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConnectionInterceptor(context, networkConnectionChecker, baseUrl));
    }
}
