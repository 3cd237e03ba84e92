/*
 * Dagger factory for YoutubeBroadcastUseCase, built from a NewsDetailUseCase provider and a
 * ConfigUseCase provider. get reads both providers and passes the values to newInstance, which
 * calls the constructor. create wraps the two providers in a new factory.
 */
package com.cyneria.ligtv.usecase;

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
    "KotlinInternalInJava",
    "cast"
})
public final class YoutubeBroadcastUseCase_Factory implements Factory<YoutubeBroadcastUseCase> {
  private final Provider<NewsDetailUseCase> newsDetailUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  public YoutubeBroadcastUseCase_Factory(Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
                                         Provider<ConfigUseCase> configUseCaseProvider) {
    this.newsDetailUseCaseProvider = newsDetailUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  @Override
  public YoutubeBroadcastUseCase get() {
    // Each call to get builds a new YoutubeBroadcastUseCase. The providers alone decide whether
    // the two dependencies are shared between instances.
    return newInstance(newsDetailUseCaseProvider.get(), configUseCaseProvider.get());
  }

  public static YoutubeBroadcastUseCase_Factory create(
      Provider<NewsDetailUseCase> newsDetailUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new YoutubeBroadcastUseCase_Factory(newsDetailUseCaseProvider, configUseCaseProvider);
  }

  // Can be used without Dagger: pass ready instances in constructor order, news detail first and
  // then config. The factory does no checks of its own.
  public static YoutubeBroadcastUseCase newInstance(NewsDetailUseCase newsDetailUseCase,
                                                    ConfigUseCase configUseCase) {
    //noinspection UnnecessaryLocalVariable
    YoutubeBroadcastUseCase newYoutubeBroadcastUseCase =new YoutubeBroadcastUseCase(newsDetailUseCase, configUseCase);

    return newYoutubeBroadcastUseCase;
  }
}
