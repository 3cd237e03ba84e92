/*
 * Exposes KeyModule's true marker as a Factory<Boolean> so the dependency graph can request it;
 * get and the static provide both delegate to KeyModule.provide.
 */
package com.cyneria.ligtv.ui.fragment.goals;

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
public final class GoalsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoalsViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the one shared factory is built on first access through create, and class
  // initialization makes that thread-safe.
  public static final class InstanceHolder {
    private static final GoalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
