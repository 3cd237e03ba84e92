/*
 * Builds StreamingBaseViewModel instances for Dagger. The two providers are kept from
 * construction, and each get call pulls a ConfigUseCase and a StreamingUseCase from them. It
 * passes both to newInstance, which calls the view model constructor. The static create and
 * newInstance serve callers that wire the graph or already hold both use cases.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

import com.cyneria.ligtv.usecase.ConfigUseCase;
import com.cyneria.ligtv.usecase.StreamingUseCase;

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
    "rawtypes"
})
public final class StreamingBaseViewModel_Factory implements Factory<StreamingBaseViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<StreamingUseCase> streamingUseCaseProvider;

  public StreamingBaseViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.streamingUseCaseProvider = streamingUseCaseProvider;
  }

  @Override
  public StreamingBaseViewModel get() {
    // Dependencies are fetched in constructor order, config before streaming, and each call
    // returns a new view model.
    return newInstance(configUseCaseProvider.get(), streamingUseCaseProvider.get());
  }

  public static StreamingBaseViewModel_Factory create(
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<StreamingUseCase> streamingUseCaseProvider) {
    return new StreamingBaseViewModel_Factory(configUseCaseProvider, streamingUseCaseProvider);
  }

  public static StreamingBaseViewModel newInstance(ConfigUseCase configUseCase,
      StreamingUseCase streamingUseCase) {
    // No caching happens here, so two calls with the same use cases still give two separate view
    // models.
    return new StreamingBaseViewModel(configUseCase, streamingUseCase);
  }
}
