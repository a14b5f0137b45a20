/*
 * Dagger factory for FantasyTeamModelDataMapper. The static create() always returns the same
 * factory, and every get() call constructs a fresh mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class FantasyTeamModelDataMapper_Factory implements Factory<FantasyTeamModelDataMapper> {
    private static final FantasyTeamModelDataMapper_Factory INSTANCE = new FantasyTeamModelDataMapper_Factory();

    @Override public FantasyTeamModelDataMapper get() {
        return new FantasyTeamModelDataMapper();
    }

    public static Factory<FantasyTeamModelDataMapper> create() {
        return INSTANCE;
    }
}
