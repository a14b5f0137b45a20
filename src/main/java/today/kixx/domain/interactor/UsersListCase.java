/*
 * Use case that lists a page of users in one league. Values from setParams are read when the
 * observable is built.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class UsersListCase extends UseCase {
  private int size;
  private int page;
  private int leagueId;
  private final UserRepository userRepository;

  public UsersListCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  /**
   * The league id comes first here, then size and page, the same order the repository call uses.
   */
  public void setParams(int leagueId, int size, int page) {
    this.size = size;
    this.page = page;
    this.leagueId = leagueId;
  }

  @Override protected Observable buildUseCaseObservable() {
    return userRepository.getUsersByLeagueId(leagueId, size, page);
  }
}
