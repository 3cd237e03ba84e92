/*
 * Registers AuthorNewsDetailViewModel with Hilt's view model lookup through two nested Dagger
 * modules. BindsModule adds the view model to a ViewModel map, under a lazily resolved class key.
 * KeyModule adds the same class key to a separate key set with the value true, so both maps hold
 * an entry under one key for this view model.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AuthorNewsDetailViewModel_HiltModules.class
)
public final class AuthorNewsDetailViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules and is never
   * instantiated.
   */
  private AuthorNewsDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({})
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Declared abstract so Dagger supplies the binding, mapping an injected
    // AuthorNewsDetailViewModel to a ViewModel entry under its class key.
    @Binds
    @IntoMap
    @LazyClassKey(AuthorNewsDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorNewsDetailViewModel vm);
  }

  @Module
  @InstallIn({})
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthorNewsDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant; what the entry contributes is the class key recorded in the key set.
      return true;
    }
  }
}
