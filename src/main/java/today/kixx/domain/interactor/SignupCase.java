/*
 * Use case that registers a new account. setParams stores the email, name and password, and
 * buildUseCaseObservable passes them in that order to the user repository's signup call.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class SignupCase extends UseCase {
  private String email;
  private String name;
  private String password;
  private final UserRepository userRepository;

  public SignupCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    return userRepository.signup(email, name, password);
  }

  /**
   * Call before the observable is built; values from an earlier call stay in the fields until they
   * are overwritten.
   */
  public void setParams(String email, String name, String password) {
    this.email = email;
    this.name = name;
    this.password = password;
  }
}
