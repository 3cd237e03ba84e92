/*
 * Sets the analyticsHelper field on a MainPageFragment that already exists. The Provider given to
 * the constructor or to create is kept, and injectMembers takes one IAnalyticsHelper from it per
 * call and writes it through injectAnalyticsHelper.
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
public final class MainPageFragment_MembersInjector implements MembersInjector<MainPageFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public MainPageFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<MainPageFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new MainPageFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(MainPageFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  // Because this is static, a caller that already holds an instance can assign it without building
  // an injector. It writes the field directly, so the field must be visible within this package.
  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.MainPageFragment.analyticsHelper")
  public static void injectAnalyticsHelper(MainPageFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
