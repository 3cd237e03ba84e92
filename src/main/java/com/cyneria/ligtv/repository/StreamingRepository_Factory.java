/*
 * Builds StreamingRepository objects for the injection graph, each wired to the CyneriaApi that
 * the held provider returns when get() runs.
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
public final class StreamingRepository_Factory implements Factory<StreamingRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public StreamingRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static StreamingRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new StreamingRepository_Factory(apiProvider);
  }

  public static StreamingRepository newInstance(CyneriaApi api) {
    return new StreamingRepository(api);
  }

  @Override
  public StreamingRepository get() {
    // No caching: two calls give two distinct StreamingRepository objects, even if the provider
    // returns the same CyneriaApi both times.
    return newInstance(apiProvider.get());
  }
}
