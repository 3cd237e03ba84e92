/*
 * Builds OrganizationUseCase objects for Dagger's object graph. It pulls an OrganizationRepository
 * from an injected Provider and passes it to the use case constructor. Each get() call constructs
 * a fresh use case, while how many repositories exist depends on how the provider is bound.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.OrganizationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata annotations carry no scope or qualifier value, and nothing in this class caches the
 * result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OrganizationUseCase_Factory implements Factory<OrganizationUseCase> {
  private final Provider<OrganizationRepository> repositoryProvider;

  public OrganizationUseCase_Factory(Provider<OrganizationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganizationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganizationUseCase_Factory create(
      Provider<OrganizationRepository> repositoryProvider) {
    return new OrganizationUseCase_Factory(repositoryProvider);
  }

  public static OrganizationUseCase newInstance(OrganizationRepository repository) {
    return new OrganizationUseCase(repository);
  }
}
