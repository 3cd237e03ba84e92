/*
 * Supplies TeamUseCase instances for Dagger by resolving a TeamRepository from an injected
 * Provider and handing it to the constructor through newInstance.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.TeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TeamUseCase_Factory implements Factory<TeamUseCase> {
  private final Provider<TeamRepository> repositoryProvider;

  public TeamUseCase_Factory(Provider<TeamRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeamUseCase get() {
    // The repository lookup happens on every call rather than once at construction, and each call
    // returns a new TeamUseCase.
    return newInstance(repositoryProvider.get());
  }

  public static TeamUseCase_Factory create(Provider<TeamRepository> repositoryProvider) {
    return new TeamUseCase_Factory(repositoryProvider);
  }

  public static TeamUseCase newInstance(TeamRepository repository) {
    return new TeamUseCase(repository);
  }
}
