/*
 * Supplies the key-set entry for LiveScoreExpressionViewModel as a Factory of Boolean. One
 * stateless instance sits in a nested holder class, and get and provide both forward to
 * KeyModule.provide, so they always yield true.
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
public final class LiveScoreExpressionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScoreExpressionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the same shared instance, which is built on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveScoreExpressionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveScoreExpressionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScoreExpressionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
