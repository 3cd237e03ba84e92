/*
 * Builds HighlightWidgetWorker instances by combining the per-run Context and WorkerParameters
 * with a FixtureUseCase taken from an injected provider. The assisted factory calls get, and get
 * ends in newInstance, a static method that only calls the worker's constructor; create wraps a
 * provider in a new factory.
 */
package com.cyneria.ligtv.widgets.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.cyneria.ligtv.usecase.FixtureUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HighlightWidgetWorker_Factory {
  private final Provider<FixtureUseCase> fixtureUseCaseProvider;

  public HighlightWidgetWorker_Factory(Provider<FixtureUseCase> fixtureUseCaseProvider) {
    this.fixtureUseCaseProvider = fixtureUseCaseProvider;
  }

  public HighlightWidgetWorker get(Context appContext, WorkerParameters workerParameters) {
    // The provider is queried on every call, so whether workers share one FixtureUseCase depends
    // on how that binding is scoped.
    return newInstance(appContext, workerParameters, fixtureUseCaseProvider.get());
  }

  public static HighlightWidgetWorker_Factory create(Provider<FixtureUseCase> fixtureUseCaseProvider) {
    return new HighlightWidgetWorker_Factory(fixtureUseCaseProvider);
  }

  public static HighlightWidgetWorker newInstance(Context appContext, WorkerParameters workerParameters,
      FixtureUseCase fixtureUseCase) {
    return new HighlightWidgetWorker(appContext, workerParameters, fixtureUseCase);
  }
}
