/*
 * Provides the key-set flag for LiveScoreLineUpViewModel as a Factory of Boolean. A single
 * stateless instance lives in a nested holder, and get and provide both forward to
 * KeyModule.provide, so the result is always true.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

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
public final class LiveScoreLineUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScoreLineUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The same instance is returned to every caller and is created on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveScoreLineUpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveScoreLineUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScoreLineUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
