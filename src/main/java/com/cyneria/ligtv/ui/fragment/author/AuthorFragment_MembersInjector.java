/*
 * Fills the analyticsHelper field of an AuthorFragment that already exists. The constructor, or
 * create, stores a provider; injectMembers asks that provider for an IAnalyticsHelper, and the
 * static injectAnalyticsHelper writes the value into the fragment.
 */
package com.cyneria.ligtv.ui.fragment.author;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

// Injects the analytics helper field of an existing AuthorFragment.
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorFragment_MembersInjector implements MembersInjector<AuthorFragment> {
  // Queried again on every injectMembers call; whether each call yields a new helper depends on
  // how the provider's binding is scoped.
  private final Provider<IAnalyticsHelper> analyticsHelperProvider;

  public AuthorFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AuthorFragment> create(
      Provider<IAnalyticsHelper> analyticsHelperProvider) {
    return new AuthorFragment_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AuthorFragment instance) {
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.author.AuthorFragment.analyticsHelper")
  public static void injectAnalyticsHelper(AuthorFragment instance,
      IAnalyticsHelper analyticsHelper) {
    // Assigns the field directly, so the field must be reachable from this package. The static
    // form lets a value be injected without a MembersInjector instance.
    instance.analyticsHelper = analyticsHelper;
  }
}
