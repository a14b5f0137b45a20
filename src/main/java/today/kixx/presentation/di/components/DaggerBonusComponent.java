/*
 * Supplies a BonusActivity with its presenter. The caller gets a Builder from builder(), hands it
 * an ApplicationComponent, calls build(), and then calls inject for each activity. Each inject
 * builds a new BonusActivateCase over the application component's bonus repository and wraps it in
 * a new BonusPresenter. The repository is requested only when inject runs, not at build time.
 */
package today.kixx.presentation.di.components;

import dagger.internal.Preconditions;

import today.kixx.domain.interactor.BonusActivateCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.presenter.BonusPresenter;
import today.kixx.presentation.view.activities.BonusActivity;
import today.kixx.presentation.view.activities.BonusActivity_MembersInjector;

public final class DaggerBonusComponent implements BonusComponent {
    /**
     * Copied from the Builder in initialize and non-null, because build() refuses to construct
     * without it; it is the only source of repositories here.
     */
    private ApplicationComponent applicationComponent;

    private DaggerBonusComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private BonusActivateCase getBonusActivateCase() {
        // checkNotNull throws NullPointerException with this message if the application component
        // hands back null instead of a repository.
        return new BonusActivateCase(Preconditions.checkNotNull(applicationComponent.bonusRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private BonusPresenter getBonusPresenter() {
        return new BonusPresenter(getBonusActivateCase());
    }

    private void initialize(final Builder builder) {

        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public void inject(BonusActivity bonusActivity) {
        injectBonusActivity(bonusActivity);
    }

    private BonusActivity injectBonusActivity(BonusActivity instance) {
        // Nothing is cached, so injecting two activities gives them two separate presenters, each
        // with its own use case.
        BonusActivity_MembersInjector.injectPresenter(instance, getBonusPresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public BonusComponent build() {
            // applicationComponent(...) must be called before build(); otherwise build fails here
            // with an IllegalStateException naming the missing type.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBonusComponent(this);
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
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
