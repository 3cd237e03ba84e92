/*
 * Assembles MainPageUseCase from seven other use cases: news detail, fixture, photo gallery,
 * config, goal-of-week, watch and tournament standing. get() asks each stored provider for one
 * instance and passes all seven to newInstance, which calls the MainPageUseCase constructor.
 * GoalOfWeekUseCase also takes a ConfigUseCase of its own, so whether both end up with the same
 * ConfigUseCase depends on the providers that are wired in. Nothing is cached here, so each get()
 * builds a new MainPageUseCase.
 */
package com.cyneria.ligtv.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPageUseCase_Factory implements Factory<MainPageUseCase> {
  private final Provider<NewsDetailUseCase> newsUsecaseProvider;

  private final Provider<FixtureUseCase> fixtureUseCaseProvider;

  private final Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<GoalOfWeekUseCase> goalOfWeekUseCaseProvider;

  private final Provider<WatchUseCase> watchUseCaseProvider;

  /**
   * Holds the TournamentStandingTeamUseCase provider; it is the last argument everywhere in this
   * class.
   */
  private final Provider<TournamentStandingTeamUseCase> standingUseCaseProvider;

  public MainPageUseCase_Factory(Provider<NewsDetailUseCase> newsUsecaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<GoalOfWeekUseCase> goalOfWeekUseCaseProvider,
      Provider<WatchUseCase> watchUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider) {
    this.newsUsecaseProvider = newsUsecaseProvider;
    this.fixtureUseCaseProvider = fixtureUseCaseProvider;
    this.photoGalleryUseCaseProvider = photoGalleryUseCaseProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.goalOfWeekUseCaseProvider = goalOfWeekUseCaseProvider;
    this.watchUseCaseProvider = watchUseCaseProvider;
    this.standingUseCaseProvider = standingUseCaseProvider;
  }

  @Override
  public MainPageUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in field order, news
    // first and standing last; each dependency is fetched anew on every call.
    return newInstance(newsUsecaseProvider.get(), fixtureUseCaseProvider.get(), photoGalleryUseCaseProvider.get(), configUseCaseProvider.get(), goalOfWeekUseCaseProvider.get(), watchUseCaseProvider.get(), standingUseCaseProvider.get());
  }

  public static MainPageUseCase_Factory create(Provider<NewsDetailUseCase> newsUsecaseProvider,
      Provider<FixtureUseCase> fixtureUseCaseProvider,
      Provider<PhotoGalleryUseCase> photoGalleryUseCaseProvider,
      Provider<ConfigUseCase> configUseCaseProvider,
      Provider<GoalOfWeekUseCase> goalOfWeekUseCaseProvider,
      Provider<WatchUseCase> watchUseCaseProvider,
      Provider<TournamentStandingTeamUseCase> standingUseCaseProvider) {
    // The provider order here must match the constructor's parameter order, because each type
    // appears once and a swap would not compile.
    return new MainPageUseCase_Factory(newsUsecaseProvider, fixtureUseCaseProvider, photoGalleryUseCaseProvider, configUseCaseProvider, goalOfWeekUseCaseProvider, watchUseCaseProvider, standingUseCaseProvider);
  }

  public static MainPageUseCase newInstance(NewsDetailUseCase nduc, FixtureUseCase fuc,
      PhotoGalleryUseCase pguc, ConfigUseCase cuc, GoalOfWeekUseCase gowuc, WatchUseCase wuc,
      TournamentStandingTeamUseCase tstuc) {
    // The seven arguments are passed positionally, so adding a dependency means updating the
    // fields, constructor, create, get and this call together.
    return new MainPageUseCase(nduc, fuc, pguc, cuc, gowuc, wuc, tstuc);
  }
}
