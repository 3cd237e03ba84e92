/*
 * Builds LineUpUseCase objects from a LineUpRepository provider: get() fetches the repository and
 * passes it to newInstance, which runs the constructor. Nothing is cached, so each get() yields a
 * new LineUpUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.LineUpRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LineUpUseCase_Factory implements Factory<LineUpUseCase> {
  private final Provider<LineUpRepository> repositoryProvider;

  public LineUpUseCase_Factory(Provider<LineUpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LineUpUseCase get() {
    // The repository is requested on each call, so the provider alone decides whether it is
    // shared.
    return newInstance(repositoryProvider.get());
  }

  public static LineUpUseCase_Factory create(Provider<LineUpRepository> repositoryProvider) {
    return new LineUpUseCase_Factory(repositoryProvider);
  }

  public static LineUpUseCase newInstance(LineUpRepository repository) {
    return new LineUpUseCase(repository);
  }
}
