/*
 * Supplies the boolean entry for TeamStaffViewModel's key-set binding. get boxes provide's result,
 * and provide delegates to KeyModule.provide, which always returns true.
 */
package com.cyneria.ligtv.ui.fragment.team.innerFragments;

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
public final class TeamStaffViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamStaffViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamStaffViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the one shared instance returned by create; the JVM builds it on first access to this
  // nested class.
  private static final class InstanceHolder {
    private static final TeamStaffViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamStaffViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
