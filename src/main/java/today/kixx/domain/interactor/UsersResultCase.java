/*
 * Use case that loads one page of user results for a league from the results repository. No page
 * size is passed, only the league id and page number set by setParams.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.ResultsRepository;

public class UsersResultCase extends UseCase {
  private final ResultsRepository resultsRepository;
  private int leagueId;
  private int page;

  public UsersResultCase(ResultsRepository resultsRepository) {
    this.resultsRepository = resultsRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return resultsRepository.getUsersResultByLeagueId(leagueId, page);
  }

  public void setParams(int leagueId, int page) {
    this.leagueId = leagueId;
    this.page = page;
  }
}
