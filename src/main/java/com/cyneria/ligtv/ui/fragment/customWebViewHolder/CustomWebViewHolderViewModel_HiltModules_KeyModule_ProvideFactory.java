/*
 * Supplies the key-set entry from KeyModule as a Factory<Boolean>. create returns a single
 * instance held lazily in InstanceHolder, and get delegates to the static provide, which always
 * yields true.
 */
package com.cyneria.ligtv.ui.fragment.customWebViewHolder;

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
public final class CustomWebViewHolderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomWebViewHolderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, so the value is defined in only one place.
    return CustomWebViewHolderViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CustomWebViewHolderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomWebViewHolderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
