/*
 * Creates VideoHighlightRepository objects by taking a CyneriaApi from the held provider and
 * passing it to newInstance, which calls the constructor; no instance is stored.
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoHighlightRepository_Factory implements Factory<VideoHighlightRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public VideoHighlightRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static VideoHighlightRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new VideoHighlightRepository_Factory(apiProvider);
  }

  public static VideoHighlightRepository newInstance(CyneriaApi api) {
    return new VideoHighlightRepository(api);
  }

  @Override
  public VideoHighlightRepository get() {
    // A fresh VideoHighlightRepository results from each call; whether the underlying CyneriaApi
    // is shared depends solely on apiProvider.
    return newInstance(apiProvider.get());
  }
}
