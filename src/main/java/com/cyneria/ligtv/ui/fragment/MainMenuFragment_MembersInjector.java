/*
 * Fills the analyticsHelper field of a MainMenuFragment that already exists, acting as a Dagger
 * MembersInjector. The constructor or create keeps a Provider, and each injectMembers call asks
 * that Provider for an IAnalyticsHelper and passes it to the static setter.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public MainMenuFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MainMenuFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new MainMenuFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // get is called again on every injection, so whether two fragments share one helper depends on
    // how the Provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.MainMenuFragment.analyticsHelper")
  public static void injectAnalyticsHelper(MainMenuFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
