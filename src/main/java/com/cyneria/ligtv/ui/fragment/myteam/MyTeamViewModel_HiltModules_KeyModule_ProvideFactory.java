/*
 * Gives the key-set entry for MyTeamViewModel as a boxed Boolean by forwarding to
 * KeyModule.provide; one shared factory object serves every request.
 */
package com.cyneria.ligtv.ui.fragment.myteam;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide returns a primitive true, boxed here to fit Factory<Boolean>.
    return provide();
  }

  public static MyTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyTeamViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first load of InstanceHolder.
     */
    private static final MyTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTeamViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
