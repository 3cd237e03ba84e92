/*
 * Builds an AuthorDetailViewModel from an AuthorUseCase and a SavedStateHandle, each supplied by
 * its own Provider. get pulls one value from each provider, use case first, and passes both to
 * newInstance, which calls the view model's constructor. create and newInstance are static entry
 * points for callers that already hold the providers or the plain values.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail;

import androidx.lifecycle.SavedStateHandle;

import com.cyneria.ligtv.usecase.AuthorUseCase;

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
public final class AuthorDetailViewModel_Factory implements Factory<AuthorDetailViewModel> {
  private final Provider<AuthorUseCase> authorUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AuthorDetailViewModel_Factory(Provider<AuthorUseCase> authorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authorUseCaseProvider = authorUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AuthorDetailViewModel get() {
    // Each call yields a new view model built from whatever the two providers return at that
    // moment.
    return newInstance(authorUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AuthorDetailViewModel_Factory create(
      Provider<AuthorUseCase> authorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AuthorDetailViewModel_Factory(authorUseCaseProvider, savedStateHandleProvider);
  }

  // Lets callers construct the view model from plain values, without wrapping them in providers.
  public static AuthorDetailViewModel newInstance(AuthorUseCase authorUseCase,
      SavedStateHandle savedStateHandle) {
    return new AuthorDetailViewModel(authorUseCase, savedStateHandle);
  }
}
