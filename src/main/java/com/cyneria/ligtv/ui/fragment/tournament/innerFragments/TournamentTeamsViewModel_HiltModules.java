/*
 * Makes TournamentTeamsViewModel available to Hilt's view model lookup. BindsModule, living in the
 * view model component, maps the class key to the view model instance. KeyModule, living in the
 * activity-retained component, records the same key in the key set that tells Hilt this class is
 * one of its view models.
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
    topLevelClass = TournamentTeamsViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TournamentTeamsViewModel_HiltModules {
  private TournamentTeamsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TournamentTeamsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TournamentTeamsViewModel input);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TournamentTeamsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks membership; no caller reads the value for meaning.
      return true;
    }
  }
}
