/*
 * Builds NoConnectionInterceptor instances for the dependency graph. The factory holds three
 * providers, and get() pulls a Context, a NetworkConnectionChecker and a base URL string from them
 * on each call. It hands them to the static newInstance, which calls the constructor in that
 * argument order. create() is the static entry that wires the providers in.
 */
package com.cyneria.ligtv.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import android.content.Context;
import com.cyneria.ligtv.network.NetworkConnectionChecker;

/**
 * Dagger factory for NoConnectionInterceptor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoConnectionInterceptor_Factory implements Factory<NoConnectionInterceptor> {
  // Each field is kept as a provider, not as a value, so nothing is resolved while the factory is
  // built.
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkConnectionChecker> connectionCheckerProvider;

  private final Provider<String> baseUrlProvider;

  public NoConnectionInterceptor_Factory(Provider<Context> appContextProvider, Provider<NetworkConnectionChecker> connectionCheckerProvider, Provider<String> baseUrlProvider) {
    this.appContextProvider = appContextProvider;
    this.connectionCheckerProvider = connectionCheckerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public NoConnectionInterceptor get() {
    // The three providers are resolved in field order at call time, and a new interceptor is built
    // from whatever they return at that moment.
    return newInstance(appContextProvider.get(), connectionCheckerProvider.get(), baseUrlProvider.get());
  }

  public static NoConnectionInterceptor_Factory create(Provider<Context> appContextProvider, Provider<NetworkConnectionChecker> connectionCheckerProvider, Provider<String> baseUrlProvider) {
    return new NoConnectionInterceptor_Factory(appContextProvider, connectionCheckerProvider, baseUrlProvider);
  }

  public static NoConnectionInterceptor newInstance(Context appContext, NetworkConnectionChecker connectionChecker, String baseUrl) {
    return new NoConnectionInterceptor(appContext, connectionChecker, baseUrl);
  }
}
