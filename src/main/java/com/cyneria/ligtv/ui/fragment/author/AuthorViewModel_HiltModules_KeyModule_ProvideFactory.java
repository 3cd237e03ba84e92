/*
 * Supplies the KeyModule boolean to Dagger as a Factory. The create method returns one shared
 * instance held by InstanceHolder, and both get and the static provide delegate to
 * AuthorViewModel_HiltModules.KeyModule.provide, so every call returns true.
 */
package com.cyneria.ligtv.ui.fragment.author;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy the Factory interface.
    return provide();
  }

  public static AuthorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return AuthorViewModel_HiltModules.KeyModule.provide();
  }

  // Defers creating INSTANCE until getInstance is first called, because the JVM runs the holder's
  // static initializer once, on first use.
  public static final class InstanceHolder {
    @SuppressWarnings(
        "KotlinInternal"
    )
    private static final AuthorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthorViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AuthorViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
