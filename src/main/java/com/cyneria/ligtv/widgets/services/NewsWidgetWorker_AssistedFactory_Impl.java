/*
 * Implements the news worker's assisted factory by passing the run-time Context and
 * WorkerParameters to NewsWidgetWorker_Factory, which adds the injected NewsDetailUseCase. The two
 * static methods each wrap a new impl in an InstanceFactory, typed as javax.inject.Provider and as
 * Dagger's internal Provider.
 */
package com.cyneria.ligtv.widgets.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsWidgetWorker_AssistedFactory_Impl implements NewsWidgetWorker_AssistedFactory {
  private final NewsWidgetWorker_Factory delegateFactory;

  NewsWidgetWorker_AssistedFactory_Impl(NewsWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsWidgetWorker create(Context arg0, WorkerParameters arg1) {
    // Each call builds a new worker, and the delegate fetches a NewsDetailUseCase from its
    // provider every time.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<NewsWidgetWorker_AssistedFactory> create(NewsWidgetWorker_Factory delegateFactory) {
    // InstanceFactory returns this same impl on every get, so all callers share one factory.
    return InstanceFactory.create(new NewsWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NewsWidgetWorker_AssistedFactory> createFactoryProvider(
      NewsWidgetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NewsWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
