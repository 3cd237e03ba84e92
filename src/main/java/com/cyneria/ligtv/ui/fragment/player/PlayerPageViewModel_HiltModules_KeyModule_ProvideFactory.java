/*
 * Dagger factory for the boolean that KeyModule.provide supplies, which marks
 * PlayerPageViewModel's key in Hilt's view model key set.
 */
package com.cyneria.ligtv.ui.fragment.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared factory. The holder class delays creating it until the first call, and JVM
  // class initialization ensures it is created only once.
  public static PlayerPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlayerPageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PlayerPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
