package com.cyneria.ligtv.widgets.services;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

/**
 * Final implementation of HighlightWidgetWorker_AssistedFactory with WorkManager's create(Context,
 * WorkerParameters) signature.
 */
@DaggerGenerated
public final class HighlightWidgetWorker_AssistedFactory_Impl implements HighlightWidgetWorker_AssistedFactory {
  @Override
  public final ListenableWorker create(Context arg0, WorkerParameters arg1) {
    throw null;
  }
}
