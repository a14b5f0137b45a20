/*
 * Declares a graph entry point that injects dependencies into a BonusActivity.
 */
package today.kixx.presentation.di.components;

import today.kixx.presentation.view.activities.BonusActivity;

public interface BonusComponent {
    void inject(BonusActivity bonusActivity);
}
