/*
 * Dagger factory that builds a LiveScoreSquadViewModel from a LineUpUseCase provider. The get
 * method draws a use case and passes it to newInstance, which calls the view model's constructor.
 */
package com.cyneria.ligtv.ui.fragment.liveScore.innerFragments;

import com.cyneria.ligtv.usecase.LineUpUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LiveScoreSquadViewModel_Factory implements Factory<LiveScoreSquadViewModel> {
  private final Provider<LineUpUseCase> lineUpUseCaseProvider;

  public LiveScoreSquadViewModel_Factory(Provider<LineUpUseCase> lineUpUseCaseProvider) {
    this.lineUpUseCaseProvider = lineUpUseCaseProvider;
  }

  @Override
  public LiveScoreSquadViewModel get() {
    // Each get call draws from the provider and constructs a new view model, so this factory keeps
    // no instance of its own.
    return newInstance(lineUpUseCaseProvider.get());
  }

  public static LiveScoreSquadViewModel_Factory create(
      Provider<LineUpUseCase> lineUpUseCaseProvider) {
    return new LiveScoreSquadViewModel_Factory(lineUpUseCaseProvider);
  }

  // Static and free of provider state, so it can be called directly with any LineUpUseCase that
  // has already been resolved.
  public static LiveScoreSquadViewModel newInstance(LineUpUseCase lineUpUseCase) {
    return new LiveScoreSquadViewModel(lineUpUseCase);
  }
}
