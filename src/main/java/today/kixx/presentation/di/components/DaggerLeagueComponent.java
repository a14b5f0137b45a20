/*
 * Builds the league-area presenters and sets them into the fields of the league fragments and
 * activities through their member injectors. A Builder collects an ActivityModule and an
 * ApplicationComponent and checks both before the component exists. The constructor then sets up
 * one memoized provider per model mapper, so every presenter made by the same component shares the
 * same mapper instances. Each inject call walks a chain of private factory methods: presenter,
 * then use case, then repository, with the repository fetched from the ApplicationComponent at
 * that moment. Use cases and presenters are created new on every call and are never cached.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.ChangeUserInfoCase;
import today.kixx.domain.interactor.EnterLeagueCase;
import today.kixx.domain.interactor.FantasyPlayerListCase;
import today.kixx.domain.interactor.FantasyTeamResultCase;
import today.kixx.domain.interactor.FilterTournamentListCase;
import today.kixx.domain.interactor.LeagueCase;
import today.kixx.domain.interactor.LeagueListCase;
import today.kixx.domain.interactor.LeagueNewsCase;
import today.kixx.domain.interactor.LeaveLeagueCase;
import today.kixx.domain.interactor.LobbyCase;
import today.kixx.domain.interactor.LuckyPlayerListCase;
import today.kixx.domain.interactor.PublicProfileCase;
import today.kixx.domain.interactor.SendInformerHidedCase;
import today.kixx.domain.interactor.UserAchievementsCase;
import today.kixx.domain.interactor.UserInfoCase;
import today.kixx.domain.interactor.UserLeaguesListCase;
import today.kixx.domain.interactor.UserTeamListCase;
import today.kixx.domain.interactor.UsersListCase;
import today.kixx.domain.interactor.UsersResultCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.mapper.EventsModelDataMapper_Factory;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper_Factory;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.LeagueModelDataMapper_Factory;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.mapper.MessageModelDataMapper_Factory;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.mapper.PlayerModelDataMapper_Factory;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.mapper.ResultModelDataMapper_Factory;
import today.kixx.presentation.mapper.UserModelDataMapper;
import today.kixx.presentation.mapper.UserModelDataMapper_Factory;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.FantasyPlayersPresenter;
import today.kixx.presentation.presenter.FantasyTeamResultPresenter;
import today.kixx.presentation.presenter.FilterTournamentListPresenter;
import today.kixx.presentation.presenter.HistoryFantasyPlayersPresenter;
import today.kixx.presentation.presenter.LeagueListPresenter;
import today.kixx.presentation.presenter.LeagueNewsPresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;
import today.kixx.presentation.presenter.LobbyPresenter;
import today.kixx.presentation.presenter.LuckyPlayerListPresenter;
import today.kixx.presentation.presenter.PublicProfilePresenter;
import today.kixx.presentation.presenter.SendInformerHidedPresenter;
import today.kixx.presentation.presenter.UserAchievementsPresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;
import today.kixx.presentation.presenter.UserLeaguesPresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;
import today.kixx.presentation.presenter.UsersListPresenter;
import today.kixx.presentation.presenter.UsersResultPresenter;
import today.kixx.presentation.view.activities.LeagueListActivity;
import today.kixx.presentation.view.activities.LeagueListActivity_MembersInjector;
import today.kixx.presentation.view.activities.SelectTournamentActivity;
import today.kixx.presentation.view.activities.SelectTournamentActivity_MembersInjector;
import today.kixx.presentation.view.fragments.HistoryFragment;
import today.kixx.presentation.view.fragments.HistoryFragment_MembersInjector;
import today.kixx.presentation.view.fragments.HistoryLeagueFragment;
import today.kixx.presentation.view.fragments.HistoryLeagueFragment_MembersInjector;
import today.kixx.presentation.view.fragments.HistoryLeagueUsersFragment;
import today.kixx.presentation.view.fragments.HistoryLeagueUsersFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LeagueFragment;
import today.kixx.presentation.view.fragments.LeagueFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LeagueListFragment;
import today.kixx.presentation.view.fragments.LeagueListFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LeagueMatchesFragment;
import today.kixx.presentation.view.fragments.LeagueMatchesFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LeagueNewsFragment;
import today.kixx.presentation.view.fragments.LeagueNewsFragment_MembersInjector;
import today.kixx.presentation.view.fragments.LeagueUsersFragment;
import today.kixx.presentation.view.fragments.LeagueUsersFragment_MembersInjector;
import today.kixx.presentation.view.fragments.PublicProfileFragment;
import today.kixx.presentation.view.fragments.PublicProfileFragment_MembersInjector;
import today.kixx.presentation.view.fragments.SidebarFragment;
import today.kixx.presentation.view.fragments.SidebarFragment_MembersInjector;
import today.kixx.presentation.view.fragments.StatisticFragment;
import today.kixx.presentation.view.fragments.StatisticFragment_MembersInjector;
import today.kixx.presentation.view.fragments.TourLeagueListFragment;
import today.kixx.presentation.view.fragments.TourLeagueListFragment_MembersInjector;
import today.kixx.presentation.view.fragments.UserTeamFragment;
import today.kixx.presentation.view.fragments.UserTeamFragment_MembersInjector;
import today.kixx.presentation.view.fragments.UserTeamListFragment;
import today.kixx.presentation.view.fragments.UserTeamListFragment_MembersInjector;

/**
 * Implements LeagueComponent; one instance comes from each successful Builder.build(), and the
 * mapper instances it holds are shared across all injections made through that instance.
 */
public final class DaggerLeagueComponent implements LeagueComponent {
  /**
   * Source of every repository; the use case factories call it each time they run instead of
   * storing the repositories in fields.
   */
  private ApplicationComponent applicationComponent;

  private Provider<Activity> activityProvider;

  /**
   * Each mapper provider below is wrapped in DoubleCheck during initialize, so within one
   * component a mapper type is built once and reused by every presenter that asks for it.
   */
  private Provider<EventsModelDataMapper> eventsModelDataMapperProvider;

  private Provider<FantasyTeamModelDataMapper> fantasyTeamModelDataMapperProvider;

  private Provider<LeagueModelDataMapper> leagueModelDataMapperProvider;

  private Provider<MessageModelDataMapper> messageModelDataMapperProvider;

  private Provider<PlayerModelDataMapper> playerModelDataMapperProvider;

  private Provider<ResultModelDataMapper> resultModelDataMapperProvider;

  private Provider<UserModelDataMapper> userModelDataMapperProvider;

  /**
   * Only reachable from Builder.build(), which has already rejected a missing module or
   * application component, so initialize never sees null builder fields.
   */
  private DaggerLeagueComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start point for callers: set both inputs on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new LeagueCase on every call from the league repository. If the application component
   * returns null, checkNotNull throws NullPointerException with the quoted message instead of
   * passing null into the case.
   */
  private LeagueCase getLeagueCase() {
    return new LeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LeaguePresenter takes no mapper. Five inject methods call this, so each injected view gets its
   * own presenter and its own LeagueCase.
   */
  private LeaguePresenter getLeaguePresenter() {
    return new LeaguePresenter(getLeagueCase());
  }

  /**
   * Same pattern as getLeagueCase, but backed by the enter-league repository; a null repository
   * fails at injection time with NullPointerException.
   */
  private EnterLeagueCase getEnterLeagueCase() {
    return new EnterLeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.enterLeagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter gets a new case but the component-wide FantasyTeamModelDataMapper, so every
   * EnterLeaguePresenter from this component holds the same mapper object.
   */
  private EnterLeaguePresenter getEnterLeaguePresenter() {
    return new EnterLeaguePresenter(
        getEnterLeagueCase(), fantasyTeamModelDataMapperProvider.get());
  }

  /**
   * Reads the user repository each call; getUserInfoCase and getChangeUserInfoCase use the same
   * repository accessor.
   */
  private UsersListCase getUsersListCase() {
    return new UsersListCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs a fresh UsersListCase with the shared UserModelDataMapper.
   */
  private UsersListPresenter getUsersListPresenter() {
    return new UsersListPresenter(getUsersListCase(), userModelDataMapperProvider.get());
  }

  /**
   * LeagueNewsCase uses the same league repository accessor as LeagueCase, but each case is a
   * separate object.
   */
  private LeagueNewsCase getLeagueNewsCase() {
    return new LeagueNewsCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the shared LeagueModelDataMapper, which is also given to the filter, user-teams, lobby,
   * user-leagues and league-list presenters.
   */
  private LeagueNewsPresenter getLeagueNewsPresenter() {
    return new LeagueNewsPresenter(getLeagueNewsCase(), leagueModelDataMapperProvider.get());
  }

  private FilterTournamentListCase getFilterTournamentListCase() {
    return new FilterTournamentListCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FilterTournamentListPresenter getFilterTournamentListPresenter() {
    return new FilterTournamentListPresenter(
        getFilterTournamentListCase(), leagueModelDataMapperProvider.get());
  }

  /**
   * UserTeamListCase is backed by the results repository, not the league repository.
   */
  private UserTeamListCase getUserTeamListCase() {
    return new UserTeamListCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from three inject methods; each gets a new presenter, and all of them share one
   * LeagueModelDataMapper.
   */
  private UserTeamsPresenter getUserTeamsPresenter() {
    return new UserTeamsPresenter(getUserTeamListCase(), leagueModelDataMapperProvider.get());
  }

  private SendInformerHidedCase getSendInformerHidedCase() {
    return new SendInformerHidedCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SendInformerHidedPresenter getSendInformerHidedPresenter() {
    return new SendInformerHidedPresenter(
        getSendInformerHidedCase(), eventsModelDataMapperProvider.get());
  }

  /**
   * LobbyCase needs two repositories and takes them in the order league, then results. Either one
   * being null throws NullPointerException before the case is built.
   */
  private LobbyCase getLobbyCase() {
    return new LobbyCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The lobby presenter gets the shared league mapper even though its case also reads results.
   */
  private LobbyPresenter getLobbyPresenter() {
    return new LobbyPresenter(getLobbyCase(), leagueModelDataMapperProvider.get());
  }

  /**
   * Results-repository case paired below with the shared ResultModelDataMapper.
   */
  private FantasyTeamResultCase getFantasyTeamResultCase() {
    return new FantasyTeamResultCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FantasyTeamResultPresenter getFantasyTeamResultPresenter() {
    return new FantasyTeamResultPresenter(
        getFantasyTeamResultCase(), resultModelDataMapperProvider.get());
  }

  /**
   * Argument order here is results, then league, the reverse of LobbyCase and LeagueListCase, so
   * it must follow this constructor's own signature.
   */
  private FantasyPlayerListCase getFantasyPlayerListCase() {
    return new FantasyPlayerListCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shares its FantasyPlayerListCase type with getHistoryFantasyPlayersPresenter, but each call
   * builds a separate case instance.
   */
  private FantasyPlayersPresenter getFantasyPlayersPresenter() {
    return new FantasyPlayersPresenter(
        getFantasyPlayerListCase(), resultModelDataMapperProvider.get());
  }

  /**
   * LeaveLeagueCase is the only case here that uses the message repository.
   */
  private LeaveLeagueCase getLeaveLeagueCase() {
    return new LeaveLeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.messageRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the new case with the shared MessageModelDataMapper.
   */
  private LeaveLeaguePresenter getLeaveLeaguePresenter() {
    return new LeaveLeaguePresenter(getLeaveLeagueCase(), messageModelDataMapperProvider.get());
  }

  /**
   * Built from the results repository; StatisticFragment, HistoryFragment and
   * HistoryLeagueFragment each get their own case through getUserLeaguesPresenter.
   */
  private UserLeaguesListCase getUserLeaguesListCase() {
    return new UserLeaguesListCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserLeaguesPresenter getUserLeaguesPresenter() {
    return new UserLeaguesPresenter(
        getUserLeaguesListCase(), leagueModelDataMapperProvider.get());
  }

  /**
   * LuckyPlayerListCase is the only case here that uses the player repository.
   */
  private LuckyPlayerListCase getLuckyPlayerListCase() {
    return new LuckyPlayerListCase(
        Preconditions.checkNotNull(
            applicationComponent.playerRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the shared PlayerModelDataMapper.
   */
  private LuckyPlayerListPresenter getLuckyPlayerListPresenter() {
    return new LuckyPlayerListPresenter(
        getLuckyPlayerListCase(), playerModelDataMapperProvider.get());
  }

  private UsersResultCase getUsersResultCase() {
    return new UsersResultCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by HistoryLeagueUsersFragment, together with the history fantasy players presenter.
   * Both share one ResultModelDataMapper.
   */
  private UsersResultPresenter getUsersResultPresenter() {
    return new UsersResultPresenter(getUsersResultCase(), resultModelDataMapperProvider.get());
  }

  /**
   * Calls getFantasyPlayerListCase again, so this presenter's case is a different object from the
   * one held by any FantasyPlayersPresenter.
   */
  private HistoryFantasyPlayersPresenter getHistoryFantasyPlayersPresenter() {
    return new HistoryFantasyPlayersPresenter(
        getFantasyPlayerListCase(), resultModelDataMapperProvider.get());
  }

  /**
   * UserInfoCase reads the user repository, but its presenter below is given the result mapper,
   * not the user mapper.
   */
  private UserInfoCase getUserInfoCase() {
    return new UserInfoCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserInfoPresenter getUserInfoPresenter() {
    return new UserInfoPresenter(getUserInfoCase(), resultModelDataMapperProvider.get());
  }

  private ChangeUserInfoCase getChangeUserInfoCase() {
    return new ChangeUserInfoCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChangeUserInfoPresenter takes only its case and no mapper.
   */
  private ChangeUserInfoPresenter getChangeUserInfoPresenter() {
    return new ChangeUserInfoPresenter(getChangeUserInfoCase());
  }

  /**
   * Same two-repository order as LobbyCase: league first, then results.
   */
  private LeagueListCase getLeagueListCase() {
    return new LeagueListCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LeagueListPresenter getLeagueListPresenter() {
    return new LeagueListPresenter(getLeagueListCase(), leagueModelDataMapperProvider.get());
  }

  /**
   * PublicProfileCase and UserAchievementsCase both use the league repository, and their
   * presenters both receive the shared result mapper.
   */
  private PublicProfileCase getPublicProfileCase() {
    return new PublicProfileCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PublicProfilePresenter getPublicProfilePresenter() {
    return new PublicProfilePresenter(getPublicProfileCase(), resultModelDataMapperProvider.get());
  }

  private UserAchievementsCase getUserAchievementsCase() {
    return new UserAchievementsCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserAchievementsPresenter getUserAchievementsPresenter() {
    return new UserAchievementsPresenter(
        getUserAchievementsCase(), resultModelDataMapperProvider.get());
  }

  /**
   * Runs once from the constructor. The unchecked warning is suppressed for the provider wrapping.
   * Assignment order within this method does not matter, because nothing reads these fields until
   * an inject call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Keeps the reference only. The repository getters are called later, during injection, so a
    // repository that changes inside the application component is picked up by later injections.
    this.applicationComponent = builder.applicationComponent;
    // DoubleCheck.provider memoizes: the first get() creates the mapper and later calls return
    // that same object. Double-checked locking ensures two threads making the first call still end
    // up with one instance.
    this.fantasyTeamModelDataMapperProvider =
        DoubleCheck.provider(FantasyTeamModelDataMapper_Factory.create());
    this.userModelDataMapperProvider =
        DoubleCheck.provider(UserModelDataMapper_Factory.create());
    this.leagueModelDataMapperProvider =
        DoubleCheck.provider(LeagueModelDataMapper_Factory.create());
    this.eventsModelDataMapperProvider =
        DoubleCheck.provider(EventsModelDataMapper_Factory.create());
    this.resultModelDataMapperProvider =
        DoubleCheck.provider(ResultModelDataMapper_Factory.create());
    this.messageModelDataMapperProvider =
        DoubleCheck.provider(MessageModelDataMapper_Factory.create());
    this.playerModelDataMapperProvider =
        DoubleCheck.provider(PlayerModelDataMapper_Factory.create());
  }

  /**
   * Each public inject delegates to a private inject method and drops the returned instance,
   * because the caller already holds it.
   */
  @Override
  public void inject(LeagueFragment reLeagueFragment) {
    injectLeagueFragment(reLeagueFragment);
  }

  @Override
  public void inject(LeagueUsersFragment leagueUsersFragment) {
    injectLeagueUsersFragment(leagueUsersFragment);
  }

  @Override
  public void inject(LeagueMatchesFragment leagueMatchesFragment) {
    injectLeagueMatchesFragment(leagueMatchesFragment);
  }

  @Override
  public void inject(LeagueNewsFragment leagueNewsFragment) {
    injectLeagueNewsFragment(leagueNewsFragment);
  }

  @Override
  public void inject(SelectTournamentActivity selectTournamentActivity) {
    injectSelectTournamentActivity(selectTournamentActivity);
  }

  @Override
  public void inject(SidebarFragment sidebarFragment) {
    injectSidebarFragment(sidebarFragment);
  }

  @Override
  public void inject(LeagueListFragment reLeagueListFragment) {
    injectLeagueListFragment(reLeagueListFragment);
  }

  @Override
  public void inject(UserTeamListFragment userTeamsFragment) {
    injectUserTeamListFragment(userTeamsFragment);
  }

  @Override
  public void inject(UserTeamFragment userTeamFragment) {
    injectUserTeamFragment(userTeamFragment);
  }

  @Override
  public void inject(StatisticFragment statisticFragment) {
    injectStatisticFragment(statisticFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(HistoryLeagueFragment reLeagueFragment) {
    injectHistoryLeagueFragment(reLeagueFragment);
  }

  @Override
  public void inject(HistoryLeagueUsersFragment leagueUsersFragment) {
    injectHistoryLeagueUsersFragment(leagueUsersFragment);
  }

  @Override
  public void inject(LeagueListActivity leagueListActivity) {
    injectLeagueListActivity(leagueListActivity);
  }

  @Override
  public void inject(TourLeagueListFragment tourLeagueListFragment) {
    injectTourLeagueListFragment(tourLeagueListFragment);
  }

  @Override
  public void inject(PublicProfileFragment publicProfileFragment) {
    injectPublicProfileFragment(publicProfileFragment);
  }

  /**
   * Sets one new LeaguePresenter into the fragment; calling inject twice on the same fragment
   * replaces it with another new presenter.
   */
  private LeagueFragment injectLeagueFragment(LeagueFragment instance) {
    LeagueFragment_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    return instance;
  }

  /**
   * Two presenters with different mappers: the enter-league one gets the fantasy team mapper and
   * the users-list one gets the user mapper.
   */
  private LeagueUsersFragment injectLeagueUsersFragment(LeagueUsersFragment instance) {
    LeagueUsersFragment_MembersInjector.injectEnterLeaguePresenter(instance, getEnterLeaguePresenter());
    LeagueUsersFragment_MembersInjector.injectUsersListPresenter(instance, getUsersListPresenter());
    return instance;
  }

  /**
   * Same injection as LeagueFragment, but this fragment's presenter and case are separate objects.
   */
  private LeagueMatchesFragment injectLeagueMatchesFragment(LeagueMatchesFragment instance) {
    LeagueMatchesFragment_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    return instance;
  }

  private LeagueNewsFragment injectLeagueNewsFragment(LeagueNewsFragment instance) {
    LeagueNewsFragment_MembersInjector.injectLeagueNewsPresenter(instance, getLeagueNewsPresenter());
    return instance;
  }

  /**
   * Only activity here that receives a FilterTournamentListPresenter.
   */
  private SelectTournamentActivity injectSelectTournamentActivity(SelectTournamentActivity instance) {
    SelectTournamentActivity_MembersInjector.injectFilterTournamentListPresenter(instance, getFilterTournamentListPresenter());
    return instance;
  }

  /**
   * The sidebar's UserTeamsPresenter is a separate instance from the ones in LeagueListFragment
   * and UserTeamListFragment, though all of them share one league mapper.
   */
  private SidebarFragment injectSidebarFragment(SidebarFragment instance) {
    SidebarFragment_MembersInjector.injectUserTeamsPresenter(instance, getUserTeamsPresenter());
    return instance;
  }

  /**
   * Sets five new presenters in the order shown. The lobby and user-teams presenters hold the same
   * LeagueModelDataMapper object, while their cases stay separate.
   */
  private LeagueListFragment injectLeagueListFragment(LeagueListFragment instance) {
    LeagueListFragment_MembersInjector.injectEnterLeaguePresenter(instance, getEnterLeaguePresenter());
    LeagueListFragment_MembersInjector.injectSendInformerHidedPresenter(instance, getSendInformerHidedPresenter());
    LeagueListFragment_MembersInjector.injectLobbyPresenter(instance, getLobbyPresenter());
    LeagueListFragment_MembersInjector.injectUserTeamsPresenter(instance, getUserTeamsPresenter());
    LeagueListFragment_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    return instance;
  }

  /**
   * Gets a new user-teams presenter and a new league presenter, neither shared with other views.
   */
  private UserTeamListFragment injectUserTeamListFragment(UserTeamListFragment instance) {
    UserTeamListFragment_MembersInjector.injectUserTeamsPresenter(instance, getUserTeamsPresenter());
    UserTeamListFragment_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    return instance;
  }

  /**
   * Four presenters. The result and players presenters share one ResultModelDataMapper; the
   * players one also builds a FantasyPlayerListCase that reads both results and league
   * repositories.
   */
  private UserTeamFragment injectUserTeamFragment(UserTeamFragment instance) {
    UserTeamFragment_MembersInjector.injectFantasyTeamResultsPresenter(instance, getFantasyTeamResultPresenter());
    UserTeamFragment_MembersInjector.injectFantasyPlayersPresenter(instance, getFantasyPlayersPresenter());
    UserTeamFragment_MembersInjector.injectEnterLeaguePresenter(instance, getEnterLeaguePresenter());
    UserTeamFragment_MembersInjector.injectLeaveLeaguePresenter(instance, getLeaveLeaguePresenter());
    return instance;
  }

  /**
   * The user-leagues and lucky-player presenters have different mappers and repositories, so
   * nothing but the component links them.
   */
  private StatisticFragment injectStatisticFragment(StatisticFragment instance) {
    StatisticFragment_MembersInjector.injectUserLeaguesPresenter(instance, getUserLeaguesPresenter());
    StatisticFragment_MembersInjector.injectLuckyPlayerListPresenter(instance, getLuckyPlayerListPresenter());
    return instance;
  }

  /**
   * HistoryFragment and HistoryLeagueFragment get the same kind of presenter, but each gets its
   * own instance.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectUserLeaguesPresenter(instance, getUserLeaguesPresenter());
    return instance;
  }

  private HistoryLeagueFragment injectHistoryLeagueFragment(HistoryLeagueFragment instance) {
    HistoryLeagueFragment_MembersInjector.injectUserLeaguesPresenter(instance, getUserLeaguesPresenter());
    return instance;
  }

  /**
   * The fantasy players field of this fragment receives a HistoryFantasyPlayersPresenter built by
   * getHistoryFantasyPlayersPresenter.
   */
  private HistoryLeagueUsersFragment injectHistoryLeagueUsersFragment(HistoryLeagueUsersFragment instance) {
    HistoryLeagueUsersFragment_MembersInjector.injectUsersResultPresenter(instance, getUsersResultPresenter());
    HistoryLeagueUsersFragment_MembersInjector.injectFantasyPlayersPresenter(instance, getHistoryFantasyPlayersPresenter());
    return instance;
  }

  /**
   * Sets three presenters. The user-info presenter uses the result mapper; the league and
   * change-user-info presenters take none.
   */
  private LeagueListActivity injectLeagueListActivity(LeagueListActivity instance) {
    LeagueListActivity_MembersInjector.injectUserInfoPresenter(instance, getUserInfoPresenter());
    LeagueListActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    LeagueListActivity_MembersInjector.injectChangeUserInfoPresenter(instance, getChangeUserInfoPresenter());
    return instance;
  }

  /**
   * The league-list presenter's case reads both league and results repositories, while the
   * enter-league presenter uses the enter-league repository.
   */
  private TourLeagueListFragment injectTourLeagueListFragment(TourLeagueListFragment instance) {
    TourLeagueListFragment_MembersInjector.injectEnterLeaguePresenter(instance, getEnterLeaguePresenter());
    TourLeagueListFragment_MembersInjector.injectLeagueListPresenter(instance, getLeagueListPresenter());
    return instance;
  }

  /**
   * Both profile presenters are built from league-repository cases and share the result mapper.
   */
  private PublicProfileFragment injectPublicProfileFragment(PublicProfileFragment instance) {
    PublicProfileFragment_MembersInjector.injectPublicProfilePresenter(instance, getPublicProfilePresenter());
    PublicProfileFragment_MembersInjector.injectUserAchievementsPresenter(instance, getUserAchievementsPresenter());
    return instance;
  }

  /**
   * Gathers the two required inputs; each setter returns the same Builder so calls can be chained
   * before build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks both inputs before building. For example, builder().applicationComponent(app).build()
     * with no activity module throws IllegalStateException, and the message begins with
     * ActivityModule's canonical class name.
     */
    public LeagueComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeagueComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException, so a missing value only reaches build() when
     * the setter was never called. A second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule; the component stored here supplies every repository used
     * during injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
