/*
 * Dagger members injector that sets MainContainerFragment's appPreferencesGateway field from a
 * provider. create builds the injector, and injectMembers fetches a gateway and assigns it to the
 * fragment.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MainContainerFragment_MembersInjector implements MembersInjector<MainContainerFragment> {
   /**
    * The provider is queried again on each injectMembers call, so whether fragments share one
    * gateway depends on how the binding is scoped.
    */
   private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

   public MainContainerFragment_MembersInjector(Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
      this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
   }

   public static MembersInjector<MainContainerFragment> create(
           Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
      return new MainContainerFragment_MembersInjector(appPreferencesGatewayProvider);
   }

   /**
    * Assigns the field directly, so the field must stay non-private and keep this name for the
    * signature to match.
    */
   @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.MainContainerFragment.appPreferencesGateway")
   public static void injectAppPreferencesGateway(MainContainerFragment instance,
           AppPreferencesGateway appPreferencesGateway) {
      instance.appPreferencesGateway = appPreferencesGateway;
   }

   public void injectMembers(MainContainerFragment instance) {
      injectAppPreferencesGateway(instance, this.appPreferencesGatewayProvider.get());
   }
}
