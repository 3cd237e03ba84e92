/*
 * Turns a CyneriaApi provider into StageRepository instances; get() reads the provider and
 * delegates construction to newInstance, returning a new object every time.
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
public final class StageRepository_Factory implements Factory<StageRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public StageRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static StageRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new StageRepository_Factory(apiProvider);
  }

  /**
   * Takes the API directly, bypassing any provider; the provider-based get() reaches the
   * StageRepository constructor only through this method.
   */
  public static StageRepository newInstance(CyneriaApi api) {
    return new StageRepository(api);
  }

  @Override
  public StageRepository get() {
    return newInstance(apiProvider.get());
  }
}
