/*
 * Builds MatchEventsWithReadyInfoUseCase objects from a MatchRepository provider. get() obtains
 * the repository and passes it to newInstance, which calls the constructor. MatchUseCase_Factory
 * takes the same repository type, and whether the two share one repository depends on the
 * provider. Each get() constructs a new use case.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.MatchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchEventsWithReadyInfoUseCase_Factory implements Factory<MatchEventsWithReadyInfoUseCase> {
  private final Provider<MatchRepository> repositoryProvider;

  public MatchEventsWithReadyInfoUseCase_Factory(Provider<MatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MatchEventsWithReadyInfoUseCase get() {
    // The repository is requested on each call, not once at factory construction.
    return newInstance(repositoryProvider.get());
  }

  public static MatchEventsWithReadyInfoUseCase_Factory create(
      Provider<MatchRepository> repositoryProvider) {
    return new MatchEventsWithReadyInfoUseCase_Factory(repositoryProvider);
  }

  public static MatchEventsWithReadyInfoUseCase newInstance(MatchRepository repository) {
    return new MatchEventsWithReadyInfoUseCase(repository);
  }
}
