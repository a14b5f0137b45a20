/*
 * Use case that uploads an avatar through the user repository, using the string stored by
 * setParams.
 */
package today.kixx.domain.interactor;

import rx.Observable;

import today.kixx.domain.repository.UserRepository;

public class UploadAvatarCase extends UseCase {
  private String name;
  private final UserRepository userRepository;

  public UploadAvatarCase(UserRepository userRepository) {
    this.userRepository = userRepository;
  }

  @Override protected Observable buildUseCaseObservable() {
    // The name field fills the repository's base64 parameter, so callers store the encoded image
    // data through setParams.
    return userRepository.upload(name);
  }

  public void setParams(String name) {
    this.name = name;
  }
}
