/*
 * Yields StatisticRepository instances by resolving a CyneriaApi provider and passing its value to
 * the repository constructor through newInstance.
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
public final class StatisticRepository_Factory implements Factory<StatisticRepository> {
  /**
   * The only dependency; its value is requested on every get(), not once when the factory is
   * built, so the provider's behaviour (shared or new API) carries straight through.
   */
  private final Provider<CyneriaApi> apiProvider;

  public StatisticRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static StatisticRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new StatisticRepository_Factory(apiProvider);
  }

  public static StatisticRepository newInstance(CyneriaApi api) {
    return new StatisticRepository(api);
  }

  @Override
  public StatisticRepository get() {
    return newInstance(apiProvider.get());
  }
}
