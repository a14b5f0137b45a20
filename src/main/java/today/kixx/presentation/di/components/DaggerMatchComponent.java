/*
 * Gives a MatchListFragment its MatchListPresenter. The presenter pairs a new MatchListCase, built
 * on the application component's match repository, with a MatchModelDataMapper that the component
 * caches. The Builder needs both an ActivityModule and an ApplicationComponent, and build()
 * rejects either one being absent. initialize copies the application component and sets up lazily
 * cached providers. A new presenter and use case are then built on every inject call, while the
 * mapper is created once and reused.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.MatchListCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.MatchModelDataMapper;
import today.kixx.presentation.mapper.MatchModelDataMapper_Factory;
import today.kixx.presentation.presenter.MatchListPresenter;
import today.kixx.presentation.view.fragments.MatchListFragment;
import today.kixx.presentation.view.fragments.MatchListFragment_MembersInjector;

public final class DaggerMatchComponent implements MatchComponent {
    private ApplicationComponent applicationComponent;

    private Provider<Activity> activityProvider;

    /**
     * DoubleCheck makes the first get() create the mapper; every later presenter from this
     * component gets that same instance.
     */
    private Provider<MatchModelDataMapper> matchModelDataMapperProvider;

    private DaggerMatchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private MatchListCase getMatchListCase() {
        // If the application component returns null, checkNotNull throws NullPointerException with
        // this message and the fragment is left without a presenter.
        return new MatchListCase(Preconditions.checkNotNull(applicationComponent.matchRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private MatchListPresenter getMatchListPresenter() {
        // Calling this twice yields two presenters and two use cases, but both hold the one cached
        // mapper.
        return new MatchListPresenter(getMatchListCase(), matchModelDataMapperProvider.get());
    }

    private void initialize(final Builder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.applicationComponent = builder.applicationComponent;
        // The factory is only wrapped here; the mapper is created on the first
        // getMatchListPresenter call.
        this.matchModelDataMapperProvider = DoubleCheck.provider(MatchModelDataMapper_Factory.create());
    }

    @Override
    public void inject(MatchListFragment matchListFragment) {
        injectMatchListFragment(matchListFragment);
    }

    private MatchListFragment injectMatchListFragment(MatchListFragment instance) {
        // The repository lookup and the mapper's first creation happen here at inject time, not in
        // build().
        MatchListFragment_MembersInjector.injectMatchListPresenter(instance, getMatchListPresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public MatchComponent build() {
            // The ActivityModule is checked before the application component, so when both are
            // missing the exception names ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMatchComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Null is rejected at once with NullPointerException, so a missing module reaches
            // build() only if this was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
