/*
 * Adapts KeyModule.provide to a Dagger Factory of Boolean for the TournamentTeamsViewModel key-set
 * entry. The factory keeps no state, so create returns the same instance every time, built lazily
 * in a nested holder.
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
public final class TournamentTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentTeamsViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization of the holder builds the single instance on first use, once and safely
  // across threads.
  private static final class InstanceHolder {
    static final TournamentTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentTeamsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
