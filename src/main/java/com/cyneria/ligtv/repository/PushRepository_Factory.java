/*
 * Supplies PushRepository objects for dependency injection: get() resolves a CyneriaApi through
 * the stored provider and hands it to newInstance, which calls the constructor.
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
public final class PushRepository_Factory implements Factory<PushRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public PushRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static PushRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new PushRepository_Factory(apiProvider);
  }

  /**
   * Static path that skips the provider and takes a CyneriaApi directly; get() also routes through
   * here, so both paths construct the repository the same way.
   */
  public static PushRepository newInstance(CyneriaApi api) {
    return new PushRepository(api);
  }

  @Override
  public PushRepository get() {
    return newInstance(apiProvider.get());
  }
}
