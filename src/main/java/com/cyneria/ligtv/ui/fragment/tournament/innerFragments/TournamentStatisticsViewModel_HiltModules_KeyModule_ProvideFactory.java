/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so the component can fill the key-set
 * entry for TournamentStatisticsViewModel. The factory holds no state, so create always hands back
 * the one shared instance kept in a nested holder class.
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
public final class TournamentStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentStatisticsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder defers building the instance until create first touches it. Class initialization
  // guarantees that happens exactly once, even across threads.
  private static final class InstanceHolder {
    static final TournamentStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
