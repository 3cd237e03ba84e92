/*
 * Supplies the firebaseRemoteConfig field of a SplashFragment that already exists. A Provider of
 * FirebaseRemoteConfig is held from construction, and injectMembers takes one instance from it per
 * call and assigns it through the static injectFirebaseRemoteConfig.
 */
package com.cyneria.ligtv.ui.fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public SplashFragment_MembersInjector(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new SplashFragment_MembersInjector(firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectFirebaseRemoteConfig(instance, firebaseRemoteConfigProvider.get());
  }

  @InjectedFieldSignature("com.cyneria.ligtv.ui.fragment.SplashFragment.firebaseRemoteConfig")
  public static void injectFirebaseRemoteConfig(SplashFragment instance,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    // Assigns whatever is passed, null included. The fragment has no config until this runs, so
    // the field must not be read before injection.
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }
}
