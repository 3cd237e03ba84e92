/*
 * Supplies GoalsUseCase objects to Dagger from a GoalsRepository provider. get() obtains the
 * repository and passes it to newInstance, which calls the constructor. No instance is held here,
 * so each get() returns a new GoalsUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.GoalsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoalsUseCase_Factory implements Factory<GoalsUseCase> {
  private final Provider<GoalsRepository> goalsRepositoryProvider;

  public GoalsUseCase_Factory(Provider<GoalsRepository> goalsRepositoryProvider) {
    this.goalsRepositoryProvider = goalsRepositoryProvider;
  }

  @Override
  public GoalsUseCase get() {
    return newInstance(goalsRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the provider for later get() calls.
   */
  public static GoalsUseCase_Factory create(
      Provider<GoalsRepository> goalsRepositoryProvider) {
    return new GoalsUseCase_Factory(goalsRepositoryProvider);
  }

  public static GoalsUseCase newInstance(GoalsRepository goalsRepository) {
    return new GoalsUseCase(goalsRepository);
  }
}
