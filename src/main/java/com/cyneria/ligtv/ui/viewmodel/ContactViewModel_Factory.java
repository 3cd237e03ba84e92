/*
 * Dagger factory for ContactViewModel, whose constructor takes a ContactUseCase and an
 * AppPreferencesGateway. create captures the two providers. Each get call pulls one value from
 * each provider, use case first, and passes both to newInstance, which calls the constructor
 * directly.
 */
package com.cyneria.ligtv.ui.viewmodel;

import com.cyneria.ligtv.prefs.AppPreferencesGateway;
import com.cyneria.ligtv.usecase.ContactUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<ContactUseCase> contactUseCaseProvider;

  private final Provider<AppPreferencesGateway> appPreferencesGatewayProvider;

  public ContactViewModel_Factory(Provider<ContactUseCase> contactUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.appPreferencesGatewayProvider = appPreferencesGatewayProvider;
  }

  @Override
  public ContactViewModel get() {
    // Both providers are queried on every call, so each call returns a fresh ViewModel.
    return newInstance(contactUseCaseProvider.get(), appPreferencesGatewayProvider.get());
  }

  public static ContactViewModel_Factory create(
      Provider<ContactUseCase> contactUseCaseProvider,
      Provider<AppPreferencesGateway> appPreferencesGatewayProvider) {
    return new ContactViewModel_Factory(contactUseCaseProvider, appPreferencesGatewayProvider);
  }

  /**
   * Argument order must match the ContactViewModel constructor: use case first, preferences
   * gateway second.
   */
  public static ContactViewModel newInstance(ContactUseCase contactUseCase,
      AppPreferencesGateway appPreferencesGateway) {
    return new ContactViewModel(contactUseCase, appPreferencesGateway);
  }
}
