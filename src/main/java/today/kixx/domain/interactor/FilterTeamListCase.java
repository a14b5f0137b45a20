/*
 * Fetches one page of teams from SettingsRepository, using the same size, page and options
 * parameters as the country filter.
 */
package today.kixx.domain.interactor;

import java.util.HashMap;

import rx.Observable;

import today.kixx.domain.repository.SettingsRepository;

public class FilterTeamListCase extends UseCase {
    private final SettingsRepository settingsRepository;
    private int size;
    private int page;
    private HashMap<String, String> option;

    public FilterTeamListCase(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Values are read at build time, so setParams must come first. The options map is held by
        // reference and not copied.
        return settingsRepository.getTeams(size, page, option);
    }

    public void setParams(int size, int page, HashMap<String, String> option){
        this.size = size;
        this.page = page;
        this.option = option;
    }

}
