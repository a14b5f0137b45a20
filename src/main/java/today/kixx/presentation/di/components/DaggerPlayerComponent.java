/*
 * Supplies presenters to four player-related fragments, using repositories from a parent
 * ApplicationComponent and an activity from an ActivityModule. The Builder requires both before
 * build(). The constructor's initialize then stores the parent and wraps the activity factory and
 * the player and league mappers in memoizing providers. Each inject call builds new use cases from
 * playerRepository or resultsRepository and wraps each one in a new presenter with a shared
 * mapper. The fragment's members injector then receives those presenters.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.LuckyPlayerListCase;
import today.kixx.domain.interactor.PlayerCase;
import today.kixx.domain.interactor.PlayerListCase;
import today.kixx.domain.interactor.PlayerNewsCase;
import today.kixx.domain.interactor.UserLeaguesListCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.LeagueModelDataMapper_Factory;
import today.kixx.presentation.mapper.PlayerModelDataMapper;
import today.kixx.presentation.mapper.PlayerModelDataMapper_Factory;
import today.kixx.presentation.presenter.LuckyPlayerListPresenter;
import today.kixx.presentation.presenter.PlayerListPresenter;
import today.kixx.presentation.presenter.PlayerNewsPresenter;
import today.kixx.presentation.presenter.PlayerPresenter;
import today.kixx.presentation.presenter.UserLeaguesPresenter;
import today.kixx.presentation.view.fragments.PlayerFragment;
import today.kixx.presentation.view.fragments.PlayerFragment_MembersInjector;
import today.kixx.presentation.view.fragments.PlayerListFragment;
import today.kixx.presentation.view.fragments.PlayerListFragment_MembersInjector;
import today.kixx.presentation.view.fragments.SearchFragment;
import today.kixx.presentation.view.fragments.SearchFragment_MembersInjector;
import today.kixx.presentation.view.fragments.StatisticFragment;
import today.kixx.presentation.view.fragments.StatisticFragment_MembersInjector;

public final class DaggerPlayerComponent implements PlayerComponent {
  /**
   * DoubleCheck wrapper, so the module's activity factory is asked at most once per component.
   */
  private Provider<Activity> activityProvider;

  private ApplicationComponent applicationComponent;

  /**
   * One instance per component, shared by the list, player, news and lucky-player presenters.
   */
  private Provider<PlayerModelDataMapper> playerModelDataMapperProvider;

  /**
   * One instance per component, used only by the user-leagues presenter.
   */
  private Provider<LeagueModelDataMapper> leagueModelDataMapperProvider;

  private DaggerPlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private PlayerListCase getPlayerListCase() {
    // Four of the five cases here are built from playerRepository. Each call asks the parent again
    // and rejects a null result with a NullPointerException carrying this message.
    return new PlayerListCase(
        Preconditions.checkNotNull(
            applicationComponent.playerRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PlayerListPresenter getPlayerListPresenter() {
    // Returns a new presenter per call. PlayerListFragment and SearchFragment injected from the
    // same component therefore get different PlayerListPresenter objects that share one mapper.
    return new PlayerListPresenter(getPlayerListCase(), playerModelDataMapperProvider.get());
  }

  private PlayerCase getPlayerCase() {
    return new PlayerCase(
        Preconditions.checkNotNull(
            applicationComponent.playerRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PlayerPresenter getPlayerPresenter() {
    return new PlayerPresenter(getPlayerCase(), playerModelDataMapperProvider.get());
  }

  private PlayerNewsCase getPlayerNewsCase() {
    return new PlayerNewsCase(
        Preconditions.checkNotNull(
            applicationComponent.playerRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private PlayerNewsPresenter getPlayerNewsPresenter() {
    return new PlayerNewsPresenter(getPlayerNewsCase(), playerModelDataMapperProvider.get());
  }

  private UserLeaguesListCase getUserLeaguesListCase() {
    // The only case in this component built from resultsRepository.
    return new UserLeaguesListCase(
        Preconditions.checkNotNull(
            applicationComponent.resultsRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserLeaguesPresenter getUserLeaguesPresenter() {
    // Uses the league mapper rather than the player mapper.
    return new UserLeaguesPresenter(getUserLeaguesListCase(), leagueModelDataMapperProvider.get());
  }

  private LuckyPlayerListCase getLuckyPlayerListCase() {
    return new LuckyPlayerListCase(
        Preconditions.checkNotNull(
            applicationComponent.playerRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LuckyPlayerListPresenter getLuckyPlayerListPresenter() {
    return new LuckyPlayerListPresenter(getLuckyPlayerListCase(), playerModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module is read here, and build() has already made sure it is non-null.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    this.playerModelDataMapperProvider =
        DoubleCheck.provider(PlayerModelDataMapper_Factory.create());
    this.leagueModelDataMapperProvider =
        DoubleCheck.provider(LeagueModelDataMapper_Factory.create());
  }

  @Override
  public void inject(PlayerListFragment playerListFragment) {
    injectPlayerListFragment(playerListFragment);
  }

  @Override
  public void inject(PlayerFragment playerFragment) {
    injectPlayerFragment(playerFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(StatisticFragment statisticFragment) {
    injectStatisticFragment(statisticFragment);
  }

  private PlayerListFragment injectPlayerListFragment(PlayerListFragment instance) {
    PlayerListFragment_MembersInjector.injectPlayerListPresenter(instance, getPlayerListPresenter());
    return instance;
  }

  /**
   * Example: injecting one PlayerFragment builds two cases and two presenters and calls
   * playerModelDataMapperProvider.get() twice, with both calls returning the same mapper.
   */
  private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
    PlayerFragment_MembersInjector.injectPlayerPresenter(instance, getPlayerPresenter());
    PlayerFragment_MembersInjector.injectPlayerNewsPresenter(instance, getPlayerNewsPresenter());
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectPlayerListPresenter(instance, getPlayerListPresenter());
    return instance;
  }

  /**
   * Draws on both memoized mappers: the user-leagues presenter gets the league mapper, and the
   * lucky-player presenter gets the player mapper.
   */
  private StatisticFragment injectStatisticFragment(StatisticFragment instance) {
    StatisticFragment_MembersInjector.injectUserLeaguesPresenter(
        instance, getUserLeaguesPresenter());
    StatisticFragment_MembersInjector.injectLuckyPlayerListPresenter(
            instance, getLuckyPlayerListPresenter());
    return instance;
  }

  /**
   * Each setter rejects null at once, so build() only has to catch setters that were never called.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PlayerComponent build() {
      // The module is checked before the parent, so a builder with neither set reports
      // ActivityModule as the missing one.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPlayerComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
