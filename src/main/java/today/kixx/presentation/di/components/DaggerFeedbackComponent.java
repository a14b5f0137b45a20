/*
 * Gives a FeedbackFragment its FeedbackPresenter. The caller gets a Builder, sets an
 * ApplicationComponent, builds, and injects. Each inject builds a new FeedbackCase on the
 * application component's feedback repository and pairs it with a new FeedbackModelDataMapper
 * inside a new presenter. Only the application component reference is held between calls.
 */
package today.kixx.presentation.di.components;

import dagger.internal.Preconditions;

import today.kixx.domain.interactor.FeedbackCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.mapper.FeedbackModelDataMapper;
import today.kixx.presentation.presenter.FeedbackPresenter;
import today.kixx.presentation.view.fragments.FeedbackFragment;
import today.kixx.presentation.view.fragments.FeedbackFragment_MembersInjector;

public final class DaggerFeedbackComponent implements FeedbackComponent {
    private ApplicationComponent applicationComponent;

    private DaggerFeedbackComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned Builder starts empty, so build() fails until applicationComponent is supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    private FeedbackCase getFeedbackCase() {
        // If the application component returns null, checkNotNull throws NullPointerException with
        // this message before any presenter is created.
        return new FeedbackCase(Preconditions.checkNotNull(applicationComponent.feedbackRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private FeedbackPresenter getFeedbackPresenter() {
        // Both the use case and the mapper are new on every call, so separate fragments never
        // share them.
        return new FeedbackPresenter(getFeedbackCase(), new FeedbackModelDataMapper());
    }

    private void initialize(final Builder builder) {
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
        injectFeedbackFragment(feedbackFragment);
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // The whole presenter chain, including the repository lookup, happens here at inject time
        // rather than in build().
        FeedbackFragment_MembersInjector.injectFeedbackPresenter(instance, getFeedbackPresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public FeedbackComponent build() {
            // Without an application component there is nothing to fetch the repository from, so
            // build throws IllegalStateException naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFeedbackComponent(this);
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
            // A null argument fails immediately with NullPointerException, so build() only reports
            // a missing component if this was never called.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
