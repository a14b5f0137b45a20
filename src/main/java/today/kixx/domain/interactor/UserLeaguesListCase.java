/*
 * Use case that lists a page of the user's leagues, filtered by an option map. setParams stores
 * size, page and the map, and all three go to the results repository at build time.
 */
package today.kixx.domain.interactor;

import java.util.Map;

import rx.Observable;

import today.kixx.domain.repository.ResultsRepository;

public class UserLeaguesListCase extends UseCase {
  private final ResultsRepository resultsRepository;
  private int size;
  private int page;
  private Map<String, String> option;

  public UserLeaguesListCase(ResultsRepository resultsRepository) {
    this.resultsRepository = resultsRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return resultsRepository.getUserLeagues(size, page, option);
  }

  public void setParams(int size, int page, Map<String, String> option) {
    this.size = size;
    this.page = page;
    // Only the map reference is kept, so changes a caller makes to it before the observable is
    // built are the ones sent.
    this.option = option;
  }
}
