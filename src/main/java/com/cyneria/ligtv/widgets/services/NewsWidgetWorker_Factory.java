package com.cyneria.ligtv.widgets.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no members; its annotations record no scope and no qualifiers.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NewsWidgetWorker_Factory {
}
