/*
 * Dagger factory for KeyModule's boolean. get and provide both delegate to KeyModule.provide, so
 * the factory always yields true. create returns one shared instance held in InstanceHolder, which
 * the JVM initializes on first access.
 */
package com.cyneria.ligtv.ui.fragment.tournament;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TournamentBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentBaseViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Stateless, so a single instance serves every caller.
     */
    private static final TournamentBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentBaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
