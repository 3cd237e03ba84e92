/*
 * Supplies the key set entry from KeyModule as a Factory<Boolean>. A single shared instance is
 * handed out by create, and every get returns true.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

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
public final class LiveScoreDetailBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScoreDetailBaseViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the one shared instance, made when InstanceHolder is first loaded on the first call
    // to create.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveScoreDetailBaseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveScoreDetailBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScoreDetailBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
