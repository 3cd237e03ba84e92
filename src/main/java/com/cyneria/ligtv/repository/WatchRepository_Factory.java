/*
 * Supplies WatchRepository instances for injection, each built from the CyneriaApi that
 * apiProvider returns at the moment get() is called.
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
public final class WatchRepository_Factory implements Factory<WatchRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public WatchRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static WatchRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new WatchRepository_Factory(apiProvider);
  }

  /**
   * Direct construction path that needs no provider; get() funnels through it, so a change to how
   * WatchRepository is built applies to both paths.
   */
  public static WatchRepository newInstance(CyneriaApi api) {
    return new WatchRepository(api);
  }

  @Override
  public WatchRepository get() {
    return newInstance(apiProvider.get());
  }
}
