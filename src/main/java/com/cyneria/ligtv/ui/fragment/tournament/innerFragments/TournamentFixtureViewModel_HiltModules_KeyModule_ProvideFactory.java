/*
 * Supplies KeyModule's boolean key-set entry to Dagger. get() and the static provide() both
 * forward to KeyModule.provide(), and create() hands out one shared factory instance held by
 * InstanceHolder.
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
public final class TournamentFixtureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentFixtureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TournamentFixtureViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which happens on the first create() call.
     * The factory keeps no state, so one instance serves every caller.
     */
    private static final TournamentFixtureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentFixtureViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TournamentFixtureViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
