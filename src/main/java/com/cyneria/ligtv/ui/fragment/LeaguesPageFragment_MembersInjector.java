/*
 * Dagger members injector that sets LeaguesPageFragment's analyticsHelper field from a provider.
 * create builds the injector, and injectMembers fetches a value and assigns it.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.IAnalyticsHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LeaguesPageFragment_MembersInjector implements MembersInjector<LeaguesPageFragment> {
   /**
    * The provider is queried again on each injectMembers call, so whether fragments share one
    * helper depends on how the binding is scoped.
    */
   private final Provider<IAnalyticsHelper> analyticsHelperProvider;

   public LeaguesPageFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
      this.analyticsHelperProvider = analyticsHelperProvider;
   }

   public static MembersInjector<LeaguesPageFragment> create(Provider<IAnalyticsHelper> analyticsHelperProvider) {
      return new LeaguesPageFragment_MembersInjector(analyticsHelperProvider);
   }

   /**
    * Assigns the field directly, so the field must stay non-private and keep this name for the
    * signature to match.
    */
   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.LeaguesPageFragment.analyticsHelper")
   public static void injectAnalyticsHelper(LeaguesPageFragment instance, IAnalyticsHelper analyticsHelper) {
      instance.analyticsHelper = analyticsHelper;
   }

   public void injectMembers(LeaguesPageFragment instance) {
      injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
   }
}
