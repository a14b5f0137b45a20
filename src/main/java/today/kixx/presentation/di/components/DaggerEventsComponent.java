/*
 * Injects three presenters into an EventsFragment: one for events, one for changing user info, and
 * one for setting the last update. Each presenter is built on a fresh use case drawn from the
 * application component's repositories. The Builder must receive both an ActivityModule and an
 * ApplicationComponent before build(). initialize then sets up the fields and the lazily cached
 * providers. One EventsModelDataMapper is created on first use and shared for the life of this
 * component, while presenters and use cases are new for every inject call.
 */
package today.kixx.presentation.di.components;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import today.kixx.domain.interactor.ChangeUserInfoCase;
import today.kixx.domain.interactor.EventsCase;
import today.kixx.domain.interactor.SetLastUpdateCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.di.modules.ActivityModule_ActivityFactory;
import today.kixx.presentation.mapper.EventsModelDataMapper;
import today.kixx.presentation.mapper.EventsModelDataMapper_Factory;
import today.kixx.presentation.presenter.ChangeUserInfoPresenter;
import today.kixx.presentation.presenter.EventsPresenter;
import today.kixx.presentation.presenter.SetLastUpdatePresenter;
import today.kixx.presentation.view.fragments.EventsFragment;
import today.kixx.presentation.view.fragments.EventsFragment_MembersInjector;

public final class DaggerEventsComponent implements EventsComponent {
    private ApplicationComponent applicationComponent;

    private Provider<Activity> activityProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the mapper and later calls, from any
     * thread, return that same instance.
     */
    private Provider<EventsModelDataMapper> eventsModelDataMapperProvider;

    private DaggerEventsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private EventsCase getEventsCase() {
        // If the application component returns null, checkNotNull throws NullPointerException with
        // this message and the fragment gets none of its presenters.
        return new EventsCase(Preconditions.checkNotNull(applicationComponent.eventsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private EventsPresenter getEventsPresenter() {
        // Shares its mapper with the last-update presenter, because both obtain it through the
        // same cached provider.
        return new EventsPresenter(getEventsCase(), eventsModelDataMapperProvider.get());
    }

    private ChangeUserInfoCase getChangeUserInfoCase() {
        // Reads the user repository; the other two use cases both read the events repository, so
        // one inject calls eventsRepository() twice and userRepository() once.
        return new ChangeUserInfoCase(Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private ChangeUserInfoPresenter getChangeUserInfoPresenter() {
        return new ChangeUserInfoPresenter(getChangeUserInfoCase());
    }

    private SetLastUpdateCase getSetLastUpdateCase() {
        return new SetLastUpdateCase(Preconditions.checkNotNull(applicationComponent.eventsRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private SetLastUpdatePresenter getSetLastUpdatePresenter() {
        // Receives the identical mapper instance given to getEventsPresenter, not a copy.
        return new SetLastUpdatePresenter(getSetLastUpdateCase(), eventsModelDataMapperProvider.get());
    }

    private void initialize(final Builder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
        this.applicationComponent = builder.applicationComponent;
        // DoubleCheck only wraps the factory here; no mapper exists until a presenter getter first
        // calls get().
        this.eventsModelDataMapperProvider = DoubleCheck.provider(EventsModelDataMapper_Factory.create());
    }

    @Override
    public void inject(EventsFragment eventsFragment) {
        injectEventsFragment(eventsFragment);
    }

    private EventsFragment injectEventsFragment(EventsFragment instance) {
        // The presenters are set in the order events, user info, last update, and each is built
        // only when its line runs. A null repository therefore stops injection partway, after the
        // earlier calls have already run.
        EventsFragment_MembersInjector.injectEventsPresenter(instance, getEventsPresenter());
        EventsFragment_MembersInjector.injectChangeUserInfoPresenter(instance, getChangeUserInfoPresenter());
        EventsFragment_MembersInjector.injectSetLastUpdatePresenter(instance, getSetLastUpdatePresenter());
        return instance;
    }

    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public EventsComponent build() {
            // Both inputs are mandatory, and the ActivityModule is checked first, so when both are
            // missing the exception names ActivityModule.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventsComponent(this);
        }

        public Builder activityModule(ActivityModule activityModule) {
            // Rejects null at once with NullPointerException, so build() only sees a missing
            // module if this was never called.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
