/*
 * Produces PhotoGaleriesRepository instances for the dependency graph: create() stores a
 * CyneriaApi provider, and get() resolves the API and hands it to newInstance for construction.
 */
package com.cyneria.ligtv.repository;

import com.cyneria.ligtv.network.CyneriaApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhotoGaleriesRepository_Factory implements Factory<PhotoGaleriesRepository> {
  // Deferred source of the API; the factory constructor does not resolve it.
  private final Provider<CyneriaApi> apiProvider;

  public PhotoGaleriesRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PhotoGaleriesRepository get() {
    // A fresh repository results from each call unless the component scopes the binding.
    return newInstance(apiProvider.get());
  }

  public static PhotoGaleriesRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new PhotoGaleriesRepository_Factory(apiProvider);
  }

  // Direct construction path for a caller that holds a CyneriaApi.
  public static PhotoGaleriesRepository newInstance(CyneriaApi api) {
    return new PhotoGaleriesRepository(api);
  }
}
