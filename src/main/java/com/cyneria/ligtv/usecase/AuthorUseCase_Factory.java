/*
 * Builds AuthorUseCase objects for Dagger's dependency graph. get() pulls an AuthorRepository and
 * a Moshi from the two stored providers and hands them to newInstance, which calls the
 * AuthorUseCase constructor. The factory keeps no instance of its own, so every get() call
 * constructs a new AuthorUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.AuthorRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthorUseCase_Factory implements Factory<AuthorUseCase> {
  private final Provider<AuthorRepository> authorUseCaseProvider;

  private final Provider<Moshi> moshiProvider;

  public AuthorUseCase_Factory(Provider<AuthorRepository> authorUseCaseProvider,
      Provider<Moshi> moshiProvider) {
    this.authorUseCaseProvider = authorUseCaseProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AuthorUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the Moshi
    // provider on each call.
    return newInstance(authorUseCaseProvider.get(), moshiProvider.get());
  }

  public static AuthorUseCase_Factory create(Provider<AuthorRepository> authorUseCaseProvider,
      Provider<Moshi> moshiProvider) {
    return new AuthorUseCase_Factory(authorUseCaseProvider, moshiProvider);
  }

  /**
   * Takes both dependencies directly, so code that already holds them can build the use case
   * without any provider.
   */
  public static AuthorUseCase newInstance(AuthorRepository authorUseCase, Moshi moshi) {
    return new AuthorUseCase(authorUseCase, moshi);
  }
}
