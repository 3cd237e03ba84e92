/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of Boolean for the
 * TournamentVideosViewModel key-set entry, so create always returns one shared instance.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentVideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentVideosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentVideosViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder is initialized on first access to INSTANCE. That gives a single lazily built
  // factory without explicit locking.
  private static final class InstanceHolder {
    static final TournamentVideosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentVideosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
