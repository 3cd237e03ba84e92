/*
 * Registers LiveScoreMatchSummaryViewModel with Hilt's view model lookup. BindsModule binds the
 * instance as a ViewModel into the map in ViewModelComponent, and KeyModule adds its class key to
 * the key set in ActivityRetainedComponent. Both modules must use the same lazy class key.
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
    topLevelClass = LiveScoreMatchSummaryViewModel.class
)
public final class LiveScoreMatchSummaryViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only holds the two
   * modules.
   */
  private LiveScoreMatchSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LiveScoreMatchSummaryViewModel.class)
    public abstract ViewModel binds(LiveScoreMatchSummaryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LiveScoreMatchSummaryViewModel.class)
    public static boolean provide() {
      // Only the presence of the key counts, so the value is a constant true.
      return true;
    }
  }
}
