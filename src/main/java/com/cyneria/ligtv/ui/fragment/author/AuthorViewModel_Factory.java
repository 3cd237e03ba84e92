/*
 * Builds AuthorViewModel objects for Dagger. The get method pulls an AuthorUseCase from the stored
 * provider and hands it to newInstance, which calls the constructor. The create method wraps a
 * provider without resolving it.
 */
package com.cyneria.ligtv.ui.fragment.author;

import com.cyneria.ligtv.usecase.AuthorUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

// Creates AuthorViewModel instances from the provided AuthorUseCase.
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthorViewModel_Factory implements Factory<AuthorViewModel> {
  // Resolved only when get is called, not when the factory is created.
  private final Provider<AuthorUseCase> authorUseCaseProvider;

  public AuthorViewModel_Factory(Provider<AuthorUseCase> authorUseCaseProvider) {
    this.authorUseCaseProvider = authorUseCaseProvider;
  }

  @Override
  public AuthorViewModel get() {
    // Each get call builds a new view model; no instance is cached here.
    return newInstance(authorUseCaseProvider.get());
  }

  public static AuthorViewModel_Factory create(Provider<AuthorUseCase> authorUseCaseProvider) {
    return new AuthorViewModel_Factory(authorUseCaseProvider);
  }

  public static AuthorViewModel newInstance(AuthorUseCase authorUseCase) {
    return new AuthorViewModel(authorUseCase);
  }
}
