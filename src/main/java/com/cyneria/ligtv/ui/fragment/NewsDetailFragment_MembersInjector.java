/*
 * Assigns the analyticsHelper field of a NewsDetailFragment that already exists. The stored
 * Provider is queried once per injectMembers call, and the result goes through the static
 * injectAnalyticsHelper, which can also be called directly with a ready IAnalyticsHelper.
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
public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public NewsDetailFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new NewsDetailFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.NewsDetailFragment.analyticsHelper")
  public static void injectAnalyticsHelper(NewsDetailFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // A plain field write with no null check. The field must be visible within the package for
    // this assignment to compile.
    instance.analyticsHelper = analyticsHelper;
  }
}
