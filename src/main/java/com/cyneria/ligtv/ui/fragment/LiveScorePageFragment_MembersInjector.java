/*
 * Dagger members injector that sets LiveScorePageFragment's analyticsHelper field from a provider.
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
public final class LiveScorePageFragment_MembersInjector implements MembersInjector<LiveScorePageFragment> {
   /**
    * The provider is queried again on each injectMembers call, so whether fragments share one
    * helper depends on how the binding is scoped.
    */
   private final Provider<IAnalyticsHelper> analyticsHelperProvider;

   public LiveScorePageFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
      this.analyticsHelperProvider = analyticsHelperProvider;
   }

   public static MembersInjector<LiveScorePageFragment> create(
           Provider<IAnalyticsHelper> analyticsHelperProvider) {
      return new LiveScorePageFragment_MembersInjector(analyticsHelperProvider);
   }

   /**
    * Assigns the field directly, so the field must stay non-private and keep this name for the
    * signature to match.
    */
   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.LiveScorePageFragment.analyticsHelper")
   public static void injectAnalyticsHelper(LiveScorePageFragment instance,
           IAnalyticsHelper analyticsHelper) {
      instance.analyticsHelper = analyticsHelper;
   }

   public void injectMembers(LiveScorePageFragment instance) {
      injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
   }
}
