/*
 * Fills SplashActivity with three presenters, covering rules, the league list and user info, all
 * built from repositories exposed by a parent ApplicationComponent. The Builder demands both an
 * ActivityModule and the parent. initialize stores the parent and creates memoized providers for
 * the activity and for three mappers. Each injection constructs new use cases and presenters,
 * while the mappers are shared across them for the life of the component.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.LeagueListCase;
import today.kixx.domain.interactor.RulesCase;
import today.kixx.domain.interactor.UserInfoCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.LeagueModelDataMapper_Factory;
import today.kixx.presentation.mapper.ResultModelDataMapper;
import today.kixx.presentation.mapper.ResultModelDataMapper_Factory;
import today.kixx.presentation.mapper.RulesModelDataMapper;
import today.kixx.presentation.mapper.RulesModelDataMapper_Factory;
import today.kixx.presentation.presenter.LeagueListPresenter;
import today.kixx.presentation.presenter.RulesPresenter;
import today.kixx.presentation.presenter.UserInfoPresenter;
import today.kixx.presentation.view.activities.SplashActivity;
import today.kixx.presentation.view.activities.SplashActivity_MembersInjector;

public final class DaggerRulesComponent implements RulesComponent {
  private Provider<Activity> activityProvider;

  private ApplicationComponent applicationComponent;

  /**
   * Like the two mapper providers below it, this is wrapped by DoubleCheck, so one mapper of each
   * kind exists per component however many presenters are built.
   */
  private Provider<RulesModelDataMapper> rulesModelDataMapperProvider;

  private Provider<LeagueModelDataMapper> leagueModelDataMapperProvider;

  private Provider<ResultModelDataMapper> resultModelDataMapperProvider;

  private DaggerRulesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private RulesCase getRulesCase() {
    return new RulesCase(
        Preconditions.checkNotNull(
            applicationComponent.rulesRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private RulesPresenter getRulesPresenter() {
    return new RulesPresenter(getRulesCase(), rulesModelDataMapperProvider.get());
  }

  private LeagueListCase getLeagueListCase() {
    // The only case here that needs two repositories, passed as leagueRepository then
    // resultsRepository. Each is null-checked separately, so a null from either parent method
    // fails with the same message before the case is built.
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

  private UserInfoCase getUserInfoCase() {
    return new UserInfoCase(
        Preconditions.checkNotNull(
            applicationComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private UserInfoPresenter getUserInfoPresenter() {
    // Pairs the user-info case with the result mapper, not a user-specific one.
    return new UserInfoPresenter(getUserInfoCase(), resultModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // Stored in initialize so every get method below can read it; the constructor is the only
    // caller.
    this.applicationComponent = builder.applicationComponent;
    this.rulesModelDataMapperProvider =
        DoubleCheck.provider(RulesModelDataMapper_Factory.create());
    this.leagueModelDataMapperProvider =
        DoubleCheck.provider(LeagueModelDataMapper_Factory.create());
    this.resultModelDataMapperProvider =
        DoubleCheck.provider(ResultModelDataMapper_Factory.create());
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Each injector call builds its presenter just before setting it. A NullPointerException from a
   * null repository therefore leaves the earlier presenters already assigned. Example: if
   * userRepository() returns null, the rules and league-list presenters are set and the third call
   * throws.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectRulesPresenter(instance, getRulesPresenter());
    SplashActivity_MembersInjector.injectLeagueListPresenter(instance, getLeagueListPresenter());
    SplashActivity_MembersInjector.injectUserInfoPresenter(instance, getUserInfoPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module before the parent, so an empty builder reports ActivityModule as missing.
     */
    public RulesComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRulesComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null here with a NullPointerException, before build() is ever reached.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
