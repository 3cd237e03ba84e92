/*
 * Makes LiveScoreLineUpViewModel available through Hilt's view model lookup. BindsModule binds the
 * instance as a ViewModel into the ViewModelComponent map, and KeyModule adds its class key to the
 * key set in the ActivityRetainedComponent. Both use the same lazy class key, so they must stay in
 * step.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = LiveScoreLineUpViewModel.class
)
public final class LiveScoreLineUpViewModel_HiltModules {
  /**
   * The private constructor stops anyone from instantiating this class, which only groups the two
   * modules.
   */
  private LiveScoreLineUpViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LiveScoreLineUpViewModel.class)
    public abstract ViewModel binds(LiveScoreLineUpViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LiveScoreLineUpViewModel.class)
    public static boolean provide() {
      // The entry is used only to record that the key exists, so it is always true.
      return true;
    }
  }
}
