/*
 * Dagger Factory for WatchBaseViewModel's key-set entry: get and provide both forward to
 * KeyModule.provide, so the result is always true. create returns one shared instance from a
 * nested holder class, which the JVM initialises on first access.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WatchBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchBaseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WatchBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
