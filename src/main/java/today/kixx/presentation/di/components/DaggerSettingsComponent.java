/*
 * Provides filter presenters for the team and country search fragments, both backed by the parent
 * ApplicationComponent's settingsrepository. The Builder requires an ActivityModule and the
 * parent. initialize stores the parent and memoizes the activity provider and a single settings
 * mapper. Each fragment injection builds a new case and a new presenter while reusing that one
 * mapper.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.FilterCountryListCase;
import today.kixx.domain.interactor.FilterTeamListCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.SettingsModelDataMapper;
import today.kixx.presentation.mapper.SettingsModelDataMapper_Factory;
import today.kixx.presentation.presenter.FilterCountryListPresenter;
import today.kixx.presentation.presenter.FilterTeamListPresenter;
import today.kixx.presentation.view.activities.TeamListActivity;
import today.kixx.presentation.view.fragments.SearchCountryFragment;
import today.kixx.presentation.view.fragments.SearchCountryFragment_MembersInjector;
import today.kixx.presentation.view.fragments.SearchTeamFragment;
import today.kixx.presentation.view.fragments.SearchTeamFragment_MembersInjector;

public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<Activity> activityProvider;

  private ApplicationComponent applicationComponent;

  /**
   * One settings mapper per component, handed to both the team and the country filter presenters.
   */
  private Provider<SettingsModelDataMapper> settingsModelDataMapperProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private FilterTeamListCase getFilterTeamListCase() {
    // Each call fetches settingsrepository from the parent again and throws a NullPointerException
    // with this message if it returns null.
    return new FilterTeamListCase(
        Preconditions.checkNotNull(
            applicationComponent.settingsrepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private FilterTeamListPresenter getFilterTeamListPresenter() {
    return new FilterTeamListPresenter(getFilterTeamListCase(), settingsModelDataMapperProvider.get());
  }

  private FilterCountryListCase getFilterCountryListCase() {
    // Reads the same repository as the team case but creates a separate case object.
    return new FilterCountryListCase(
            Preconditions.checkNotNull(
                    applicationComponent.settingsrepository(),
                    "Cannot return null from a non-@Nullable component method"));
  }

  private FilterCountryListPresenter getFilterCountryListPresenter() {
    // A new presenter on every call, sharing the memoized mapper with the team presenter.
    return new FilterCountryListPresenter(getFilterCountryListCase(), settingsModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.activityModule is non-null here because build() checks it before calling the
    // constructor.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    this.applicationComponent = builder.applicationComponent;
    // Created after the parent is stored; nothing reads either field until an inject call.
    this.settingsModelDataMapperProvider =
        DoubleCheck.provider(SettingsModelDataMapper_Factory.create());
  }

  @Override
  public void inject(TeamListActivity getListActivity) {
  }

  @Override
  public void inject(SearchTeamFragment searchTeamFragment) {
    injectSearchTeamFragment(searchTeamFragment);
  }

  @Override
  public void inject(SearchCountryFragment searchCountryFragment) {
    injectSearchCountryFragment(searchCountryFragment);
  }

  private SearchTeamFragment injectSearchTeamFragment(SearchTeamFragment instance) {
    // Each injection hands the fragment a newly built team filter presenter.
    SearchTeamFragment_MembersInjector.injectFilterTeamListPresenter(instance, getFilterTeamListPresenter());
    return instance;
  }

  private SearchCountryFragment injectSearchCountryFragment(SearchCountryFragment instance) {
    // Each injection hands the fragment a newly built country filter presenter.
    SearchCountryFragment_MembersInjector.injectCountryListPresenter(instance, getFilterCountryListPresenter());
    return instance;
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Validates the module first and then the parent, throwing IllegalStateException that names
     * the first missing type.
     */
    public SettingsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull both rejects null and returns the value assigned.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
