/*
 * Gives a CollectionsListFragment its CollectionsPresenter. The Builder collects an
 * ApplicationComponent, and build() turns it into this component. On each inject call, a new
 * CollectionsListCase is built on the collection repository and paired with a new
 * CollectionModelDataMapper inside a new presenter. No object is kept between inject calls apart
 * from the application component itself.
 */
package today.kixx.presentation.di.components;

import dagger.internal.Preconditions;

import today.kixx.domain.interactor.CollectionsListCase;
import today.kixx.presentation.di.modules.ActivityModule;
import today.kixx.presentation.mapper.CollectionModelDataMapper;
import today.kixx.presentation.presenter.CollectionsPresenter;
import today.kixx.presentation.view.fragments.CollectionsListFragment;
import today.kixx.presentation.view.fragments.CollectionsListFragment_MembersInjector;

public final class DaggerCollectionComponent implements CollectionComponent {
    private ApplicationComponent applicationComponent;

    private DaggerCollectionComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The returned Builder starts empty, so build() fails until applicationComponent is supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    private CollectionsListCase getCollectionsListCase() {
        // If the application component returns null, checkNotNull throws NullPointerException with
        // this message and injection stops before the fragment receives a presenter.
        return new CollectionsListCase(Preconditions.checkNotNull(applicationComponent.collectionRepository(), "Cannot return null from a non-@Nullable component method"));
    }

    private CollectionsPresenter getCollectionsPresenter() {
        // The mapper is created with new on every call rather than cached, so two injected
        // fragments get two distinct mappers as well as two presenters.
        return new CollectionsPresenter(getCollectionsListCase(), new CollectionModelDataMapper());
    }

    private void initialize(final Builder builder) {

        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public void inject(CollectionsListFragment collectionsListFragment) {
        injectCollectionsListFragment(collectionsListFragment);
    }

    private CollectionsListFragment injectCollectionsListFragment(CollectionsListFragment instance) {
        // The presenter is built completely, including the repository lookup, before it is passed
        // to the fragment.
        CollectionsListFragment_MembersInjector.injectPresenter(instance, getCollectionsPresenter());
        return instance;
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public CollectionComponent build() {
            // This is the only required input; build throws IllegalStateException naming
            // ApplicationComponent if it was never set.
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCollectionComponent(this);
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
            // A null argument fails immediately with NullPointerException here, rather than later
            // at build().
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }
}
