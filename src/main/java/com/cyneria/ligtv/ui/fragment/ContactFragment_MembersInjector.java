/*
 * Dagger members injector that fills ContactFragment's appPreferencesGateway and analyticsHelper
 * fields, each from its own provider. create or the constructor stores the two providers.
 * injectMembers then fetches one value from each provider and assigns it through the static
 * setters.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.IAnalyticsHelper;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
   /**
    * Both providers are queried on every injectMembers call, not once at construction.
    */
   private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;
   private final Provider<IAnalyticsHelper> analyticsHelperProvider;

   public ContactFragment_MembersInjector(Provider<AppPreferencesGateway> appPreferencesGatewayProvider,
           Provider<IAnalyticsHelper> analyticsHelperProvider) {
      this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
      this.analyticsHelperProvider = analyticsHelperProvider;
   }

   public static MembersInjector<ContactFragment> create(
           Provider<AppPreferencesGateway> appPreferencesGatewayProvider,
           Provider<IAnalyticsHelper> analyticsHelperProvider) {
      return new ContactFragment_MembersInjector(appPreferencesGatewayProvider, analyticsHelperProvider);
   }

   /**
    * The method is static, so it can be called without an injector instance, and its direct
    * assignment needs the field to be non-private.
    */
   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.ContactFragment.analyticsHelper")
   public static void injectAnalyticsHelper(ContactFragment instance, IAnalyticsHelper analyticsHelper) {
      instance.analyticsHelper = analyticsHelper;
   }

   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.ContactFragment.appPreferencesGateway")
   public static void injectAppPreferencesGateway(ContactFragment instance,
           AppPreferencesGateway appPreferencesGateway) {
      instance.appPreferencesGateway = appPreferencesGateway;
   }

   public void injectMembers(ContactFragment instance) {
      // The gateway is injected before the analytics helper, so if the first provider throws, the
      // helper field stays unset.
      injectAppPreferencesGateway(instance, this.appPreferencesGatewayProvider.get());
      injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
   }
}
