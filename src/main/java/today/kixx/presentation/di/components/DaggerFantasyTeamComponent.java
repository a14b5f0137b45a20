/*
 * Fills a LeagueListFragment with five presenters: entering a league, hiding an informer, the
 * lobby, the user's teams, and the league itself. Each presenter wraps a use case built on demand
 * from repositories that the ApplicationComponent exposes. The Builder must receive that component
 * before build(). initialize sets up three DoubleCheck-cached mappers, so each mapper type is
 * created once per component and then reused across presenters and across inject calls. Presenters
 * and use cases are rebuilt on every inject.
 */
package today.kixx.presentation.di.components;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.EnterLeagueCase;
import today.kixx.domain.interactor.LeagueCase;
import today.kixx.domain.interactor.LobbyCase;
import today.kixx.domain.interactor.SendInformerHidedCase;
import today.kixx.domain.interactor.UserTeamListCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.mapper.EventsModelDataMapper_Factory;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper;
import today.kixx.presentation.mapper.FantasyTeamModelDataMapper_Factory;
import today.kixx.presentation.mapper.LeagueModelDataMapper;
import today.kixx.presentation.mapper.LeagueModelDataMapper_Factory;
import today.kixx.presentation.presenter.EnterLeaguePresenter;
import today.kixx.presentation.presenter.LeaguePresenter;
import today.kixx.presentation.presenter.LobbyPresenter;
import today.kixx.presentation.presenter.SendInformerHidedPresenter;
import today.kixx.presentation.presenter.UserTeamsPresenter;
import today.kixx.presentation.view.fragments.LeagueListFragment;
import today.kixx.presentation.view.fragments.LeagueListFragment_MembersInjector;

public final class DaggerFantasyTeamComponent implements FantasyTeamComponent {
    private ApplicationComponent applicationComponent;

    /**
     * Cached after its first get(); only the enter-league presenter uses it.
     */
    private Provider<FantasyTeamModelDataMapper> fantasyTeamModelDataMapperProvider;

    /**
     * Cached after its first get(); only the informer-hiding presenter uses it.
     */
    private Provider<EventsModelDataMapper> eventsModelDataMapperProvider;

    /**
     * The lobby and user-teams presenters both receive this one cached instance.
     */
    private Provider<LeagueModelDataMapper> leagueModelDataMapperProvider;

    private DaggerFantasyTeamComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private EnterLeagueCase getEnterLeagueCase() {
        // Only this use case reads the enter-league repository; if it returns null, checkNotNull
        // throws NullPointerException and no presenter reaches the fragment.
        return new EnterLeagueCase(Preconditions.checkNotNull(applicationComponent.enterLeagueRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private EnterLeaguePresenter getEnterLeaguePresenter() {
        return new EnterLeaguePresenter(getEnterLeagueCase(), fantasyTeamModelDataMapperProvider.get());
    }

    private SendInformerHidedCase getSendInformerHidedCase() {
        // Built on the league repository, the same source used by LobbyCase and LeagueCase.
        return new SendInformerHidedCase(Preconditions.checkNotNull(applicationComponent.leagueRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private SendInformerHidedPresenter getSendInformerHidedPresenter() {
        return new SendInformerHidedPresenter(getSendInformerHidedCase(), eventsModelDataMapperProvider.get());
    }

    private LobbyCase getLobbyCase() {
        // Needs two repositories, each checked separately. Java evaluates the arguments left to
        // right, so resultsRepository() is not called if the league repository comes back null.
        return new LobbyCase(Preconditions.checkNotNull(applicationComponent.leagueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.resultsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private LobbyPresenter getLobbyPresenter() {
        return new LobbyPresenter(getLobbyCase(), leagueModelDataMapperProvider.get());
    }

    private UserTeamListCase getUserTeamListCase() {
        // Reads only the results repository, which LobbyCase also reads.
        return new UserTeamListCase(Preconditions.checkNotNull(applicationComponent.resultsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private UserTeamsPresenter getUserTeamsPresenter() {
        return new UserTeamsPresenter(getUserTeamListCase(), leagueModelDataMapperProvider.get());
    }

    private LeagueCase getLeagueCase() {
        return new LeagueCase(Preconditions.checkNotNull(applicationComponent.leagueRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private LeaguePresenter getLeaguePresenter() {
        // Unlike the other four presenters, LeaguePresenter takes no mapper.
        return new LeaguePresenter(getLeagueCase());
    }

    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
        // The three factories are only wrapped here; no mapper exists until a presenter getter
        // first calls get().
        this.fantasyTeamModelDataMapperProvider = DoubleCheck.provider(FantasyTeamModelDataMapper_Factory.create());
        this.eventsModelDataMapperProvider = DoubleCheck.provider(EventsModelDataMapper_Factory.create());
        this.leagueModelDataMapperProvider = DoubleCheck.provider(LeagueModelDataMapper_Factory.create());
    }

    @Override
    public void inject(LeagueListFragment leagueListFragment) {
        injectLeagueListFragment(leagueListFragment);
    }

    /**
     * One inject creates five use cases and five presenters. It calls leagueRepository() three
     * times (informer, lobby, league) and resultsRepository() twice (lobby, user teams). Only the
     * first inject on a component actually creates the three mappers. A failure partway leaves the
     * earlier injections already done.
     */
    private LeagueListFragment injectLeagueListFragment(LeagueListFragment instance) {
        LeagueListFragment_MembersInjector.injectEnterLeaguePresenter(instance, getEnterLeaguePresenter());
        LeagueListFragment_MembersInjector.injectSendInformerHidedPresenter(instance, getSendInformerHidedPresenter());
        LeagueListFragment_MembersInjector.injectLobbyPresenter(instance, getLobbyPresenter());
        LeagueListFragment_MembersInjector.injectUserTeamsPresenter(instance, getUserTeamsPresenter());
        LeagueListFragment_MembersInjector.injectLeaguePresenter(instance, getLeaguePresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public FantasyTeamComponent build() {
            // The application component is the sole mandatory input; without it build throws
            // IllegalStateException naming ApplicationComponent.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFantasyTeamComponent(this);
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument fails immediately with NullPointerException instead of being
            // deferred to build().
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
