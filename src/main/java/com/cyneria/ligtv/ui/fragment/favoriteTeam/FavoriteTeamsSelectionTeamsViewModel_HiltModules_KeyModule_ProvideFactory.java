/*
 * Wraps the key module's constant provider as a Dagger factory of Boolean. create hands out one
 * shared instance held in a nested holder class, and get and provide both delegate to
 * KeyModule.provide, so the value is always true.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FavoriteTeamsSelectionTeamsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteTeamsSelectionTeamsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteTeamsSelectionTeamsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first loaded, which happens on the first create call.
     */
    private static final FavoriteTeamsSelectionTeamsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamsSelectionTeamsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
