/*
 * Fills the analyticsHelper field of an AuthorDetailFragment from a Provider. injectMembers asks
 * the provider for a value on each call and passes it to the static injectAnalyticsHelper, which
 * assigns the field directly. create is a static shorthand for the constructor.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail;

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
public final class AuthorDetailFragment_MembersInjector implements MembersInjector<AuthorDetailFragment> {
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AuthorDetailFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthorDetailFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AuthorDetailFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthorDetailFragment instance) {
    // Calls get() on every injection, so whether fragments share one helper depends on how the
    // provider's binding is scoped.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailFragment.analyticsHelper")
  public static void injectAnalyticsHelper(AuthorDetailFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so the field must be accessible from this package and cannot be
    // private.
    instance.analyticsHelper = analyticsHelper;
  }
}
