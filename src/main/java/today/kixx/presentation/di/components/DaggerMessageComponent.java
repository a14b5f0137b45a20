/*
 * Wires presenters into CompleteTeamActivity and ProfileActivity from repositories exposed by a
 * parent ApplicationComponent. A Builder collects the parent, and build() checks that it is
 * present. The constructor then runs initialize, which stores the parent and creates the two
 * mapper providers before any other member is used. Each inject call asks the private get methods
 * for presenters, and each of those builds a fresh use case from a repository and a fresh
 * presenter around it. The message and fantasy-team mappers are memoized, so one instance of each
 * is shared by every presenter this component produces.
 */
package today.kixx.presentation.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.AutoCompleteTeamCase;
import today.kixx.domain.interactor.EnterLeagueCase;
import today.kixx.domain.interactor.LeagueCase;
import today.kixx.domain.interactor.LeaveLeagueCase;
import today.kixx.domain.interactor.LogoutCase;
import today.kixx.domain.interactor.SyncLeagueCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper_Factory;
import today.kixx.presentation.mapper.MessageModelDataMapper;
import today.kixx.presentation.mapper.MessageModelDataMapper_Factory;
import today.kixx.presentation.presenter.AutoCompleteTeamPresenter;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LeaveLeaguePresenter;
import today.kixx.presentation.presenter.LogoutPresenter;
import today.kixx.presentation.presenter.SyncLeaguePresenter;
import today.kixx.presentation.view.activities.CompleteTeamActivity;
import today.kixx.presentation.view.activities.CompleteTeamActivity_MembersInjector;
import today.kixx.presentation.view.activities.ProfileActivity;
import today.kixx.presentation.view.activities.ProfileActivity_MembersInjector;

public final class DaggerMessageComponent implements MessageComponent {
  /**
   * Parent that supplies every repository. It is set once in initialize and read each time a use
   * case is built, so it is non-null once build() has succeeded.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Wrapped by DoubleCheck, so the first get() creates the mapper and every later get() on this
   * component returns that same instance.
   */
  private Provider<MessageModelDataMapper> messageModelDataMapperProvider;

  private Provider<FantasyTeamModelDataMapper> fantasyTeamModelDataMapperProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing
   * application component.
   */
  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private LeaveLeagueCase getLeaveLeagueCase() {
    // A new case is made on every call. checkNotNull turns a null repository from the parent into
    // a NullPointerException carrying the given message, rather than passing null into the case.
    return new LeaveLeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.messageRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LeaveLeaguePresenter getLeaveLeaguePresenter() {
    // Builds its case first and then fetches the shared message mapper. No presenter is cached, so
    // two calls give two different presenters.
    return new LeaveLeaguePresenter(getLeaveLeagueCase(), messageModelDataMapperProvider.get());
  }

  private SyncLeagueCase getSyncLeagueCase() {
    return new SyncLeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.messageRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SyncLeaguePresenter getSyncLeaguePresenter() {
    return new SyncLeaguePresenter(getSyncLeagueCase(), messageModelDataMapperProvider.get());
  }

  private AutoCompleteTeamCase getAutoCompleteTeamCase() {
    return new AutoCompleteTeamCase(
        Preconditions.checkNotNull(
            applicationComponent.messageRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private AutoCompleteTeamPresenter getAutoCompleteTeamPresenter() {
    // Takes both mappers, so it relies on both providers created in initialize.
    return new AutoCompleteTeamPresenter(
        getAutoCompleteTeamCase(),
        messageModelDataMapperProvider.get(),
        fantasyTeamModelDataMapperProvider.get());
  }

  private LeagueCase getLeagueCase() {
    // Unlike the other cases in this component, this one reads leagueRepository rather than
    // messageRepository.
    return new LeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.leagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LeaguePresenter getLeaguePresenter() {
    return new LeaguePresenter(getLeagueCase());
  }

  private EnterLeagueCase getEnterLeagueCase() {
    // Reads the parent's enterLeagueRepository, a repository no other case here uses.
    return new EnterLeagueCase(
        Preconditions.checkNotNull(
            applicationComponent.enterLeagueRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private EnterLeaguePresenter getEnterLeaguePresenter() {
    return new EnterLeaguePresenter(getEnterLeagueCase(), fantasyTeamModelDataMapperProvider.get());
  }

  private LogoutCase getLogoutCase() {
    return new LogoutCase(
        Preconditions.checkNotNull(
            applicationComponent.messageRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LogoutPresenter getLogoutPresenter() {
    return new LogoutPresenter(getLogoutCase(), messageModelDataMapperProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Stored first so that the get methods, which are reached only through inject after
    // construction, always see the parent.
    this.applicationComponent = builder.applicationComponent;
    this.messageModelDataMapperProvider =
        DoubleCheck.provider(MessageModelDataMapper_Factory.create());
    this.fantasyTeamModelDataMapperProvider =
        DoubleCheck.provider(FantasyTeamModelDataMapper_Factory.create());
  }

  /**
   * Delegates to the private helper. The instance it returns is dropped because the activity is
   * filled in place.
   */
  @Override
  public void inject(CompleteTeamActivity teamActivity) {
    injectCompleteTeamActivity(teamActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    injectProfileActivity(profileActivity);
  }

  /**
   * Sets five presenters, each newly built. Example: one call constructs five cases and five
   * presenters. It calls messageModelDataMapperProvider.get() three times (leave, sync,
   * auto-complete) and fantasyTeamModelDataMapperProvider.get() twice (auto-complete, enter
   * league), receiving the same mapper object on each repeat.
   */
  private CompleteTeamActivity injectCompleteTeamActivity(CompleteTeamActivity instance) {
    CompleteTeamActivity_MembersInjector.injectLeaveLeaguePresenter(
        instance, getLeaveLeaguePresenter());
    CompleteTeamActivity_MembersInjector.injectSyncLeaguePresenter(
        instance, getSyncLeaguePresenter());
    CompleteTeamActivity_MembersInjector.injectAutoCompleteTeamPresenter(
        instance, getAutoCompleteTeamPresenter());
    CompleteTeamActivity_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
    CompleteTeamActivity_MembersInjector.injectEnterLeaguePresenter(
        instance, getEnterLeaguePresenter());
    return instance;
  }

  /**
   * ProfileActivity receives only a logout presenter, whose case also reads messageRepository.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectPresenter(instance, getLogoutPresenter());
    return instance;
  }

  /**
   * Calling build() twice on one builder yields two separate components, each with its own
   * memoized mapper instances.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MessageComponent build() {
      // Catches a builder on which applicationComponent(...) was never called, since passing null
      // to that setter already fails earlier with a NullPointerException.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is only null-checked and then dropped, so this call changes nothing beyond
      // rejecting null.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // checkNotNull returns its argument, so the check and the assignment happen in one step.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
