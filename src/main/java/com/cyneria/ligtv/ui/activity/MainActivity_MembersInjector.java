/*
 * Assigns MainActivity's two injected fields, appPreferencesGateway and firebaseRemoteConfig, from
 * Dagger providers. injectMembers asks each provider for a value in field order and writes it
 * through the static helpers. Those helpers also let a single field be set directly.
 */
package com.cyneria.ligtv.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public MainActivity_MembersInjector(Provider<AppPreferencesGateway> appPreferencesGatewayProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppPreferencesGateway> appPreferencesGatewayProvider, Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new MainActivity_MembersInjector(appPreferencesGatewayProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call queries the providers again, so injecting twice stores whatever they return at
    // that moment. The fields are assigned from this class, so they cannot be private in
    // MainActivity.
    injectAppPreferencesGateway(instance, appPreferencesGatewayProvider.get());
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.activity.MainActivity.appPreferencesGateway")
  public static void injectAppPreferencesGateway(MainActivity instance, AppPreferencesGateway appPreferencesGateway) {
    // A plain field write with no null check: a null from the provider is stored as is.
    instance.appPreferencesGateway = appPreferencesGateway;
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.activity.MainActivity.firebaseRemoteConfig")
  public static void injectFirebaseRemoteConfig(MainActivity instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
