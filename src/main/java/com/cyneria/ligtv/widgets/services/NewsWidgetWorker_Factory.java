/*
 * Builds NewsWidgetWorker instances by combining the per-run Context and WorkerParameters with a
 * NewsDetailUseCase taken from an injected provider. The assisted factory calls get, and get ends
 * in newInstance, a static method that only calls the worker's constructor; create wraps a
 * provider in a new factory.
 */
package com.cyneria.ligtv.widgets.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cyneria.ligtv.usecase.NewsDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NewsWidgetWorker_Factory {
  private final Provider<NewsDetailUseCase> newsDetailUseCaseProvider;

  public NewsWidgetWorker_Factory(Provider<NewsDetailUseCase> newsDetailUseCaseProvider) {
    this.newsDetailUseCaseProvider = newsDetailUseCaseProvider;
  }

  public NewsWidgetWorker get(Context appContext, WorkerParameters workerParameters) {
    // The provider is queried on every call, so whether workers share one NewsDetailUseCase
    // depends on how that binding is scoped.
    return newInstance(appContext, workerParameters, newsDetailUseCaseProvider.get());
  }

  public static NewsWidgetWorker_Factory create(Provider<NewsDetailUseCase> newsDetailUseCaseProvider) {
    return new NewsWidgetWorker_Factory(newsDetailUseCaseProvider);
  }

  public static NewsWidgetWorker newInstance(Context appContext, WorkerParameters workerParameters,
      NewsDetailUseCase newsDetailUseCase) {
    return new NewsWidgetWorker(appContext, workerParameters, newsDetailUseCase);
  }
}
