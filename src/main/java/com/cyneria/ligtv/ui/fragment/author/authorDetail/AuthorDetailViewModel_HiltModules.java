/*
 * Registers AuthorDetailViewModel with Hilt's view model lookup through two nested Dagger modules.
 * BindsModule adds the view model to a ViewModel map, under a lazily resolved class key. KeyModule
 * adds the same class key to a separate key set with the value true, so the two maps share an
 * entry key for this view model.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail;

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
    topLevelClass = AuthorDetailViewModel_HiltModules.class
)
public final class AuthorDetailViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested modules.
   */
  private AuthorDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn({})
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Declared abstract so Dagger supplies the binding, mapping an injected AuthorDetailViewModel
    // to a ViewModel entry under its class key.
    @Binds
    @IntoMap
    @LazyClassKey(AuthorDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AuthorDetailViewModel vm);
  }

  @Module
  @InstallIn({})
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthorDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry's purpose is to record the class key in the key set.
      return true;
    }
  }
}
