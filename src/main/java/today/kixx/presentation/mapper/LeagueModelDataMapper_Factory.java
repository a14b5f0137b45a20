/*
 * Dagger factory for LeagueModelDataMapper. create() returns one shared factory instance, and each
 * get() makes a new mapper.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class LeagueModelDataMapper_Factory implements Factory<LeagueModelDataMapper> {
    private static final LeagueModelDataMapper_Factory INSTANCE = new LeagueModelDataMapper_Factory();

    @Override public LeagueModelDataMapper get() {
        return new LeagueModelDataMapper();
    }

    public static Factory<LeagueModelDataMapper> create() {
        return INSTANCE;
    }
}
