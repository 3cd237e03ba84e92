/*
 * Gives Dagger a Boolean factory for KeyModule's key-set entry. get() and provide() both forward
 * to KeyModule.provide(), and create() returns the one instance held by InstanceHolder rather than
 * a new object.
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
public final class TournamentStandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentStandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TournamentStandingViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, on the first create() call. The factory
     * keeps no state, so every caller shares this one object.
     */
    private static final TournamentStandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentStandingViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TournamentStandingViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
