/*
 * Use case with no parameters that returns the results repository's user-teams stream directly.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.ResultsRepository;

public class UserTeamListCase extends UseCase {
  private final ResultsRepository resultsRepository;

  public UserTeamListCase(ResultsRepository resultsRepository) {
    this.resultsRepository = resultsRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return resultsRepository.getUserTeams();
  }
}
