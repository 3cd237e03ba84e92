/*
 * Exposes KeyModule's constant as a Boolean factory for the key-set map. Every create call returns
 * the single instance kept in InstanceHolder, and get boxes the true that provide passes through.
 */
package com.cyneria.ligtv.ui.fragment.favoriteTeam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FavoriteTeamsSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteTeamsSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteTeamsSelectionViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Java loads the holder class, and so builds this instance, only when create first reads it.
     */
    private static final FavoriteTeamsSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteTeamsSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
