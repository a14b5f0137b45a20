/*
 * Use case that loads a page of achievements for one id from the league repository. setParams
 * stores the id, page size and page number, and all three are read when the observable is built.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.LeagueRepository;

public class UserAchievementsCase extends UseCase {

  private final LeagueRepository leagueRepository;
  private int size;
  private int page;
  private int id;

  public UserAchievementsCase(LeagueRepository leagueRepository) {
    this.leagueRepository = leagueRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return leagueRepository.getUserAchievements(id, size, page);
  }

  /**
   * Same argument order as the repository call: id first, then size, then page.
   */
  public void setParams(int id, int size, int page) {
    this.id = id;
    this.size = size;
    this.page = page;
  }
}
