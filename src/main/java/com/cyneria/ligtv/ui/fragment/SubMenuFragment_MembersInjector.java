/*
 * Fills SubMenuFragment's analyticsHelper field from a Dagger provider. The constructor or create
 * stores the provider. injectMembers takes a value from it on each call and assigns it through the
 * static injectAnalyticsHelper, which can also be called directly with a chosen helper.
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
public final class SubMenuFragment_MembersInjector implements MembersInjector<SubMenuFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public SubMenuFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SubMenuFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new SubMenuFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SubMenuFragment instance) {
    // get runs once per injection, so whether fragments share a helper depends on how the
    // provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.SubMenuFragment.analyticsHelper")
  public static void injectAnalyticsHelper(SubMenuFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Writes the field directly, so analyticsHelper must stay non-private and visible from this
    // package.
    instance.analyticsHelper = analyticsHelper;
  }
}
