/*
 * Registers TournamentVideosViewModel with Hilt in two parts. BindsModule, installed in the view
 * model component, enters the view model into the class-keyed map used to create it on request.
 * KeyModule, installed in the activity-retained component, adds the same key to the key set that
 * identifies Hilt view models. Private constructors keep the holder classes from being
 * instantiated.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TournamentVideosViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentVideosViewModel_HiltModules {
  private TournamentVideosViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentVideosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentVideosViewModel input);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentVideosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker; presence of the key in the set is what counts.
      return true;
    }
  }
}
