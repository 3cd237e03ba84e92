package com.cyneria.ligtv.widgets.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Has no members; its annotations record no qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewsWidgetService_MembersInjector implements MembersInjector<NewsWidgetService> {
}
