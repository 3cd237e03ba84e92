/*
 * Wraps KeyModule.provide as a Factory<Boolean> so the graph can request the key-set marker for
 * GoalsOfWeekViewModel; get and the static provide both return true.
 */
package com.cyneria.ligtv.ui.fragment.goalsOfWweek;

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
public final class GoalsOfWeekViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoalsOfWeekViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoalsOfWeekViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: the one shared factory is built when create first touches this class, and class
  // initialization makes that thread-safe.
  public static final class InstanceHolder {
    private static final GoalsOfWeekViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoalsOfWeekViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
