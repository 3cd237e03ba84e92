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
public final class AuthorRepository_Factory implements Factory<AuthorRepository> {
  private final Provider<CyneriaApi> apiProvider;

  public AuthorRepository_Factory(Provider<CyneriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Resolves CyneriaApi from the provider on each call, not at construction. Each call builds a
  // new repository; any sharing is decided by the component.
  @Override
  public AuthorRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AuthorRepository_Factory create(Provider<CyneriaApi> apiProvider) {
    return new AuthorRepository_Factory(apiProvider);
  }

  // Builds a repository directly from an API instance, without going through a provider.
  public static AuthorRepository newInstance(CyneriaApi api) {
    return new AuthorRepository(api);
  }
}
