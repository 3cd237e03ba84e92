/*
 * Dagger factory for MainActivityViewModel, whose constructor takes a Context and a
 * NetworkConnectionChecker. create stores both providers. Each get call pulls one value from each,
 * context first, and hands them to newInstance. The ApplicationContext qualifier metadata marks
 * the Context as the application context rather than an activity's.
 */
package com.cyneria.ligtv.ui.viewmodel;

import android.content.Context;

import com.cyneria.ligtv.network.NetworkConnectionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Supplies the application-scoped Context named by the qualifier metadata above.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectionChecker> networkConnectionCheckerProvider;

  public MainActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider) {
    this.contextProvider = contextProvider;
    this.networkConnectionCheckerProvider = networkConnectionCheckerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Both providers are read on every call, so each call builds a new ViewModel.
    return newInstance(contextProvider.get(), networkConnectionCheckerProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<NetworkConnectionChecker> networkConnectionCheckerProvider) {
    return new MainActivityViewModel_Factory(contextProvider, networkConnectionCheckerProvider);
  }

  public static MainActivityViewModel newInstance(Context context,
      NetworkConnectionChecker networkConnectionChecker) {
    // Argument order matches the constructor: Context first, then NetworkConnectionChecker.
    return new MainActivityViewModel(context, networkConnectionChecker);
  }
}
