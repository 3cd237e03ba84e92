/*
 * Builds OrganizationRepository objects from a CyneriaApi supplied through a provider stored by
 * create().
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
public final class OrganizationRepository_Factory implements Factory<OrganizationRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public OrganizationRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrganizationRepository get() {
    // Looks up the API at call time and returns a new repository each time; reuse depends on
    // component scoping.
    return newInstance(apiProvider.get());
  }

  public static OrganizationRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new OrganizationRepository_Factory(apiProvider);
  }

  // Shared construction path taking an already resolved API; get() calls it, and callers may use
  // it directly.
  public static OrganizationRepository newInstance(CyneriaApi api) {
    return new OrganizationRepository(api);
  }
}
