/*
 * Declares the Dagger assisted factory that builds a HighlightWidgetWorker from the Context and
 * WorkerParameters given at run time.
 */
package com.cyneria.ligtv.widgets.services;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface HighlightWidgetWorker_AssistedFactory extends WorkerAssistedFactory<HighlightWidgetWorker>
{
}
