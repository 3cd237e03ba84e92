/*
 * Stateless Dagger factory for LiveScorePageViewModel's key-set entry. create shares one instance
 * from InstanceHolder, and get boxes the constant from KeyModule.provide, since only the key's
 * presence matters.
 */
package com.cyneria.ligtv.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveScorePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScorePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return LiveScorePageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised once, when InstanceHolder is first accessed, giving a lock-free lazy singleton.
     */
    private static final LiveScorePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScorePageViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LiveScorePageViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
