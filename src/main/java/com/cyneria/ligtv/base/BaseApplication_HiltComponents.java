/*
 * Declares the Hilt component tree for the application and links each child component to its
 * parent. SingletonC is the root, with ActivityRetainedC and ServiceC below it. ActivityC and
 * ViewModelC sit below ActivityRetainedC, FragmentC and ViewC below ActivityC, and
 * ViewWithFragmentC below FragmentC. Each link is made by a builder module that the parent names
 * in its modules list and that names the child in its subcomponents attribute. A child sees every
 * binding of its ancestors, so what an injected class can receive depends on which component has
 * its injector interface among its supertypes.
 */
package com.cyneria.ligtv.base;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import com.cyneria.ligtv.AnalyticsHelper;
import com.cyneria.ligtv.di.module.AppModule;
import com.cyneria.ligtv.di.module.NetworkModule;
import com.cyneria.ligtv.di.module.PreferenceModule;
import com.cyneria.ligtv.firebaseMessaging.MyFirebaseMessagingService_GeneratedInjector;
import com.cyneria.ligtv.glide.ImageHelper;
import com.cyneria.ligtv.player.PlayerManager;
import com.cyneria.ligtv.ui.activity.CdnUrlIncludedNewsActivity_GeneratedInjector;
import com.cyneria.ligtv.ui.activity.MainActivity_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.ChampionPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.ContactFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.LeaguesPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.LiveScorePageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.MainContainerFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.MainMenuFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.MainPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.MyTeamNavBarFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.MyTeamRedirectFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.NewsDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.PhotoGalleryDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.SplashFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.SubMenuFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.WatchDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.author.AuthorFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.author.AuthorViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.customWebViewHolder.CustomWebViewHolderFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.customWebViewHolder.CustomWebViewHolderViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickTeamsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionTeamsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsSelectionViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamNotificationSplash_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelectionTeamsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashEmpty_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamsSplashFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.goals.GoalsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.goals.GoalsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.goalsOfWweek.GoalsOfWeekViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.LiveScoreDetailBaseViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreExprerssionFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreExpressionViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreSquadFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreSquadViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.player.PlayerPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.player.PlayerPageViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.singleTournamet.SingleTournamentFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.streaming.StreamingBaseFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.streaming.StreamingBaseViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.streaming.StreamingDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.TeamBaseViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamFixtureViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamHomeFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStaffViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStandingViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamStatisticsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.team.innerFragments.TeamVideosViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentFixtureViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentHomeFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentPhotoGalleriesViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStandingViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentStatisticsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentTeamsViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.tournament.innerFragments.TournamentVideosViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.videoListPage.VideoAndGalleryPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.videoListPage.VideoAndGalleryPageViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.WatchVideoListDetailViewModel_HiltModules;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageFragment_GeneratedInjector;
import com.cyneria.ligtv.ui.fragment.youtubeBroadcast.YoutubeBroadcastPageViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.ContactViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.LeaguesPageViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.LiveScorePageViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.MainMenuViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.NewsDetailViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.PhotoGalleryDetailViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.SubMenuViewModel_HiltModules;
import com.cyneria.ligtv.ui.viewmodel.WatchDetailViewModel_HiltModules;
import com.cyneria.ligtv.utils.AdJsonHolder;
import com.cyneria.ligtv.widgets.services.HighlightWidgetWorker_HiltModule;
import com.cyneria.ligtv.widgets.services.NewsWidgetService_GeneratedInjector;
import com.cyneria.ligtv.widgets.services.NewsWidgetWorker_HiltModule;
import com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration.WidgetConfigurationActivity_GeneratedInjector;
import com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration.WidgetConfigurationViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holds only nested interfaces and abstract classes, with no state and no method bodies. Dagger
 * reads their annotations and supertypes to produce
 * DaggerBaseApplication_HiltComponents_SingletonC, which Hilt_BaseApplication builds. Moving a
 * module from one component's list to another's therefore changes which classes can see its
 * bindings, not any code written here.
 */
public final class BaseApplication_HiltComponents {

  /**
   * Declares ViewWithFragmentC as a child of whichever component installs this module, and only
   * FragmentC installs it, so a ViewWithFragmentC can be created only from a fragment's component.
   * DisableInstallInCheck lifts Hilt's rule that a module must carry InstallIn, because this
   * module is installed by being named in a component's modules list.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Makes a request for Hilt's generic ViewWithFragmentComponentBuilder resolve to
     * ViewWithFragmentC's own Builder, which is what the ViewWithFragment builder entry point on
     * FragmentC hands out; the binding compiles only because that Builder extends the generic
     * type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a child; ActivityC is the only component listing this module, so each
   * fragment component hangs under an activity component and inherits its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Resolves the generic FragmentComponentBuilder to FragmentC.Builder, so the fragment builder
     * entry point implemented by ActivityC returns a builder for this tree's FragmentC rather than
     * an unbound type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Declares ViewC as a child; only ActivityC lists this module, so a ViewC sees activity,
   * activity-retained and singleton bindings but nothing scoped to a fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Resolves the generic ViewComponentBuilder to ViewC.Builder, which the view builder entry
     * point on ActivityC returns when a view attached directly to an activity needs its component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares ViewModelC as a child; only ActivityRetainedC lists this module, which makes
   * ViewModelC a sibling of ActivityC rather than its descendant, so ViewModel bindings cannot
   * reach activity, fragment or view scoped objects.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Resolves the generic ViewModelComponentBuilder to ViewModelC.Builder; ActivityC inherits
     * this binding from ActivityRetainedC, which is how the ViewModel factory entry points on
     * ActivityC can build a ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Declares ActivityC as a child; only ActivityRetainedC lists this module, so every activity
   * component shares the activity-retained bindings of its parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Resolves the generic ActivityComponentBuilder to ActivityC.Builder, returned through the
     * activity builder entry point that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Declares ActivityRetainedC as a child; only SingletonC lists this module, so it is the single
   * entry into the activity side of the tree.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Resolves the generic ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, reached
     * through the activity-retained builder entry point among SingletonC's supertypes.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ServiceC as a child; only SingletonC lists this module, so a service component sees
   * singleton bindings and nothing from the activity branch.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Resolves the generic ServiceComponentBuilder to ServiceC.Builder, reached through the
     * ServiceComponentManager builder entry point on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-scoped component whose inject methods come from the two injector supertypes, so
   * MyFirebaseMessagingService and NewsWidgetService are the services injected here. It lists no
   * modules, so those services draw on SingletonC's bindings plus types with injectable
   * constructors that are service scoped or unscoped; a type scoped to an activity or fragment
   * cannot be resolved for them.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      MyFirebaseMessagingService_GeneratedInjector,
      NewsWidgetService_GeneratedInjector,
      GeneratedComponent {
    /**
     * Adds nothing to Hilt's ServiceComponentBuilder; the subtype relation is what lets
     * ServiceCBuilderModule bind this Builder to the generic type.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Activity-retained component that holds the ViewModel KeyModules; each one contributes one
   * entry naming a ViewModel class that the Hilt factory may create. Every ViewModel with a
   * KeyModule here also has its BindsModule in ViewModelC, and a new ViewModel needs both entries:
   * without the key the factory does not treat the class as a Hilt ViewModel, and without the
   * BindsModule there is no provider for it. The builder modules for ActivityC and ViewModelC,
   * plus the lifecycle and SavedStateHandle modules, are installed here so both children can see
   * those bindings.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          AuthorViewModel_HiltModules.KeyModule.class,
          AuthorDetailViewModel_HiltModules.KeyModule.class,
          AuthorNewsDetailViewModel_HiltModules.KeyModule.class,
          CustomWebViewHolderViewModel_HiltModules.KeyModule.class,
          FavoriteTeamsSelectionTeamsViewModel_HiltModules.KeyModule.class,
          FavoriteTeamsSelectionViewModel_HiltModules.KeyModule.class,
          FavoriteTeamsViewModel_HiltModules.KeyModule.class,
          GoalsViewModel_HiltModules.KeyModule.class,
          GoalsOfWeekViewModel_HiltModules.KeyModule.class,
          LiveScoreDetailBaseViewModel_HiltModules.KeyModule.class,
          LiveScoreExpressionViewModel_HiltModules.KeyModule.class,
          LiveScoreLineUpViewModel_HiltModules.KeyModule.class,
          LiveScoreMatchSummaryViewModel_HiltModules.KeyModule.class,
          LiveScorePreviousMatchesViewModel_HiltModules.KeyModule.class,
          LiveScoreSquadViewModel_HiltModules.KeyModule.class,
          MyTeamViewModel_HiltModules.KeyModule.class,
          PlayerPageViewModel_HiltModules.KeyModule.class,
          StreamingBaseViewModel_HiltModules.KeyModule.class,
          TeamBaseViewModel_HiltModules.KeyModule.class,
          TeamFixtureViewModel_HiltModules.KeyModule.class,
          TeamStaffViewModel_HiltModules.KeyModule.class,
          TeamStandingViewModel_HiltModules.KeyModule.class,
          TeamStatisticsViewModel_HiltModules.KeyModule.class,
          TeamVideosViewModel_HiltModules.KeyModule.class,
          TournamentBaseViewModel_HiltModules.KeyModule.class,
          TournamentFixtureViewModel_HiltModules.KeyModule.class,
          TournamentPhotoGalleriesViewModel_HiltModules.KeyModule.class,
          TournamentStandingViewModel_HiltModules.KeyModule.class,
          TournamentStatisticsViewModel_HiltModules.KeyModule.class,
          TournamentTeamsViewModel_HiltModules.KeyModule.class,
          TournamentVideosViewModel_HiltModules.KeyModule.class,
          VideoAndGalleryPageViewModel_HiltModules.KeyModule.class,
          WatchBaseViewModel_HiltModules.KeyModule.class,
          WatchVideoListDetailViewModel_HiltModules.KeyModule.class,
          YoutubeBroadcastPageViewModel_HiltModules.KeyModule.class,
          ContactViewModel_HiltModules.KeyModule.class,
          LeaguesPageViewModel_HiltModules.KeyModule.class,
          LiveScorePageViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainMenuViewModel_HiltModules.KeyModule.class,
          MainPageViewModel_HiltModules.KeyModule.class,
          NewsDetailViewModel_HiltModules.KeyModule.class,
          PhotoGalleryDetailViewModel_HiltModules.KeyModule.class,
          SubMenuViewModel_HiltModules.KeyModule.class,
          WatchDetailViewModel_HiltModules.KeyModule.class,
          WidgetConfigurationViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Plain extension of ActivityRetainedComponentBuilder with no extra setters, so the component
    // is built from what that interface accepts and ActivityRetainedCBuilderModule can bind it to
    // the generic type.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity-scoped component whose injector supertypes give inject methods for
   * CdnUrlIncludedNewsActivity, MainActivity and WidgetConfigurationActivity. The
   * DefaultViewModelFactories and ActivityCreator entry points let those activities obtain a
   * ViewModel factory that checks the key set inherited from ActivityRetainedC. The FragmentC and
   * ViewC builder entry points are how fragments and views inside an activity obtain their own
   * child components. An activity whose injector interface is absent from this list has no inject
   * method here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      CdnUrlIncludedNewsActivity_GeneratedInjector, MainActivity_GeneratedInjector,
      WidgetConfigurationActivity_GeneratedInjector,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // No additions over ActivityComponentBuilder; ActivityCBuilderModule relies on this subtype to
    // bind it.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component created when the Hilt factory builds a ViewModel; each BindsModule adds that
   * ViewModel's provider to the map exposed through ViewModelFactoriesEntryPoint. Because its
   * parent is ActivityRetainedC, a ViewModel constructor can take singleton and activity-retained
   * bindings plus ViewModelScoped ones. For example, a ViewModel that asks for an ActivityScoped
   * type fails to resolve, since ActivityC is not an ancestor. The BindsModule list matches the
   * KeyModule list in ActivityRetainedC entry for entry.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AuthorViewModel_HiltModules.BindsModule.class,
          AuthorDetailViewModel_HiltModules.BindsModule.class,
          AuthorNewsDetailViewModel_HiltModules.BindsModule.class,
          CustomWebViewHolderViewModel_HiltModules.BindsModule.class,
          FavoriteTeamsSelectionTeamsViewModel_HiltModules.BindsModule.class,
          FavoriteTeamsSelectionViewModel_HiltModules.BindsModule.class,
          FavoriteTeamsViewModel_HiltModules.BindsModule.class,
          GoalsViewModel_HiltModules.BindsModule.class,
          GoalsOfWeekViewModel_HiltModules.BindsModule.class,
          LiveScoreDetailBaseViewModel_HiltModules.BindsModule.class,
          LiveScoreExpressionViewModel_HiltModules.BindsModule.class,
          LiveScoreLineUpViewModel_HiltModules.BindsModule.class,
          LiveScoreMatchSummaryViewModel_HiltModules.BindsModule.class,
          LiveScorePreviousMatchesViewModel_HiltModules.BindsModule.class,
          LiveScoreSquadViewModel_HiltModules.BindsModule.class,
          MyTeamViewModel_HiltModules.BindsModule.class,
          PlayerPageViewModel_HiltModules.BindsModule.class,
          StreamingBaseViewModel_HiltModules.BindsModule.class,
          TeamBaseViewModel_HiltModules.BindsModule.class,
          TeamFixtureViewModel_HiltModules.BindsModule.class,
          TeamStaffViewModel_HiltModules.BindsModule.class,
          TeamStandingViewModel_HiltModules.BindsModule.class,
          TeamStatisticsViewModel_HiltModules.BindsModule.class,
          TeamVideosViewModel_HiltModules.BindsModule.class,
          TournamentBaseViewModel_HiltModules.BindsModule.class,
          TournamentFixtureViewModel_HiltModules.BindsModule.class,
          TournamentPhotoGalleriesViewModel_HiltModules.BindsModule.class,
          TournamentStandingViewModel_HiltModules.BindsModule.class,
          TournamentStatisticsViewModel_HiltModules.BindsModule.class,
          TournamentTeamsViewModel_HiltModules.BindsModule.class,
          TournamentVideosViewModel_HiltModules.BindsModule.class,
          VideoAndGalleryPageViewModel_HiltModules.BindsModule.class,
          WatchBaseViewModel_HiltModules.BindsModule.class,
          WatchVideoListDetailViewModel_HiltModules.BindsModule.class,
          YoutubeBroadcastPageViewModel_HiltModules.BindsModule.class,
          ContactViewModel_HiltModules.BindsModule.class,
          LeaguesPageViewModel_HiltModules.BindsModule.class,
          LiveScorePageViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainMenuViewModel_HiltModules.BindsModule.class,
          MainPageViewModel_HiltModules.BindsModule.class,
          NewsDetailViewModel_HiltModules.BindsModule.class,
          PhotoGalleryDetailViewModel_HiltModules.BindsModule.class,
          SubMenuViewModel_HiltModules.BindsModule.class,
          WatchDetailViewModel_HiltModules.BindsModule.class,
          WidgetConfigurationViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Extends ViewModelComponentBuilder without changes; ViewModelCBuilderModule binds it to that
    // generic type.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View-scoped component for views attached directly to an activity. It has no injector
   * supertypes and no modules, so it carries no inject methods of its own. A ViewScoped binding
   * requested through it gets one instance per ViewC instance.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Extends ViewComponentBuilder unchanged, which ViewCBuilderModule needs for its binding.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-scoped component below ActivityC, so a fragment can use fragment, activity,
   * activity-retained and singleton bindings. For example, MainPageFragment's inject method sits
   * on this class through MainPageFragment_GeneratedInjector, so its fields resolve along that
   * chain and never against ViewModelC or ServiceC. A fragment whose injector interface is not
   * among these supertypes has no inject method here. FragmentEntryPoint supplies the ViewModel
   * factory to fragments, and the ViewWithFragment builder entry point creates ViewWithFragmentC
   * for views inside the fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, BottomSelectionFragment_GeneratedInjector,
      ChampionPageFragment_GeneratedInjector, ContactFragment_GeneratedInjector,
      LeaguesPageFragment_GeneratedInjector, LiveScorePageFragment_GeneratedInjector,
      MainContainerFragment_GeneratedInjector, MainMenuFragment_GeneratedInjector,
      MainPageFragment_GeneratedInjector, MyTeamNavBarFragment_GeneratedInjector, MyTeamRedirectFragment_GeneratedInjector,
      NewsDetailFragment_GeneratedInjector, PhotoGalleryDetailFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector, SubMenuFragment_GeneratedInjector,
      WatchDetailFragment_GeneratedInjector, AuthorFragment_GeneratedInjector,
      AuthorDetailFragment_GeneratedInjector, AuthorNewsDetailFragment_GeneratedInjector,
      CustomWebViewHolderFragment_GeneratedInjector, FavoriteTeamPickFragment_GeneratedInjector,
      FavoriteTeamPickTeamsFragment_GeneratedInjector, FavoriteTeamsFragment_GeneratedInjector,
      FavoriteTeamNotificationSplash_GeneratedInjector,
      FavoriteTeamSplashSelectionTeamsFragment_GeneratedInjector,
      FavoriteTeamSplashSelection_GeneratedInjector,
      FavoriteTeamsSplashEmpty_GeneratedInjector, FavoriteTeamsSplashFragment_GeneratedInjector,
      GoalsFragment_GeneratedInjector, GoalsOfWeekFragment_GeneratedInjector,
      LiveScoreDetailBaseFragment_GeneratedInjector,
      LiveScoreExprerssionFragment_GeneratedInjector, LiveScoreLineUpFragment_GeneratedInjector,
      LiveScoreMatchSummaryFragment_GeneratedInjector,
      LiveScorePreviousMatchesFragment_GeneratedInjector, LiveScoreSquadFragment_GeneratedInjector,
      LiveScoreVideosFragment_GeneratedInjector, MyTeamFragment_GeneratedInjector,
      MyTeamSelectionFragment_GeneratedInjector, SplashMyTeam_GeneratedInjector,
      PlayerPageFragment_GeneratedInjector, SingleTournamentFragment_GeneratedInjector,
      StreamingBaseFragment_GeneratedInjector, StreamingDetailFragment_GeneratedInjector,
      TeamBaseFragment_GeneratedInjector, TeamFixtureFragment_GeneratedInjector,
      TeamHomeFragment_GeneratedInjector, TeamStaffFragment_GeneratedInjector,
      TeamStandingFragment_GeneratedInjector, TeamStatisticsFragment_GeneratedInjector,
      TeamVideosFragment_GeneratedInjector, TournamentBaseFragment_GeneratedInjector,
      TournamentFixtureFragment_GeneratedInjector, TournamentHomeFragment_GeneratedInjector,
      TournamentPhotoGalleriesFragment_GeneratedInjector,
      TournamentStandingFragment_GeneratedInjector,
      TournamentStatisticsFragment_GeneratedInjector, TournamentTeamsFragment_GeneratedInjector,
      TournamentVideosFragment_GeneratedInjector, VideoAndGalleryPageFragment_GeneratedInjector,
      WatchBaseFragmentFragment_GeneratedInjector, WatchVideoListDetailFragment_GeneratedInjector,
      YoutubeBroadcastPageFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Extends FragmentComponentBuilder unchanged; FragmentCBuilderModule binds it to that type.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Uses the same ViewScoped annotation as ViewC but sits under FragmentC, so views created inside
   * a fragment can read that fragment's bindings, which views under ViewC cannot. The two sit in
   * separate branches, so they never share scoped instances.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extends ViewWithFragmentComponentBuilder unchanged; ViewWithFragmentCBuilderModule binds it
     * to that type.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component, created once per application through Hilt_BaseApplication. Its supertypes are
   * the entry points that BaseApplication, AnalyticsHelper, ImageHelper,
   * PlayerManager and AdJsonHolder use to reach singleton bindings. They also include the builder
   * entry points for ActivityRetainedC and ServiceC.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          AppModule.class,
          NetworkModule.class,
          PreferenceModule.class,
          HighlightWidgetWorker_HiltModule.class,
          NewsWidgetWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      AnalyticsHelper.AnalyticsHelperEntryPoint,
      ImageHelper.ImageHelperEntryPoint,
      PlayerManager.AnalyticsEntryPoint, AdJsonHolder.AdJsonHolderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
