/*
 * Builds an AuthorNewsDetailViewModel from an AuthorUseCase and a SavedStateHandle, each supplied
 * by its own Provider. get takes one value from each provider, use case first, and passes both to
 * newInstance, which calls the view model's constructor. create and newInstance are static entry
 * points for callers that already hold the providers or the plain values.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail;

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
public final class AuthorNewsDetailViewModel_Factory implements Factory<AuthorNewsDetailViewModel> {
  private final Provider<AuthorUseCase> authorUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AuthorNewsDetailViewModel_Factory(Provider<AuthorUseCase> authorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.authorUseCaseProvider = authorUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AuthorNewsDetailViewModel get() {
    // Every call creates a new view model from whatever the two providers return at that moment.
    return newInstance(authorUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AuthorNewsDetailViewModel_Factory create(
      Provider<AuthorUseCase> authorUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AuthorNewsDetailViewModel_Factory(authorUseCaseProvider, savedStateHandleProvider);
  }

  // Allows construction from plain values, for callers that have no providers to wrap them in.
  public static AuthorNewsDetailViewModel newInstance(AuthorUseCase authorUseCase,
      SavedStateHandle savedStateHandle) {
    return new AuthorNewsDetailViewModel(authorUseCase, savedStateHandle);
  }
}
