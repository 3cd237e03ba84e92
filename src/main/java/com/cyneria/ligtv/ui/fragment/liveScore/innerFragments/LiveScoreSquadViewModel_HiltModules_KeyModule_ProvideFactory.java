/*
 * Dagger factory exposing the Boolean key-set entry for LiveScoreSquadViewModel. It is stateless,
 * so create always returns the one shared instance, and get delegates to KeyModule.provide on
 * every call.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveScoreSquadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveScoreSquadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    // Forwards to the module method, which returns the constant true.
    return LiveScoreSquadViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first access of InstanceHolder, which the JVM guarantees happens once, even
     * across threads.
     */
    private static final LiveScoreSquadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScoreSquadViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LiveScoreSquadViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
