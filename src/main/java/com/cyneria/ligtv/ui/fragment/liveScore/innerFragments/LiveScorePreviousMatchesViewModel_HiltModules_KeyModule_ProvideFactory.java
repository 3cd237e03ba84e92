/*
 * Dagger factory that supplies the Boolean key-set entry registering
 * LiveScorePreviousMatchesViewModel as a Hilt view model. It holds no state, so one shared
 * instance serves every create call, and each get call evaluates the module's provide method
 * again.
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
public final class LiveScorePreviousMatchesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide into the Boolean that the Factory interface
    // requires.
    return provide();
  }

  public static LiveScorePreviousMatchesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return LiveScorePreviousMatchesViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM initializes INSTANCE lazily and exactly once, on the first create call,
  // with no explicit locking.
  public static final class InstanceHolder {
    private static final LiveScorePreviousMatchesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveScorePreviousMatchesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LiveScorePreviousMatchesViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
