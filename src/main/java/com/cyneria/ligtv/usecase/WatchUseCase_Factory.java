/*
 * Dagger factory that builds a WatchUseCase from four providers. get asks each provider for a
 * value on every call and passes the values to newInstance, which calls the constructor. Whether a
 * provider returns a shared object or a new one is decided by that provider, not by this class.
 * create is the static way to wrap the providers. newInstance builds a WatchUseCase from ready
 * dependencies without providers.
 */
package com.cyneria.ligtv.usecase;

import com.cyneria.ligtv.repository.WatchRepository;
import com.squareup.moshi.Moshi;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WatchUseCase_Factory implements Factory<WatchUseCase> {
  private final Provider<OrganizationUseCase> organizationUseCaseProvider;

  private final Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider;

  private final Provider<WatchRepository> watchRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public WatchUseCase_Factory(Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider,
      Provider<WatchRepository> watchRepositoryProvider, Provider<Moshi> moshiProvider) {
    this.organizationUseCaseProvider = organizationUseCaseProvider;
    this.videoHighlightUseCaseProvider = videoHighlightUseCaseProvider;
    this.watchRepositoryProvider = watchRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public WatchUseCase get() {
    // Each call asks every provider again, so two calls to get give two separate WatchUseCase
    // instances, each built from whatever the providers return at that moment.
    return newInstance(organizationUseCaseProvider.get(), videoHighlightUseCaseProvider.get(), watchRepositoryProvider.get(), moshiProvider.get());
  }

  public static WatchUseCase_Factory create(
      Provider<OrganizationUseCase> organizationUseCaseProvider,
      Provider<VideoHighlightUseCase> videoHighlightUseCaseProvider,
      Provider<WatchRepository> watchRepositoryProvider, Provider<Moshi> moshiProvider) {
    return new WatchUseCase_Factory(organizationUseCaseProvider, videoHighlightUseCaseProvider, watchRepositoryProvider, moshiProvider);
  }

  // Argument order matches the WatchUseCase constructor: organization, video highlight,
  // repository, then Moshi. The factory makes no checks of its own on the values it passes.
  public static WatchUseCase newInstance(OrganizationUseCase organizationUseCase,
      VideoHighlightUseCase videoHighlightUseCase, WatchRepository watchRepository, Moshi moshi) {
    return new WatchUseCase(organizationUseCase, videoHighlightUseCase, watchRepository, moshi);
  }
}
