/*
 * Fetches one page of countries from SettingsRepository, filtered by an options map.
 */
package today.kixx.domain.interactor;

import java.util.HashMap;

import rx.Observable;

import today.kixx.domain.repository.SettingsRepository;

public class FilterCountryListCase extends UseCase {
    private final SettingsRepository settingsRepository;
    private int size;
    private int page;
    private HashMap<String, String> option;

    public FilterCountryListCase(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // size and page default to 0, and option to null, until setParams runs. The map is kept by
        // reference, so later changes to it appear in the next build.
        return settingsRepository.getCountries(size, page, option);
    }

    public void setParams(int size, int page, HashMap<String, String> option){
        this.size = size;
        this.page = page;
        this.option = option;
    }
}
