/*
 * Exposes KeyModule's key-set entry as a Dagger factory of Boolean. get() and provide() forward to
 * KeyModule.provide() and so always yield true. create() returns the single instance kept in
 * InstanceHolder instead of building a new one.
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
public final class TournamentPhotoGalleriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentPhotoGalleriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return TournamentPhotoGalleriesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on the first access to InstanceHolder, which is the first create() call. The
     * factory has no state, so one copy serves all callers.
     */
    private static final TournamentPhotoGalleriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentPhotoGalleriesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TournamentPhotoGalleriesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
