/*
 * Dagger factory for WidgetConfigurationViewModel that combines a ConfigUseCase and an
 * OrganizationUseCase taken from their providers. get fetches both on every call and passes them
 * to newInstance, which only calls the constructor. create wraps the two providers in a new
 * factory without resolving either one.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.cyneria.ligtv.usecase.ConfigUseCase;
import com.cyneria.ligtv.usecase.OrganizationUseCase;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WidgetConfigurationViewModel_Factory implements Factory<WidgetConfigurationViewModel> {
  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  public WidgetConfigurationViewModel_Factory(Provider<ConfigUseCase> configUseCaseProvider, Provider<OrganizationUseCase> organizationUseCaseProvider) {
    this.configUseCaseProvider = configUseCaseProvider;
    this.organizationUseCaseProvider = organizationUseCaseProvider;
  }

  @Override
  public WidgetConfigurationViewModel get() {
    // Providers are read in constructor order, config first, and each call returns a new
    // ViewModel.
    return newInstance(configUseCaseProvider.get(), organizationUseCaseProvider.get());
  }

  public static WidgetConfigurationViewModel_Factory create(Provider<ConfigUseCase> configUseCaseProvider, Provider<OrganizationUseCase> organizationUseCaseProvider) {
    return new WidgetConfigurationViewModel_Factory(configUseCaseProvider, organizationUseCaseProvider);
  }

  public static WidgetConfigurationViewModel newInstance(ConfigUseCase configUseCase, OrganizationUseCase organizationUseCase) {
    return new WidgetConfigurationViewModel(configUseCase, organizationUseCase);
  }
}
