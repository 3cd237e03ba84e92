/*
 * Implements the highlight worker's assisted factory by passing the run-time Context and
 * WorkerParameters to HighlightWidgetWorker_Factory, which adds the injected FixtureUseCase. The
 * two static methods each wrap a new impl in an InstanceFactory, one typed as
 * javax.inject.Provider and one as Dagger's internal Provider.
 */
package com.cyneria.ligtv.widgets.services;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class HighlightWidgetWorker_AssistedFactory_Impl implements HighlightWidgetWorker_AssistedFactory {
  private final HighlightWidgetWorker_Factory delegateFactory;

  HighlightWidgetWorker_AssistedFactory_Impl(HighlightWidgetWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighlightWidgetWorker create(Context arg0, WorkerParameters arg1) {
    // Each call builds a new worker, and the delegate fetches a FixtureUseCase from its provider
    // every time.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<HighlightWidgetWorker_AssistedFactory> create(HighlightWidgetWorker_Factory delegateFactory) {
    // InstanceFactory returns this same impl on every get, so all callers share one factory.
    return InstanceFactory.create(new HighlightWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HighlightWidgetWorker_AssistedFactory> createFactoryProvider(
      HighlightWidgetWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HighlightWidgetWorker_AssistedFactory_Impl(delegateFactory));
  }
}
