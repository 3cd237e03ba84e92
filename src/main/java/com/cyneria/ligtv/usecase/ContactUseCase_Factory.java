/*
 * Produces ContactUseCase objects for Dagger from a single ContactRepository provider. get()
 * fetches the repository and passes it to newInstance, which calls the constructor. Nothing is
 * cached here, so each get() returns a new ContactUseCase.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.ContactRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUseCase_Factory implements Factory<ContactUseCase> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  public ContactUseCase_Factory(Provider<ContactRepository> contactRepositoryProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactUseCase get() {
    // The repository is requested on every call rather than once at factory construction, so the
    // provider alone decides whether it is shared.
    return newInstance(contactRepositoryProvider.get());
  }

  public static ContactUseCase_Factory create(
      Provider<ContactRepository> contactRepositoryProvider) {
    return new ContactUseCase_Factory(contactRepositoryProvider);
  }

  public static ContactUseCase newInstance(ContactRepository contactRepository) {
    return new ContactUseCase(contactRepository);
  }
}
