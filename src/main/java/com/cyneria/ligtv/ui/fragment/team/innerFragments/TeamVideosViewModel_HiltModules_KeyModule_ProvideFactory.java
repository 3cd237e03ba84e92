/*
 * Wraps TeamVideosViewModel_HiltModules.KeyModule.provide as a Factory of Boolean. create returns
 * a single shared instance, and get forwards to the static provide and boxes its constant result.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TeamVideosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamVideosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return TeamVideosViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * The instance is eager within InstanceHolder but built only when that nested class is first
     * used. JVM class initialization makes the creation thread-safe.
     */
    private static final TeamVideosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamVideosViewModel_HiltModules_KeyModule_ProvideFactory();

    public static TeamVideosViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
