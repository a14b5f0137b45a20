/*
 * Declares a graph entry point that injects dependencies into a CollectionsListFragment.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.fragments.CollectionsListFragment;

public interface CollectionComponent {
    void inject(CollectionsListFragment collectionsListFragment);
}
