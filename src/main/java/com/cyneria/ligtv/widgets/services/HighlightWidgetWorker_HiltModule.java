/*
 * Registers the highlight worker's assisted factory in the singleton component's map of
 * WorkerAssistedFactory entries, keyed by the worker's fully qualified class name.
 */
package com.cyneria.ligtv.widgets.services;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = HighlightWidgetWorker.class
)
public abstract interface HighlightWidgetWorker_HiltModule
{
  /**
   * The string key must equal the worker class name that WorkManager asks for, or this factory is
   * never found.
   */
  @Binds
  @IntoMap
  @StringKey("com.cyneria.ligtv.widgets.services.HighlightWidgetWorker")
  public abstract WorkerAssistedFactory<? extends ListenableWorker> bind(HighlightWidgetWorker_AssistedFactory factory);
}
