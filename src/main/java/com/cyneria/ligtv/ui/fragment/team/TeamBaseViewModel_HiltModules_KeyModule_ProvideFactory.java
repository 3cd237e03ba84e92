/*
 * Exposes the TeamBaseViewModel KeyModule.provide as a Factory<Boolean>. create returns one shared
 * instance held in a nested holder class. get forwards to the static provide, which delegates to
 * the module and so always returns true.
 */
package com.cyneria.ligtv.ui.fragment.team;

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
public final class TeamBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamBaseViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is first initialised when create first reads it, and JVM class
     * initialisation creates this instance once only.
     */
    private static final TeamBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamBaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
