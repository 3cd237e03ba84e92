/*
 * Dagger factory that builds the video and gallery page view model from two use cases. The
 * instance form holds one Provider per use case, and each get asks both providers for a value and
 * passes them to newInstance. The static newInstance lets generated code build the view model
 * directly when it already has both use cases.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage;

import com.cyneria.ligtv.usecase.TournamentPhotoGalleryUseCase;
import com.cyneria.ligtv.usecase.VideoListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoAndGalleryPageViewModel_Factory implements Factory<VideoAndGalleryPageViewModel> {
    private final Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider;
    private final Provider<VideoListUseCase> videoListUseCaseProvider;

    /**
     * The video list provider comes first and the gallery provider second, matching the view model
     * constructor's order.
     */
    public VideoAndGalleryPageViewModel_Factory(Provider<VideoListUseCase> videoListUseCaseProvider, Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider) {
        this.videoListUseCaseProvider = videoListUseCaseProvider;
        this.tournamentPhotoGalleryUseCaseProvider = tournamentPhotoGalleryUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public VideoAndGalleryPageViewModel get() {
        // Both providers are queried on every call, so whether use case instances are shared
        // depends on how those providers are scoped.
        return newInstance(this.videoListUseCaseProvider.get(), this.tournamentPhotoGalleryUseCaseProvider.get());
    }

    public static VideoAndGalleryPageViewModel_Factory create(Provider<VideoListUseCase> videoListUseCaseProvider, Provider<TournamentPhotoGalleryUseCase> tournamentPhotoGalleryUseCaseProvider) {
        return new VideoAndGalleryPageViewModel_Factory(videoListUseCaseProvider, tournamentPhotoGalleryUseCaseProvider);
    }

    public static VideoAndGalleryPageViewModel newInstance(VideoListUseCase videoListUseCase, TournamentPhotoGalleryUseCase tournamentPhotoGalleryUseCase) {
        return new VideoAndGalleryPageViewModel(videoListUseCase, tournamentPhotoGalleryUseCase);
    }
}
