/*
 * Dagger factory for MatchModelDataMapper. One static instance serves every create() call, and
 * get() returns a newly constructed mapper each time.
 */
package today.kixx.presentation.mapper;

import dagger.internal.Factory;

public final class MatchModelDataMapper_Factory implements Factory<MatchModelDataMapper> {
    private static final MatchModelDataMapper_Factory INSTANCE = new MatchModelDataMapper_Factory();

    @Override public MatchModelDataMapper get() {
        return new MatchModelDataMapper();
    }

    public static Factory<MatchModelDataMapper> create() {
        return INSTANCE;
    }
}
