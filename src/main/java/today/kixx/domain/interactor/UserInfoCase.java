/*
 * Use case that merges a user profile with money details into one response. It subscribes to two
 * user repository streams and copies the money fields onto the profile's result before emitting
 * it.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.User;
import today.kixx.domain.UserMoneyInfo;
import today.kixx.domain.repository.UserRepository;

public class UserInfoCase extends UseCase {
  private final UserRepository userRepository;

  public UserInfoCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    // combineLatest emits only after both sources have emitted, then again whenever either emits,
    // pairing it with the other's latest value.
    return Observable.combineLatest(
        userRepository.getUserInfo(),
        userRepository.getUserMoneyInfo(),
        (user, userMoneyInfo) -> {
          User resultUser = user.getResult();
          // If the money response has errors, the cash, stake and limit fields keep whatever the
          // profile already held.
          if (userMoneyInfo.getErrors() == null) {
            UserMoneyInfo response = userMoneyInfo.getResult();
            resultUser.withdrawalLimit = response.withdrawalLimit;
            resultUser.cash = response.cash;
            resultUser.atStake = response.atStake;
          }
          // The profile response object is changed in place and reused as the emitted value.
          user.setResult(resultUser);
          return user;
        }
    );
  }
}
