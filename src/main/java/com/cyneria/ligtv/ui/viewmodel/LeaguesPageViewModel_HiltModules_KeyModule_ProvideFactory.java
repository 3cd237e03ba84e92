/*
 * Stateless Dagger factory for LeaguesPageViewModel's key-set entry. create returns a single
 * shared instance from the lazily loaded InstanceHolder, and get boxes the constant that
 * KeyModule.provide returns.
 */
package com.cyneria.ligtv.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LeaguesPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeaguesPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return LeaguesPageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, at class initialisation of InstanceHolder, which the JVM performs lazily and
     * thread-safely.
     */
    private static final LeaguesPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaguesPageViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LeaguesPageViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
