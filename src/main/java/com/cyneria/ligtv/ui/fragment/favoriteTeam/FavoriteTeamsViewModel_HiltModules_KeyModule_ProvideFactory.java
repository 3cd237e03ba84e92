/*
 * Adapts KeyModule.provide into a Dagger Boolean factory. create returns one shared instance from
 * InstanceHolder, and get boxes the constant true returned by provide.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE, so every call returns the same
    // object.
    return provide();
  }

  public static FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteTeamsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
