/*
 * Creates SeasonRepository objects: get() resolves the held CyneriaApi provider, and newInstance
 * wraps the result in a new repository, so no instance is kept between calls.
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
public final class SeasonRepository_Factory implements Factory<SeasonRepository> {
  /**
   * Resolved lazily in get() rather than at construction, so the factory can exist before any
   * CyneriaApi is produced.
   */
  private final Provider<CyneriaApi> apiProvider;

  public SeasonRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static SeasonRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new SeasonRepository_Factory(apiProvider);
  }

  public static SeasonRepository newInstance(CyneriaApi api) {
    return new SeasonRepository(api);
  }

  @Override
  public SeasonRepository get() {
    return newInstance(apiProvider.get());
  }
}
