/*
 * Creates TournamentPhotoGalleriesViewModel for Dagger from a single dependency. get() resolves
 * the stored TournamentPhotoGalleryUseCase provider and passes the result to newInstance, which
 * calls the constructor. create() only wraps a provider.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments;

import com.cyneria.ligtv.usecase.TournamentPhotoGalleryUseCase;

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
public final class TournamentPhotoGalleriesViewModel_Factory implements Factory<TournamentPhotoGalleriesViewModel> {
  // Unresolved until get(), so making the factory builds no use case.
  private final Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider;

  public TournamentPhotoGalleriesViewModel_Factory(
      Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider) {
    this.tournamentPhotoGalleryUseCaseProvider = tournamentPhotoGalleryUseCaseProvider;
  }

  @Override
  public TournamentPhotoGalleriesViewModel get() {
    // Each call resolves the provider and returns a new view model; the factory keeps no instance
    // between calls.
    return newInstance(tournamentPhotoGalleryUseCaseProvider.get());
  }

  public static TournamentPhotoGalleriesViewModel_Factory create(
      Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider) {
    return new TournamentPhotoGalleriesViewModel_Factory(tournamentPhotoGalleryUseCaseProvider);
  }

  // Lets a caller build the view model from a ready use case without any provider.
  public static TournamentPhotoGalleriesViewModel newInstance(
      TournamentPhotoGalleryUseCase tournamentPhotoGalleryUseCase) {
    return new TournamentPhotoGalleriesViewModel(tournamentPhotoGalleryUseCase);
  }
}
