/*
 * Performs field injection for NewsWidgetService: injectMembers takes a NewsDetailUseCase from the
 * provider and writes it directly into the service's newsDetailsUseCase field.
 */
package com.cyneria.ligtv.widgets.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.InjectedFieldSignature;
import com.cyneria.ligtv.usecase.NewsDetailUseCase;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NewsWidgetService_MembersInjector implements MembersInjector<NewsWidgetService> {
  private final Provider<NewsDetailUseCase> newsDetailsUseCaseProvider;

  public NewsWidgetService_MembersInjector(Provider<NewsDetailUseCase> newsDetailsUseCaseProvider) {
    this.newsDetailsUseCaseProvider = newsDetailsUseCaseProvider;
  }

  public static MembersInjector<NewsWidgetService> create(Provider<NewsDetailUseCase> newsDetailsUseCaseProvider) {
    return new NewsWidgetService_MembersInjector(newsDetailsUseCaseProvider);
  }

  @Override
  public void injectMembers(NewsWidgetService instance) {
    // The provider is queried once per injection, so its scope decides whether services share one
    // instance.
    injectNewsDetailsUseCase(instance, newsDetailsUseCaseProvider.get());
  }

  /**
   * The static setter assigns the field directly, which requires that field to be non-private and
   * visible from this package.
   */
  @InjectedFieldSignature("com.cyneria.ligtv.widgets.services.NewsWidgetService.newsDetailsUseCase")
  public static void injectNewsDetailsUseCase(NewsWidgetService instance, NewsDetailUseCase newsDetailsUseCase) {
    instance.newsDetailsUseCase = newsDetailsUseCase;
  }
}
