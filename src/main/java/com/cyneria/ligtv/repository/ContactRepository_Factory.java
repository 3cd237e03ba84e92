/*
 * Provides ContactRepository instances for the dependency graph: create() stores a CyneriaApi
 * provider, and get() resolves the API and hands it to newInstance, which calls the constructor.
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
public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public ContactRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactRepository get() {
    // The API is fetched from the provider at each call, so every get() builds a separate
    // repository unless the component scopes the binding.
    return newInstance(apiProvider.get());
  }

  public static ContactRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new ContactRepository_Factory(apiProvider);
  }

  // Direct construction path that takes an already resolved CyneriaApi.
  public static ContactRepository newInstance(CyneriaApi api) {
    return new ContactRepository(api);
  }
}
