/*
 * Dagger members injector that sets ChampionPageFragment's analyticsHelper field from a provider.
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
public final class ChampionPageFragment_MembersInjector implements MembersInjector<ChampionPageFragment> {
   /**
    * The provider is queried again on each injectMembers call, so whether fragments share one
    * helper depends on how the binding is scoped.
    */
   private final Provider<IAnalyticsHelper> analyticsHelperProvider;

   public ChampionPageFragment_MembersInjector(Provider<IAnalyticsHelper> analyticsHelperProvider) {
      this.analyticsHelperProvider = analyticsHelperProvider;
   }

   public static MembersInjector<ChampionPageFragment> create(Provider<IAnalyticsHelper> analyticsHelperProvider) {
      return new ChampionPageFragment_MembersInjector(analyticsHelperProvider);
   }

   /**
    * Assigns the field directly, so the field must stay non-private and keep this name for the
    * signature to match.
    */
   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.ChampionPageFragment.analyticsHelper")
   public static void injectAnalyticsHelper(ChampionPageFragment instance, IAnalyticsHelper analyticsHelper) {
      instance.analyticsHelper = analyticsHelper;
   }

   public void injectMembers(ChampionPageFragment instance) {
      injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
   }
}
