/*
 * Supplies FixtureUseCase objects to Dagger from a FixtureRepository provider. get() fetches the
 * repository and passes it to newInstance, which calls the constructor. Since nothing is cached
 * here, each call constructs a new FixtureUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.FixtureRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixtureUseCase_Factory implements Factory<FixtureUseCase> {
  private final Provider<FixtureRepository> repositoryProvider;

  public FixtureUseCase_Factory(Provider<FixtureRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FixtureUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is created until get() is called.
   */
  public static FixtureUseCase_Factory create(Provider<FixtureRepository> repositoryProvider) {
    return new FixtureUseCase_Factory(repositoryProvider);
  }

  public static FixtureUseCase newInstance(FixtureRepository repository) {
    return new FixtureUseCase(repository);
  }
}
