/*
 * Creates LiveScoreLineUpViewModel instances, which take no dependencies, so the factory holds no
 * provider. One shared factory serves every request, while get builds a new view model each time
 * through newInstance.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveScoreLineUpViewModel_Factory implements Factory<LiveScoreLineUpViewModel> {
  @Override
  public LiveScoreLineUpViewModel get() {
    return newInstance();
  }

  public static LiveScoreLineUpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveScoreLineUpViewModel newInstance() {
    return new LiveScoreLineUpViewModel();
  }

  // The holder defers building the instance until create first reads it, and the JVM's class setup
  // makes that step happen once.
  private static final class InstanceHolder {
    private static final LiveScoreLineUpViewModel_Factory INSTANCE = new LiveScoreLineUpViewModel_Factory();
  }
}
