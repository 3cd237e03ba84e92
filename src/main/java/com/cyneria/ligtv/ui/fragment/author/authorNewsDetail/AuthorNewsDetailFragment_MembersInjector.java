/*
 * Fills the analyticsHelper field of an AuthorNewsDetailFragment from a Provider. injectMembers
 * fetches a value from the provider on each call and passes it to the static
 * injectAnalyticsHelper, which writes the field directly. create is a static shorthand for the
 * constructor.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorNewsDetailFragment_MembersInjector implements MembersInjector<AuthorNewsDetailFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AuthorNewsDetailFragment_MembersInjector(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthorNewsDetailFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AuthorNewsDetailFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthorNewsDetailFragment instance) {
    // Calls get() each time a fragment is injected, so whether fragments share one helper depends
    // on how the provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailFragment.analyticsHelper")
  public static void injectAnalyticsHelper(AuthorNewsDetailFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Writes the field directly, which requires it to be accessible from this package rather than
    // private.
    instance.analyticsHelper = analyticsHelper;
  }
}
