/*
 * Fills the analyticsHelper field of CustomWebViewHolderFragment from a Provider. injectMembers
 * asks the provider for one value per call and passes it to the static injectAnalyticsHelper,
 * which assigns the field directly. For that reason the field cannot be private.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CustomWebViewHolderFragment_MembersInjector implements MembersInjector<CustomWebViewHolderFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public CustomWebViewHolderFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<CustomWebViewHolderFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new CustomWebViewHolderFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(CustomWebViewHolderFragment instance) {
    // Each injection calls get again; whether that returns a shared or a new helper depends on how
    // the binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.customWebViewHolder.CustomWebViewHolderFragment.analyticsHelper")
  public static void injectAnalyticsHelper(CustomWebViewHolderFragment instance,
      IAnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
